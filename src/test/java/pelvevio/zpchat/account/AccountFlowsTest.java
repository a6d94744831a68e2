package pelvevio.zpchat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pelvevio.zpchat.AppHost;
import pelvevio.zpchat.R;
import pelvevio.zpchat.ServerTest;
import pelvevio.zpchat.activity.MainActivityHome;
import pelvevio.zpchat.activity.chatroom.WebActivity;
import pelvevio.zpchat.activity.login.AuStepActivity;
import pelvevio.zpchat.activity.login.AuthenticationActivity;
import pelvevio.zpchat.activity.login.ChangePasswordActivity;
import pelvevio.zpchat.activity.login.LoginActivity;
import pelvevio.zpchat.activity.login.RegisterDialogActivity;
import pelvevio.zpchat.activity.setting.AboutUsActivityHome;
import pelvevio.zpchat.activity.setting.SettingActivityHome;
import pelvevio.zpchat.activity.start.StartActivity;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.dao.SharePreferenceUtil;
import pelvevio.zpchat.evnt.LoginEvent;
import pelvevio.zpchat.widget.dialog.DownloadDialog;
import stubserver.Account;

/** The account flows, each from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowsTest extends ServerTest {

    /**
     * Password given to every account made by account(); tests type it on the login screen.
     */
    static final String PW = "zp654321";

    /** A phone number no account has yet. */
    static String newPhone() {
        // Held on the store's monitor so the free-number check runs under the same lock that
        // account() holds while adding; Java monitors are reentrant, so account() can call this
        // while already holding it.
        synchronized (server.store()) {
            String phone;
            do {
                // nextInt(90000000) yields 0 to 89999999, so the sum is always eight digits from
                // 10000000 to 99999999; for example 2345678 gives "13912345678", an 11-digit
                // number. The loop draws again until no account has the number.
                phone = "139" + (10000000 + new Random().nextInt(90000000));
            } while (server.store().accountByPhone(phone) != null);
            return phone;
        }
    }

    /** A new account (password PW) with that review progress, in force for a year. */
    static Account account(int progress) {
        synchronized (server.store()) {
            Account a = server.store().addAccount(newPhone(), PW);
            // The review progress is set on the stored Account object, so the server serves it
            // when this account logs in.
            a.ZygwAuProgress = progress;
            return a;
        }
    }

    /** A first start: terms agreed, on the login screen. */
    static AppHost toLogin() {
        AppHost host = new AppHost();
        host.launch(StartActivity.class);
        // Gives StartActivity time to show its terms dialog; clickText throws at once if no shown
        // view has the text.
        host.run(100);
        host.clickText("同意");
        host.runUntil(() -> host.top() instanceof LoginActivity);
        return host;
    }

    static void toast(AppHost host, String text) {
        // Waits up to 15 s for a toast with exactly this text; ShadowToast.showedToast looks at
        // every toast shown so far, not only the latest.
        host.runUntil(() -> ShadowToast.showedToast(text));
    }

    static String text(AppHost host, int id) {
        // view() waits up to 15 s for the view to appear; the cast fails if the view is not a
        // TextView.
        return ((TextView) host.view(id)).getText().toString();
    }

    /** A stored login key as the app reads it. */
    static String sp(String key) {
        return SPHelper.getString(RuntimeEnvironment.getApplication(), key);
    }

    static int spInt(String key) {
        return SPHelper.getInt(RuntimeEnvironment.getApplication(), key);
    }

    /** Gets an SMS code on the screen's code button and types it into the code field. */
    static void code(AppHost host, int phoneId, String phone, int buttonId, int codeId) {
        host.type(phoneId, phone);
        host.click(buttonId);
        // matches needs the whole text to be digits, so "59" passes and the button's label does
        // not; the countdown showing digits is the sign that the code request went through before
        // lastCode is read.
        host.runUntil(() -> text(host, buttonId).matches("\\d+"));
        host.type(codeId, server.lastCode(phone));
    }

    /**
     * Collects the type of each LoginEvent posted on the default bus while registered; tests
     * register it before acting and unregister before asserting.
     */
    public static class Events {
        final List<Integer> logins = new ArrayList<>();

        @Subscribe
        public void on(LoginEvent event) {
            logins.add(event.getType());
        }
    }

    @Test
    public void startShowsTermsUntilAgreedThenRoutesByStoredToken() {
        AppHost host = new AppHost();
        host.launch(StartActivity.class);
        host.run(100);
        // Opens the terms page from the start dialog; the Web screen receives the page address as
        // its "url" extra.
        host.clickText("查看条款");
        host.runUntil(() -> host.top() instanceof WebActivity);
        assertEquals("http://m.agreement-site.example/nn/Home/Agreement", host.top().getIntent().getStringExtra("url"));
        host.click(R.id.action_bar_back_rl);
        host.runUntil(() -> host.top() instanceof StartActivity && host.screen().contains("住朋聊服务条款与隐私政策"));
        // Refusing the terms finishes every activity, so the host's stack empties and top()
        // returns null.
        host.clickText("不同意");
        host.runUntil(() -> host.top() == null);
        assertTrue(SPHelper.getSpBoolean(RuntimeEnvironment.getApplication(), SPHelper.IS_START_FIRST, false));

        // A second host on the same application: the terms appear again and are agreed, then the
        // seed account logs in and its login is stored.
        new AppHost().startLoggedIn("13800138000", "zp123456"); // the terms again, agreed, then login
        AppHost next = new AppHost();
        next.launch(StartActivity.class);
        // The third start clicks nothing; reaching the main screen shows that StartActivity routes
        // by the stored login.
        next.runUntil(() -> next.top() instanceof MainActivityHome);
    }

    @Test
    public void passwordLoginStoresTheAccountForTheRestOfTheApp() {
        Account a = account(0);
        Events events = new Events();
        EventBus.getDefault().register(events);
        AppHost host = toLogin();
        host.type(R.id.login_account_et, a.Phone);
        host.type(R.id.login_password_et, "wrong");
        // A wrong password must leave the user on the login screen with an error toast.
        host.click(R.id.login_submit_tv);
        toast(host, "密码错误");
        assertTrue(host.top() instanceof LoginActivity);

        host.type(R.id.login_password_et, PW);
        host.click(R.id.login_submit_tv);
        // Waits for the review state key as well as the main screen, so the assertions below read
        // fully stored login data.
        host.runUntil(() -> host.top() instanceof MainActivityHome && "0".equals(sp("key_zygw_state")));
        EventBus.getDefault().unregister(events);
        // The stored token must map back to this account in the server store.
        assertEquals(a, server.store().accountByToken(sp("key_login_token")));
        assertEquals(a.PassUID, sp("key_pass_uid"));
        assertEquals(a.PassUID, sp("key_uid"));
        assertEquals(a.PassUID2, spInt("key_pass_id"));
        assertEquals(a.PersonalID, spInt("key_personal_id"));
        assertEquals(a.Phone, sp("key_phone"));
        assertEquals("0", sp("key_zygw_au_progress"));
        assertEquals(a.LoginKey, SharePreferenceUtil.getSPString(RuntimeEnvironment.getApplication(), "LoginKey", ""));
        // Exactly one chat login event: the failed attempt posted none.
        assertEquals(List.of(LoginEvent.TYPE_CHAT), events.logins);
    }

    @Test
    public void smsCodeLoginCountsDownAndLogsIn() {
        Account a = account(0);
        AppHost host = toLogin();
        host.click(R.id.login_code_tab_tv);
        code(host, R.id.login_phone_et, a.Phone, R.id.login_get_code_tv, R.id.login_code_et);
        // While the countdown runs the code button stays unclickable.
        assertFalse(host.view(R.id.login_get_code_tv).isClickable());
        host.click(R.id.login_submit_tv);
        host.runUntil(() -> host.top() instanceof MainActivityHome);
        assertEquals(a.PassUID, sp("key_pass_uid"));
    }

    @Test
    public void registerCreatesTheAccountAndOpensAuthentication() {
        String phone = newPhone();
        AppHost host = toLogin();
        host.click(R.id.login_register_tv);
        host.runUntil(() -> host.top() instanceof RegisterDialogActivity);
        host.click(R.id.register_terms_tv);
        host.runUntil(() -> host.top() instanceof WebActivity);
        assertEquals("http://terms.example/copyrights/agreement.aspx", host.top().getIntent().getStringExtra("url"));
        host.click(R.id.action_bar_back_rl);
        host.runUntil(() -> host.top() instanceof RegisterDialogActivity);

        code(host, R.id.register_phone_et, phone, R.id.register_get_code_tv, R.id.register_code_et);
        host.type(R.id.register_setup_pw_et, PW);
        // Submitting before ticking the terms box is refused with a toast; the tick at the next
        // step lets the same submit go through.
        host.click(R.id.register_submit_tv);
        toast(host, "请勾选已阅读并同意《住朋聊服务条款》");
        host.click(R.id.register_terms_iv);
        host.click(R.id.register_submit_tv);
        host.runUntil(() -> host.top() instanceof AuthenticationActivity);
        toast(host, "注册成功");
        assertEquals("立即验证", text(host, R.id.authentication_submit_tv));
        Account a = server.store().accountByPhone(phone);
        assertEquals(PW, a.Pwd);
        // The server recorded the typed password and advanced the new account's review progress to
        // 1.
        assertEquals(1, a.ZygwAuProgress);
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        Account a = account(0);
        AppHost host = toLogin();
        host.click(R.id.login_forget_tv);
        host.runUntil(() -> host.top() instanceof ChangePasswordActivity);
        code(host, R.id.change_password_phone_et, a.Phone, R.id.change_password_get_code_tv, R.id.change_password_code_et);
        host.type(R.id.change_password_setup_pw_et, "new654321");
        host.type(R.id.change_password_again_pw_et, "new654321");
        host.click(R.id.change_password_submit_tv);
        host.runUntil(() -> host.top() instanceof LoginActivity);
        toast(host, "密码修改成功");

        host.type(R.id.login_account_et, a.Phone);
        host.type(R.id.login_password_et, PW);
        host.click(R.id.login_submit_tv);
        // After the change the old password is refused, and the new one logs in.
        toast(host, "密码错误");
        host.type(R.id.login_password_et, "new654321");
        host.click(R.id.login_submit_tv);
        host.runUntil(() -> host.top() instanceof MainActivityHome);
    }

    /** From the main screen's review dialog into the wizard, on its first step. */
    static AppHost toWizard(Account a) {
        // Permissions are granted on the shadow application before the app checks them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost host = new AppHost();
        host.startLoggedIn(a.Phone, PW);
        host.clickText("去认证");
        host.runUntil(() -> host.top() instanceof AuthenticationActivity);
        host.click(R.id.authentication_submit_tv);
        // view() searches showing dialogs before the screen, so this clicks the confirm button of
        // the dialog the submit opened.
        host.click(R.id.dialog_submit_tv);
        host.runUntil(() -> host.top() instanceof AuStepActivity);
        return host;
    }

    /** Steps 1-4: a head photo from the camera, ID card and business card from the picker, a house. */
    static void wizardPhotosAndHouse(AppHost host) throws Exception {
        // picture() lists files newest first, so after step1.jpg is added the picker's grid holds
        // step1.jpg, id_card.png, business_card.png at places 0, 1, 2; pick(1) then takes the ID
        // card and pick(2) the business card.
        host.picture("business_card.png", 200, 120);
        host.picture("id_card.png", 300, 200);
        host.click(R.id.au_step1_iv);
        // Taps the camera option in the popup directly; the test then writes the photo itself and
        // hands the capture result back to the top activity with RESULT_OK and no data.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_camera_tv).performClick();
        host.picture("step1.jpg", 100, 100);
        shadowOf(host.top()).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, null);
        host.click(R.id.au_step1_submit_tv);
        host.click(R.id.au_step2_iv);
        host.pick(1);
        host.runUntil(() -> host.top() instanceof AuStepActivity);
        host.click(R.id.au_step2_submit_tv);
        host.type(R.id.au_step3_search_et, "滨江");
        host.click(R.id.au_step3_search_tv);
        RecyclerView houses = (RecyclerView) host.view(R.id.au_step3_rv);
        // Waits until the search returns exactly two house rows before clicking the second.
        host.runUntil(() -> houses.getChildCount() == 2);
        houses.getChildAt(1).performClick();
        assertEquals("滨江华府", text(host, R.id.au_step3_house_tv));
        host.click(R.id.au_step3_submit_tv);
        host.click(R.id.au_step4_iv);
        host.pick(2);
        host.runUntil(() -> host.top() instanceof AuStepActivity);
        host.click(R.id.au_step4_submit_tv);
    }

    static String size(byte[] image) throws Exception {
        // Decodes the uploaded bytes and formats their size as width "x" height, such as
        // "300x200".
        java.awt.image.BufferedImage read = ImageIO.read(new ByteArrayInputStream(image));
        return read.getWidth() + "x" + read.getHeight();
    }

    @Test
    public void authenticationWizardUploadsTheApplication() throws Exception {
        Account a = account(1);
        AppHost host = toWizard(a);
        wizardPhotosAndHouse(host);
        host.type(R.id.au_step5_name_et, "李四");
        host.type(R.id.au_step5_code_et, "11010119900307123X");
        host.click(R.id.au_step5_submit_tv);
        host.runUntil(() -> host.top() instanceof AuthenticationActivity);
        toast(host, "提交成功，请等待审核");
        // After submission the authentication screen hides its submit button.
        assertFalse(host.view(R.id.authentication_submit_tv).isShown());

        Account.Identification i = a.Identification;
        // Fields are joined into one string so a mismatch shows them all in a single assertion.
        assertEquals("李四 11010119900307123X 3102 新房", i.Name + " " + i.CardId + " " + i.HouseId + " " + i.HouseType);
        // The upload sizes match the pictures made: the 100x100 camera photo, the 300x200 ID card
        // and the 200x120 business card, confirming which grid places were picked.
        assertEquals("100x100 300x200 200x120", size(i.HeadPortrait) + " " + size(i.IdentityCard) + " " + size(i.BusinessCard));
        host.click(R.id.action_bar_back_iv);
        // Going back to the main screen must store progress 2 and the under-review message.
        host.runUntil(() -> host.top() instanceof MainActivityHome && "2".equals(sp("key_zygw_au_progress")));
        assertEquals("您的身份认证正在审核中，请耐心等待", sp("key_zygw_au_msg"));
    }

    @Test
    public void accountAskedToAuthenticateAgainFindsTheRowOnTheMineTab() throws Exception {
        Account a = account(0);
        // The flag makes the server ask this account to authenticate again.
        a.ReAuth = true;
        new AppHost().startLoggedIn(a.Phone, PW);
        // Drops the app's singletons as if the process ended; stored preferences stay, so the next
        // launch reaches the main screen without logging in. The base class runs endProcess again
        // after the test.
        endProcess();
        AppHost host = new AppHost();
        host.launch(StartActivity.class);
        host.runUntil(() -> host.top() instanceof MainActivityHome);
        host.run(500);
        host.click(R.id.main_bottom_mine_ll);
        host.runUntil(() -> host.view(R.id.my_authenticate_ll).isShown());
        host.click(R.id.my_authenticate_ll);
        host.runUntil(() -> host.screen().contains("您的认证资料需要更新，是否重新认证？"));
        host.clickText("重新认证");
        host.runUntil(() -> host.top() instanceof AuthenticationActivity);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.click(R.id.authentication_submit_tv);
        host.click(R.id.dialog_submit_tv);
        host.runUntil(() -> host.top() instanceof AuStepActivity);
        wizardPhotosAndHouse(host);
        host.type(R.id.au_step5_name_et, "李四");
        host.type(R.id.au_step5_code_et, "11010119900307123X");
        host.click(R.id.au_step5_submit_tv);
        toast(host, "提交成功，请等待审核");
        assertEquals(2, a.ZygwAuProgress);
    }

    @Test
    public void expiryWarningOffersExtensionWhichTheServerRefuses() {
        Account a = account(0);
        // An expiry date ten days ahead triggers the warning dialog shown on login.
        a.ExpireDate = LocalDate.now().plusDays(10).toString();
        AppHost host = new AppHost();
        host.startLoggedIn(a.Phone, PW);
        host.runUntil(() -> host.screen().contains("住朋聊即将到期"));
        assertTrue(host.screen().contains("您的住朋聊将于" + a.ExpireDate + "到期"));
        host.clickText("申请延期");
        toast(host, "延期申请未通过，请联系客服续费");
        // The server refused the extension, so the account's expiry date is unchanged.
        assertEquals(LocalDate.now().plusDays(10).toString(), a.ExpireDate);
        // The chat service the app started is still running after the refusal.
        assertNotNull(host.service(pelvevio.zpchat.service.ChatService.class));
    }

    /** Makes the installed app older than the server's release. */
    static void installedVersion(String version) {
        Application app = RuntimeEnvironment.getApplication();
        // Lowers the version name the package manager reports for the app, below the server's
        // 1.0.0 release.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = version;
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void newerReleaseIsOfferedAndItsApkDownloadedAndOpened() throws Exception {
        installedVersion("0.9.0");
        AppHost host = new AppHost();
        host.startLoggedIn("13800138000", "zp123456");
        host.runUntil(() -> host.screen().contains("首个版本"));
        host.click(R.id.dialog_submit_tv);
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda keep the intent it took; getNextStartedActivity
        // consumes each intent, so non-VIEW ones are skipped as the wait goes on.
        Intent[] started = new Intent[1];
        host.runUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(started[0].getAction()));
        Intent install = started[0];
        assertEquals("application/vnd.android.package-archive", install.getType());
        // no external storage under Robolectric: the cache dir
        assertEquals("content://pelvevio.zpchat.fileProvider/cache/chat.apk", install.getData().toString());
        // The downloaded file is read as a zip whose first entry must be release.txt naming
        // version 1.0.0.
        try (ZipInputStream apk = new ZipInputStream(new FileInputStream(new File(app.getCacheDir(), "chat.apk")))) {
            assertEquals("release.txt", apk.getNextEntry().getName());
            assertTrue(new String(apk.readAllBytes(), "UTF-8").contains("1.0.0"));
        }
        // Searches every dialog shown during the test, including dismissed ones, for the download
        // dialog; it must end at 100 % and be closed.
        Dialog progress = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DownloadDialog).findFirst().get();
        assertEquals("100 %", ((TextView) progress.findViewById(R.id.content_tv)).getText().toString());
        assertFalse(progress.isShowing());
    }

    @Test
    public void settingsShowAndClearCachePagesAndSignOut() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // Two kilobytes in the cache make the shown cache size nonzero before clearing.
        try (FileOutputStream out = new FileOutputStream(new File(c.getCacheDir(), "old.tmp"))) {
            out.write(new byte[2048]);
        }
        AppHost host = new AppHost();
        Activity main = host.startLoggedIn("13800138000", "zp123456");
        host.click(R.id.my_setting_ll);
        host.runUntil(() -> host.top() instanceof SettingActivityHome);
        assertEquals("1.0.0", text(host, R.id.version_tv));
        assertFalse("0B".equals(text(host, R.id.cache_size_tv)));
        host.click(R.id.clear_cache_ll);
        assertEquals("0B", text(host, R.id.cache_size_tv));
        // Clearing empties the cache directory on disk, not only the displayed size.
        assertEquals(0, c.getCacheDir().list().length);

        String[] pages = {"http://m.vendor.example/nn/Home/Agreement", "http://www.vendor.example/Home/AboutUs/61"};
        int[] ids = {R.id.setting_terms_service, R.id.setting_privacy_statement};
        // Pairs each settings row with the page it must open, then returns to the settings screen.
        for (int i = 0; i < 2; i++) {
            host.click(ids[i]);
            host.runUntil(() -> host.top() instanceof WebActivity);
            assertEquals(pages[i], host.top().getIntent().getStringExtra("url"));
            host.click(R.id.action_bar_back_rl);
            host.runUntil(() -> host.top() instanceof SettingActivityHome);
        }
        host.click(R.id.change_password_ll);
        host.runUntil(() -> host.top() instanceof ChangePasswordActivity);
        host.click(R.id.action_bar_back_iv);
        host.runUntil(() -> host.top() instanceof SettingActivityHome);
        host.click(R.id.about_us_ll);
        host.runUntil(() -> host.top() instanceof AboutUsActivityHome);
        assertEquals("版本号：1.0.0", text(host, R.id.tv_version));
        host.click(R.id.action_bar_back_iv);
        host.runUntil(() -> host.top() instanceof SettingActivityHome);

        host.click(R.id.sign_out_tv);
        // Sign-out must both open the login screen and destroy the main screen returned by
        // startLoggedIn.
        host.runUntil(() -> host.top() instanceof LoginActivity && main.isDestroyed());
        // Sign-out removes the stored token, user ids and login key.
        assertNull(sp("key_login_token"));
        assertNull(sp("key_pass_uid"));
        assertEquals(0, spInt("key_pass_id"));
        assertEquals("", SharePreferenceUtil.getSPString(c, "LoginKey", ""));
    }
}
