/*
 * Drives the login, register, password-reset, authentication-wizard, account-state and About
 * screens through an AppHost against the server that ServerTest provides. Each test checks that
 * bad input or a bad account state yields the expected toast or dialog and, where it asserts so,
 * that the server's account data is unchanged. Helpers from AccountFlowsTest supply the seeded
 * accounts, fresh phones, the password PW, code requests and toast checks. Each test types and
 * clicks, then waits with runUntil before asserting. Later steps reuse the same screen, so typing
 * overwrites earlier input and the order of checks matters.
 */
package pelvevio.zpchat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pelvevio.zpchat.account.AccountFlowsTest.PW;
import static pelvevio.zpchat.account.AccountFlowsTest.account;
import static pelvevio.zpchat.account.AccountFlowsTest.code;
import static pelvevio.zpchat.account.AccountFlowsTest.newPhone;
import static pelvevio.zpchat.account.AccountFlowsTest.sp;
import static pelvevio.zpchat.account.AccountFlowsTest.spInt;
import static pelvevio.zpchat.account.AccountFlowsTest.toLogin;
import static pelvevio.zpchat.account.AccountFlowsTest.toast;

import java.io.File;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pelvevio.zpchat.AppHost;
import pelvevio.zpchat.R;
import pelvevio.zpchat.ServerTest;
import pelvevio.zpchat.activity.MainActivityHome;
import pelvevio.zpchat.activity.login.AuStepActivity;
import pelvevio.zpchat.activity.login.ChangePasswordActivity;
import pelvevio.zpchat.activity.login.AuthenticationActivity;
import pelvevio.zpchat.activity.login.LoginActivity;
import pelvevio.zpchat.activity.login.RegisterDialogActivity;
import pelvevio.zpchat.activity.setting.AboutUsActivityHome;
import pelvevio.zpchat.service.ChatService;
import stubserver.Account;

/** The rules and error paths the account flows rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest extends ServerTest {

    @Test
    public void loginRefusesEmptyFieldsUnknownAccountsBadPhonesAndWrongCodes() {
        AppHost host = toLogin();
        // With every field empty, the account check fires before the password check.
        host.click(R.id.login_submit_tv);
        toast(host, "请输入账号");
        // A seeded phone with no password passes the account check and reaches the password check.
        host.type(R.id.login_account_et, "13800138000");
        host.click(R.id.login_submit_tv);
        toast(host, "请输入密码");
        // A phone from newPhone has no account, so the server answers that the account does not
        // exist.
        host.type(R.id.login_account_et, newPhone());
        host.type(R.id.login_password_et, PW);
        host.click(R.id.login_submit_tv);
        toast(host, "账号不存在");

        // In code-login mode the get-code button validates the phone field before requesting a
        // code.
        host.click(R.id.login_code_tab_tv);
        host.click(R.id.login_get_code_tv);
        toast(host, "请输入手机号");
        host.type(R.id.login_phone_et, "12345");
        host.click(R.id.login_get_code_tv);
        toast(host, "手机号格式不正确");
        // After the phone is refused, the get-code button must still be clickable.
        assertTrue(host.view(R.id.login_get_code_tv).isClickable());
        Account a = account(0);
        code(host, R.id.login_phone_et, a.Phone, R.id.login_get_code_tv, R.id.login_code_et);
        // Appending a digit to the server's last code makes it wrong, for example 123456 becomes
        // 1234560.
        host.type(R.id.login_code_et, server.lastCode(a.Phone) + "0");
        host.click(R.id.login_submit_tv);
        toast(host, "验证码错误");
        // Only the phone changes and the wrong code stays typed, yet the unregistered phone is
        // what gets reported.
        host.type(R.id.login_phone_et, newPhone());
        host.click(R.id.login_submit_tv);
        toast(host, "该手机号未注册");
        // No refused attempt may leave the login screen.
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void registerRefusesTakenPhonesAndWrongCodes() {
        AppHost host = toLogin();
        host.click(R.id.login_register_tv);
        host.runUntil(() -> host.top() instanceof RegisterDialogActivity);
        host.click(R.id.register_terms_iv);
        // The seeded phone already has an account, but a code can still be requested for it.
        code(host, R.id.register_phone_et, "13800138000", R.id.register_get_code_tv, R.id.register_code_et);
        host.click(R.id.register_submit_tv);
        toast(host, "请输入密码");
        host.type(R.id.register_setup_pw_et, PW);
        host.click(R.id.register_submit_tv);
        toast(host, "该手机号已注册");
        // The refused registration must leave the existing account's password as it was.
        assertEquals("zp123456", server.store().accountByPhone("13800138000").Pwd);

        String phone = newPhone();
        host.type(R.id.register_phone_et, phone);
        // A fixed code that was never issued for this new phone is refused, and no account may be
        // created.
        host.type(R.id.register_code_et, "123456");
        host.click(R.id.register_submit_tv);
        toast(host, "验证码错误");
        assertNull(server.store().accountByPhone(phone));
    }

    @Test
    public void passwordResetNeedsMatchingPasswordsAKnownPhoneAndItsCode() {
        Account a = account(0);
        AppHost host = toLogin();
        host.click(R.id.login_forget_tv);
        host.runUntil(() -> host.top() instanceof ChangePasswordActivity);
        code(host, R.id.change_password_phone_et, a.Phone, R.id.change_password_get_code_tv, R.id.change_password_code_et);
        host.type(R.id.change_password_setup_pw_et, "new654321");
        host.click(R.id.change_password_submit_tv);
        toast(host, "请输入确认密码");
        // A confirmation one character short does not match the new password.
        host.type(R.id.change_password_again_pw_et, "new65432");
        host.click(R.id.change_password_submit_tv);
        toast(host, "两次输入的密码不一致");
        // Clears the recorded toasts so the next identical toast is known to come from the second
        // attempt.
        ShadowToast.reset();
        // A trailing space also counts as a mismatch, so the passwords are not trimmed before they
        // are compared.
        host.type(R.id.change_password_again_pw_et, "new654321 ");
        host.click(R.id.change_password_submit_tv);
        toast(host, "两次输入的密码不一致");
        host.type(R.id.change_password_again_pw_et, "new654321");
        host.type(R.id.change_password_code_et, server.lastCode(a.Phone) + "0");
        host.click(R.id.change_password_submit_tv);
        toast(host, "验证码错误");
        // With the wrong code still typed, an unknown phone is reported as unregistered.
        host.type(R.id.change_password_phone_et, newPhone());
        host.click(R.id.change_password_submit_tv);
        toast(host, "该手机号未注册");
        // After all the refusals the account still has its old password PW.
        assertEquals(PW, a.Pwd);
        assertTrue(host.top() instanceof ChangePasswordActivity);
    }

    @Test
    public void wizardNeedsAPhotoANameAndAValidIdNumber() throws Exception {
        Account a = account(1);
        AppHost host = AccountFlowsTest.toWizard(a);
        // Step 1 refuses to continue without a head photo.
        host.click(R.id.au_step1_submit_tv);
        toast(host, "请上传头像");
        // Fills in the photo and house steps so that step 5's name and ID fields are reached.
        AccountFlowsTest.wizardPhotosAndHouse(host);
        host.click(R.id.au_step5_submit_tv);
        toast(host, "请输入姓名");
        host.type(R.id.au_step5_name_et, "李四");
        host.click(R.id.au_step5_submit_tv);
        toast(host, "请输入身份证号");
        // A ten-digit value is refused by the ID number format check.
        host.type(R.id.au_step5_code_et, "1101011990");
        host.click(R.id.au_step5_submit_tv);
        toast(host, "身份证号格式不正确");
        assertTrue(host.top() instanceof AuStepActivity);
        // No refusal may save an identification or move the progress past 1.
        assertNull(a.Identification);
        assertEquals(1, a.ZygwAuProgress);
    }

    /** Logs in on the login screen on top. */
    static void login(AppHost host, Account a) {
        host.type(R.id.login_account_et, a.Phone);
        host.type(R.id.login_password_et, PW);
        host.click(R.id.login_submit_tv);
        // Returning only once MainActivityHome is on top lets callers wait next for the dialogs
        // the main screen opens.
        host.runUntil(() -> host.top() instanceof MainActivityHome);
    }

    @Test
    public void accountStateDisabledRejectedOrExpiredStopsTheMainScreen() {
        Account disabled = account(0);
        // The flag is set on the server's account before starting, so the start-up state check
        // sees it.
        disabled.Disabled = true;
        AppHost host = new AppHost();
        host.startLoggedIn(disabled.Phone, PW);
        host.runUntil(() -> host.screen().contains("您的住朋聊已被禁用"));
        host.clickText("知道了");
        host.runUntil(() -> host.top() instanceof LoginActivity);

        Account rejected = account(3);
        // account(3) with an audit result acts as a rejected audit, and the reason must appear in
        // the dialog and on the authentication screen.
        rejected.AuditResult = "名片照片不清晰";
        login(host, rejected);
        host.runUntil(() -> host.screen().contains("账号审核提示"));
        assertTrue(host.screen().contains("您的身份认证未通过：名片照片不清晰"));
        // While the dialog shows, the rejected state is stored as 8 under key_zygw_state.
        assertEquals("8", sp("key_zygw_state"));
        host.clickText("去认证");
        host.runUntil(() -> host.top() instanceof AuthenticationActivity);
        assertEquals("名片照片不清晰", AccountFlowsTest.text(host, R.id.authentication_no_tv));
        // Closing the authentication screen returns to the main screen, where the audit dialog
        // shows again.
        host.top().finish();
        host.runUntil(() -> host.screen().contains("账号审核提示"));
        host.clickText("重新登录");
        host.runUntil(() -> host.top() instanceof LoginActivity);
        // Logging in again must clear the token, the state and both ids, and stop ChatService.
        assertNull(sp("key_login_token"));
        assertNull(sp("key_zygw_state"));
        assertEquals(0, spInt("key_pass_id"));
        assertEquals(0, spInt("key_personal_id"));
        assertNull(host.service(ChatService.class));

        Account expired = account(0);
        // An expiry date of yesterday makes the account expired, and the dialog quotes that date
        // as stored.
        expired.ExpireDate = LocalDate.now().minusDays(1).toString();
        login(host, expired);
        host.runUntil(() -> host.screen().contains("住朋聊已过期"));
        assertTrue(host.screen().contains("您的住朋聊已于" + expired.ExpireDate + "到期"));
        host.clickText("申请延期");
        toast(host, "延期申请未通过，请联系客服续费");
        // The refused extension leaves the expiry date unchanged.
        assertEquals(LocalDate.now().minusDays(1).toString(), expired.ExpireDate);
    }

    @Test
    public void aboutChecksTheReleaseAndDropsAnApkNotSignedLikeTheApp() {
        AppHost host = new AppHost();
        host.startLoggedIn("13800138000", "zp123456");
        host.click(R.id.my_setting_ll);
        host.runUntil(() -> host.top() instanceof pelvevio.zpchat.activity.setting.SettingActivityHome);
        host.click(R.id.about_us_ll);
        host.runUntil(() -> host.top() instanceof AboutUsActivityHome);
        // Before installedVersion is lowered, the check reports that the app is up to date.
        host.click(R.id.check_update_btn);
        toast(host, "已经是最新版本");

        // Lowering the installed version to 0.9.0 makes the server's release newer, so the update
        // dialog shows its notes.
        AccountFlowsTest.installedVersion("0.9.0");
        host.click(R.id.check_update_btn);
        host.runUntil(() -> host.screen().contains("首个版本"));
        // The served APK is not signed like the app, so confirming ends in a failed download,
        // chat.apk is removed from the cache, and the About screen stays on top.
        host.click(R.id.dialog_submit_tv);
        toast(host, "下载失败");
        assertFalse(new File(RuntimeEnvironment.getApplication().getCacheDir(), "chat.apk").exists());
        assertTrue(host.top() instanceof AboutUsActivityHome);
    }
}
