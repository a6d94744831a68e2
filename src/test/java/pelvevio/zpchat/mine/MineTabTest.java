/*
 * Runs each Mine-tab flow from a logged-in start and checks both what the screens show and what
 * reached the server's per-account data. Tests that change what an account shows use accounts of
 * their own from account(); tests that only read use SEED. Screens are reached by clicking
 * Mine-tab entries, waiting with host.runUntil for the expected activity on top, and leaving with
 * back(). Results of outside screens, such as the camera, the crop screen and the image picker,
 * are fed back by hand. Server data is read through mine() and is sometimes changed there to make
 * the server answer differently.
 */
package pelvevio.zpchat.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pelvevio.zpchat.AppHost;
import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.HouseDpEditActivity;
import pelvevio.zpchat.activity.MainActivityHome;
import pelvevio.zpchat.activity.WxPushBindActivity;
import pelvevio.zpchat.activity.WxPushUnbindActivity;
import pelvevio.zpchat.activity.chatroom.WebActivity;
import pelvevio.zpchat.activity.hlw.HlwEditQuestionActivity;
import pelvevio.zpchat.activity.hlw.HlwListActivity;
import pelvevio.zpchat.activity.myself.CustomerSignCardListActivity;
import pelvevio.zpchat.activity.myself.LevelDynamicActivity;
import pelvevio.zpchat.activity.myself.MyLevelActivity;
import pelvevio.zpchat.activity.myself.UploadCustomerEnterActivity;
import pelvevio.zpchat.activity.personal.AutoReplyActivity;
import pelvevio.zpchat.activity.personal.IntegralGiftDetailActivity;
import pelvevio.zpchat.activity.personal.PersonalActivityHome;
import pelvevio.zpchat.activity.personal.TaskCenterActivity;
import pelvevio.zpchat.activity.personal.UploadHeadImageActivityHome;
import pelvevio.zpchat.activity.setting.SettingActivityHome;
import pelvevio.zpchat.activity.start.StartActivity;
import pelvevio.zpchat.activity.upload_house.UploadHouseInfoActivity;
import pelvevio.zpchat.adapter.mine.IntegralActivity;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.fragment.integral.IntegralAllGiftFragment;
import pelvevio.zpchat.fragment.integral.IntegralExchangeFragment;
import pelvevio.zpchat.fragment.integral.IntegralMallFragment;
import pelvevio.zpchat.fragment.integral.IntegralRecordFragment;
import pelvevio.zpchat.fragment.myself.CustomerSignActivityFragment;
import pelvevio.zpchat.fragment.myself.CustomerSignRedFragment;

import stubserver.Account;

/** The Mine tab's flows, each from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends MineTestBase {

    @Test
    public void profileShowsUserWeChatStatePointsAndOpensEntries() {
        startMine(SEED);
        host.runUntil(() -> mineText(R.id.my_nickname_tv).equals("张明"));
        assertEquals(SEED, mineText(R.id.my_phone_tv));
        // The seed account starts without push binding, so the status reads not opened.
        assertEquals("未开通", mineText(R.id.is_bind_wx_tv));

        // the points come from the mall (MyIntegralEvent); the total then opens the records
        int balance = server.mine.balance(mine(SEED));
        clickMine(R.id.points_mall_ll);
        host.runUntil(() -> host.top() instanceof IntegralActivity);
        see("积分商城");
        back();
        // The trailing space in the prefix keeps a balance of 12 from matching a screen that shows
        // 123.
        host.runUntil(() -> mineText(R.id.my_point).startsWith("我的积分：" + balance + " "));
        clickMine(R.id.my_point);
        host.runUntil(() -> host.top() instanceof IntegralActivity);
        // The record page's total must equal that same server balance.
        host.runUntil(() -> ((TextView) page(IntegralRecordFragment.class).findViewById(R.id.total_tv)).getText().toString().equals("" + balance));
        back();

        // entries and screens are parallel arrays: clicking entries[i] must open screens[i].
        int[] entries = {R.id.my_nickname_tv, R.id.mine_auto_reply_ll, R.id.task_center_ll, R.id.my_level_ll,
                R.id.custom_sign_card_ll, R.id.my_setting_ll};
        Class<?>[] screens = {PersonalActivityHome.class, AutoReplyActivity.class, TaskCenterActivity.class,
                MyLevelActivity.class, CustomerSignCardListActivity.class, SettingActivityHome.class};
        for (int i = 0; i < entries.length; i++) {
            // The class is copied into a local because the lambda needs an effectively final
            // value, and i changes on each pass.
            Class<?> screen = screens[i];
            clickMine(entries[i]);
            host.runUntil(() -> screen.isInstance(host.top()));
            back();
        }
    }

    @Test
    public void personalInfoEditsAndAvatarUploadShowOnReturn() throws Exception {
        // An account of the test's own, because it changes the profile.
        Account a = account("13900000037");
        startMine(a.Phone);
        clickMine(R.id.my_nickname_tv);
        host.runUntil(() -> host.top() instanceof PersonalActivityHome);

        host.click(R.id.ll_personal_qq);
        host.type(R.id.dialog_et, "5551234");
        host.click(R.id.dialog_submit_tv);
        // The QQ edit is checked in the server's stored profile, not on screen.
        host.runUntil(() -> mine(a.Phone).getAsJsonObject("profile").get("qq").getAsString().equals("5551234"));
        host.click(R.id.ll_personal_name);
        host.type(R.id.dialog_et, "李四");
        host.click(R.id.dialog_submit_tv);
        // The nickname change is checked on the Account object the server keeps.
        host.runUntil(() -> "李四".equals(a.NetName));
        see("5551234");

        // the avatar: shot with the camera, cropped by the system's crop screen, then uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.click(R.id.ll_personal_head);
        host.runUntil(() -> host.top() instanceof UploadHeadImageActivityHome);
        Activity upload = host.top();
        host.click(R.id.btn_take_photo);
        Intent camera = lastStarted();
        // The camera intent's output extra names the file the camera would write; a small picture
        // is written under that name's last path segment in external storage.
        picture(((Uri) camera.getParcelableExtra("output")).getLastPathSegment());
        // Feeding back RESULT_OK for the camera makes the upload screen start the crop action,
        // checked next.
        shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = lastStarted();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // crop.jpg is the file name the screen is expected to read the cropped picture from; the
        // crop result carries an empty Intent rather than null.
        picture("crop.jpg");
        shadowOf(upload).receiveResult(crop, Activity.RESULT_OK, new Intent());
        host.runUntil(() -> host.top() instanceof PersonalActivityHome);
        // a.Photo holds the new photo URL; its part from upload/ onward must be a key in the
        // server's uploaded files, so the file really reached the server.
        assertTrue(a.Photo, server.files.containsKey(a.Photo.substring(a.Photo.indexOf("upload/"))));
        see("上传头像成功");

        back();
        see("李四");
        // The logged-in user kept in app memory must carry the same photo URL as the server.
        assertEquals(a.Photo, ZPApplication.getLoginUser().getPhoto());
    }

    @Test
    public void autoReplySettingsAreStoredAndShowWhenTheListReloads() {
        Account a = account("13900000038");
        startMine(a.Phone);
        clickMine(R.id.mine_auto_reply_ll);
        // The wait also requires content_ll to be shown, as it comes up only once the settings
        // have loaded.
        host.runUntil(() -> host.top() instanceof AutoReplyActivity && host.view(R.id.content_ll).isShown());
        see("您好，我暂时不在线");
        JsonObject m = mine(a.Phone);

        toggle(R.id.auto_reply_content_switch);
        // Toggling the greeting switch must store isenable as true on the server.
        host.runUntil(() -> m.getAsJsonObject("greeting").get("isenable").getAsBoolean());
        host.click(R.id.auto_reply_content_modify_tv);
        host.type(R.id.edit_greetings_et, "欢迎咨询滨江一号");
        host.click(R.id.edit_greetings_submit_tv);
        host.runUntil(() -> host.top() instanceof AutoReplyActivity);
        see("欢迎咨询滨江一号");

        host.click(R.id.auto_reply_add_key_tv);
        host.click(R.id.edit_key_add_tv);
        host.type(R.id.dialog_et, "学区");
        host.click(R.id.dialog_submit_tv);
        host.type(R.id.edit_key_et, "对口翠湖实验小学");
        host.click(R.id.edit_key_submit_tv);
        // Submitting the keyword with its answer returns to the settings list.
        host.runUntil(() -> host.top() instanceof AutoReplyActivity);
        View keys = host.view(R.id.auto_reply_key_rv);
        // row waits until the new keyword's row shows up in the list.
        row(keys, "学区");
        toggle(R.id.auto_reply_key_switch);
        toggle(R.id.switch_general_reply);
        click(keys, "学区", R.id.item_switch);
        // All three switch changes are checked in one wait: the keyword and general switches on,
        // the keyword's own switch off.
        host.runUntil(() -> m.get("keyEnable").getAsBoolean() && m.get("sysEnable").getAsBoolean()
                && !key(m).get("isenable").getAsBoolean());
        click(keys, "学区", R.id.item_choose_iv);
        // The choose icon marks the keyword as the default.
        host.runUntil(() -> key(m).get("isdefault").getAsBoolean());
        click(keys, "学区", R.id.item_delete_tv);
        host.click(R.id.yes_tv);
        // The wait needs both the server's list empty and the text gone from the screen.
        host.runUntil(() -> m.getAsJsonArray("keys").size() == 0 && !host.screen().contains("学区"));

        // per-house replies: one tab a house
        host.click(R.id.tv_add_general_key);
        see("滨江一号");
        View houses = host.view(R.id.view_page);
        // Turning off this reply's switch must set IsEnable false on the fourth houseSets entry
        // (index 3).
        row(houses, "滨江一号预计2026年6月交房。").findViewById(R.id.switch_item).performClick();
        host.runUntil(() -> !m.getAsJsonArray("houseSets").get(3).getAsJsonObject().get("IsEnable").getAsBoolean());
        // a switch the server refuses goes back to its stored state
        m.getAsJsonArray("houseSets").remove(2);
        Switch refused = row(houses, "滨江一号主推89-143平三房、四房户型。").findViewById(R.id.switch_item);
        refused.performClick();
        // The wait passes once the refused switch shows as checked again.
        host.runUntil(refused::isChecked);
        // the system recreates the screen: its house tabs come back with their replies
        host.recreate();
        // After recreation the house tabs must show their replies again.
        row(host.view(R.id.view_page), "滨江一号预计2026年6月交房。");
    }

    /**
     * The first keyword in the server's data; it throws if the list is empty.
     */
    private static JsonObject key(JsonObject m) {
        return m.getAsJsonArray("keys").get(0).getAsJsonObject();
    }

    @Test
    public void taskCenterShowsRankingAndOpensTasksBehindTheReviewCheck() {
        startMine(SEED);
        clickMine(R.id.task_center_ll);
        host.runUntil(() -> host.top() instanceof TaskCenterActivity);
        // The ranking list shows the account's server balance followed by 分.
        row(host.view(R.id.bottom_recycler), server.mine.balance(mine(SEED)) + "分");
        View tasks = host.view(R.id.top_recycler);

        // With the stored state set to "7" and a review message stored, a task click is blocked
        // and shows that message.
        SPHelper.putString(host.top(), "key_zygw_state", "7");
        SPHelper.putString(host.top(), "key_zygw_au_msg", "您的身份认证正在审核中");
        click(tasks, "添加我的楼盘", 0);
        see("toast: 您的身份认证正在审核中");
        // The click must not have left the task center.
        assertTrue(host.top() instanceof TaskCenterActivity);
        // With the state set to "0", each task opens its own screen; titles and screens are
        // parallel arrays.
        SPHelper.putString(host.top(), "key_zygw_state", "0");
        String[] titles = {"添加我的楼盘", "回答问题", "点评项目", "发布问题"};
        Class<?>[] screens = {UploadHouseInfoActivity.class, HlwListActivity.class, HouseDpEditActivity.class,
                HlwEditQuestionActivity.class};
        for (int i = 0; i < titles.length; i++) {
            Class<?> screen = screens[i];
            click(tasks, titles[i], 0);
            host.runUntil(() -> screen.isInstance(host.top()));
            back();
        }
        host.click(R.id.tv_tips);
        host.runUntil(() -> host.top() instanceof WebActivity);
        // The tips link opens the web screen, with the rules page given as its url extra.
        assertEquals("http://m.gifts-site.example/1/Gifts/Rules", host.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void myLevelShowsTheCardAndPagesItsLogs() {
        startMine(SEED);
        clickMine(R.id.my_level_ll);
        host.runUntil(() -> host.top() instanceof MyLevelActivity);
        // The level card shows the same balance the server holds.
        see("我的积分：" + server.mine.balance(mine(SEED)));
        row(host.view(R.id.level_log_recycler), "等级由二星升至三星");
        row(host.view(R.id.reward_log_recycler), "升至三星经纪人，获得首页推荐位7天");

        host.click(R.id.more_level_tv);
        host.runUntil(() -> host.top() instanceof LevelDynamicActivity);
        see("等级记录");
        RecyclerView logs = (RecyclerView) host.view(R.id.recycler_view);
        row(logs, "等级由二星升至三星");
        // scrollTo keeps scrolling, and so asks for further pages, until an older log appears.
        scrollTo(logs, "首次登录 +1");
        back();
        host.click(R.id.more_reward_tv);
        see("获得的等级奖励");
        // The rewards page reuses the recycler_view id, so host.view finds it on the new top
        // screen.
        row(host.view(R.id.recycler_view), "升至二星经纪人，获得积分100");
    }

    @Test
    public void visitPhotosUploadedForASignCardShowWhenItIsOpenedAgain() throws Exception {
        startMine(SEED);
        clickMine(R.id.custom_sign_card_ll);
        host.runUntil(() -> host.top() instanceof CustomerSignCardListActivity);
        // The second title tab shows the other fragment's list, which is checked before switching
        // back.
        host.click(R.id.tv_title_two);
        row(page(CustomerSignRedFragment.class), "刘女士");
        host.click(R.id.tv_title_one);
        click(page(CustomerSignActivityFragment.class), "王先生", R.id.upload_sign_tv);
        host.runUntil(() -> host.top() instanceof UploadCustomerEnterActivity);
        see("滨江一号开盘品鉴会");
        host.click(R.id.add_watermark_img);
        // Each image slot opens the image picker, and pick answers it with a freshly written file.
        pick(picture("visit1.png"));
        host.click(R.id.open_enter_img);
        pick(picture("visit2.png"));
        host.click(R.id.submit_tv);
        see("提交成功");
        // The dialog's positive button closes the success dialog and returns to the card list.
        host.click(android.R.id.button1);
        host.runUntil(() -> host.top() instanceof CustomerSignCardListActivity);
        // The card is read from the server's cards map under the key "2", first entry.
        JsonObject card = mine(SEED).getAsJsonObject("cards").getAsJsonArray("2").get(0).getAsJsonObject();
        for (String img : new String[]{"VisitImg1", "VisitImg2"}) {
            String url = card.get(img).getAsString();
            // Each visit image URL carries the stored file name after f=; starting 2 characters
            // past that index skips "f=" and leaves the key in the home server's files.
            assertTrue(url, server.home.files.containsKey(url.substring(url.indexOf("f=") + 2)));
        }

        // the user pulls the list down to reload it
        View signUps = page(CustomerSignActivityFragment.class);
        // The refresh listener is read from the private field mListener by reflection and then
        // called directly, which is what a pull-down does.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(signUps.findViewById(R.id.swipe_layout))).onRefresh();
        host.run(300);
        click(signUps, "王先生", R.id.upload_sign_tv);
        host.runUntil(() -> host.top() instanceof UploadCustomerEnterActivity);
        // After the reload the two uploaded photos come back, so their delete icons show, while
        // the unused third slot stays hidden.
        assertTrue(host.view(R.id.img_watermark_delete_iv).isShown() && host.view(R.id.img_open_delete_iv).isShown());
        assertFalse(host.view(R.id.img_other_delete_iv).isShown());
    }

    @Test
    public void pointsMallFiltersGiftsAndAnExchangeShowsInRecordsAndMyGifts() {
        // An account of its own holding 1000 points, so the exchange below can be checked by
        // arithmetic.
        Account a = openMall("13900000042", 1000);
        View mall = page(IntegralMallFragment.class);
        // The mall page must show the 1000 points before the test goes on.
        host.runUntil(() -> ((TextView) mall.findViewById(R.id.integral_num_tv)).getText().toString().equals("1000"));
        row(mall.findViewById(R.id.benefit_rv), "纯棉毛巾礼盒");

        host.click(R.id.integral_bottom_chat_ll);
        View all = page(IntegralAllGiftFragment.class);
        View gifts = all.findViewById(R.id.content_rv);
        row(gifts, "纯棉毛巾礼盒");
        all.findViewById(R.id.class_tv).performClick();
        click(all.findViewById(R.id.class_choose_rv), "数码电器", 0);
        // Choosing a class filters the list; the wait passes once the towel gift row is gone (row
        // with a null item returns null when nothing matches).
        host.runUntil(() -> row(gifts, "纯棉毛巾礼盒", null) == null);
        click(gifts, "充电宝", 0);
        host.runUntil(() -> host.top() instanceof IntegralGiftDetailActivity);
        see("我的积分：1000");
        host.click(R.id.exchange_tv);
        host.click(android.R.id.button1);
        see("成功兑换“充电宝”");
        host.click(R.id.dialog_yes_tv);
        // 1000 - 800 = 200: the gift costs 800, as the exchange list shows below.
        see("我的积分：200");
        assertEquals(200, server.mine.balance(mine(a.Phone)));

        back();
        back();
        clickMine(R.id.points_mall_ll);
        host.runUntil(() -> host.top() instanceof IntegralActivity);
        host.click(R.id.integral_bottom_news_ll);
        row(page(IntegralRecordFragment.class), "兑换礼品：充电宝");
        host.click(R.id.integral_bottom_mine_ll);
        row(page(IntegralExchangeFragment.class), "充电宝");
        // My-gifts shows the exchanged gift together with its 800-point cost.
        row(page(IntegralExchangeFragment.class), "800积分");
    }

    @Test
    public void weChatPushShowsTheCodeUntilBoundThenTheBoundPage() throws Exception {
        Account a = account("13900000043");
        startMine(a.Phone);
        host.runUntil(() -> mineText(R.id.is_bind_wx_tv).equals("未开通"));
        clickMine(R.id.wx_push_ll);
        host.runUntil(() -> host.top() instanceof WxPushUnbindActivity);
        see("请使用微信扫描二维码");
        ImageView code = (ImageView) host.view(R.id.wx_code_iv);
        // The code picture has loaded once the ImageView holds a BitmapDrawable.
        host.runUntil(() -> code.getDrawable() instanceof BitmapDrawable);
        // the scan binds the account on WeChat's side; the stand-in server keeps that in its data
        mine(a.Phone).addProperty("weChat", true);
        back();
        // the Mine tab keeps the state it read when it was made, so the code now is refused
        clickMine(R.id.wx_push_ll);
        // The tab still shows not bound, but the server now refuses the code and the screen shows
        // the already-bound message.
        see("已开通微信推送，点击上方区域重试");
        back();

        // the Mine tab reads the state again when the app starts again
        endProcess();
        // A new AppHost is assigned to the field so that the helpers (clickMine, see, back) drive
        // the restarted app.
        host = new AppHost();
        host.launch(StartActivity.class);
        host.runUntil(() -> host.top() instanceof MainActivityHome);
        // Extra run time lets the main screen finish its start-up loading before the Mine tab is
        // opened.
        host.run(500);
        host.click(R.id.main_bottom_mine_ll);
        host.runUntil(() -> mineText(R.id.is_bind_wx_tv).equals("已开通"));
        clickMine(R.id.wx_push_ll);
        host.runUntil(() -> host.top() instanceof WxPushBindActivity);
    }

    /** The last activity the app asked to start (an outside one included); older ones are dropped. */
    private Intent lastStarted() {
        // The first call returns the most recently started intent; the loop then consumes the
        // remaining older ones, so a later call sees only new starts.
        Intent last = shadowOf(host.top()).getNextStartedActivity();
        while (shadowOf(host.top()).getNextStartedActivity() != null) {
            // older ones
        }
        return last;
    }
}
