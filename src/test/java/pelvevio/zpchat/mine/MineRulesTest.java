/*
 * Checks three rules the Mine-tab flows keep. A gift exchange the points balance cannot cover is
 * refused, first by the screen and then by the server. The keyword and greeting editors send
 * nothing until their input passes their checks. Lists keep asking for pages until the server's
 * last one. Each test logs in through the MineTestBase helpers and reads the server's per-account
 * data with mine() to check what was stored and what was not.
 */
package pelvevio.zpchat.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.myself.LevelDynamicActivity;
import pelvevio.zpchat.activity.myself.MyLevelActivity;
import pelvevio.zpchat.activity.personal.AutoReplyActivity;
import pelvevio.zpchat.activity.personal.EditAutoReplyGreetingsActivity;
import pelvevio.zpchat.activity.personal.EditKeyActivity;
import pelvevio.zpchat.activity.personal.IntegralGiftDetailActivity;
import pelvevio.zpchat.adapter.mine.IntegralActivity;
import pelvevio.zpchat.fragment.integral.IntegralAllGiftFragment;

import stubserver.Account;

/** The rules the Mine-tab flows rest on: the points balance, the auto-reply editors' checks, the last page. */
@RunWith(RobolectricTestRunner.class)
public class MineRulesTest extends MineTestBase {

    @Test
    public void anExchangeTheBalanceCannotCoverIsRefused() {
        // The account starts with 500 points; the first exchange below leaves 200, so that gift
        // costs 300.
        Account a = openMall("13900000142", 500);
        host.click(R.id.integral_bottom_chat_ll);
        View gifts = page(IntegralAllGiftFragment.class).findViewById(R.id.content_rv);
        click(gifts, "不锈钢保温杯", 0);
        host.runUntil(() -> host.top() instanceof IntegralGiftDetailActivity);
        host.click(R.id.exchange_tv);
        // The dialog's positive button confirms the exchange, and dialog_yes_tv closes the success
        // dialog.
        host.click(android.R.id.button1);
        host.click(R.id.dialog_yes_tv);
        see("我的积分：200");

        // the screen knows the balance falls short: nothing is sent
        host.click(R.id.exchange_tv);
        // The refusal must come from the screen's own check, because the server still holds just
        // the one gift below.
        see("toast: 积分不足");
        JsonObject m = mine(a.Phone);
        // Only the first exchange is recorded in the server's gifts array.
        assertEquals(1, m.getAsJsonArray("gifts").size());

        // points spent elsewhere after the screen read the balance: the server refuses
        back();
        // The balance of 200 covers this gift (the server's message below gives its price as 200),
        // so the screen's own check lets the exchange through.
        scrollTo((RecyclerView) gifts, "雨伞").performClick();
        see("我的积分：200");
        // A record of -150 lowers the server balance to 50 while the open detail screen still
        // shows 200, so only the server can catch the shortfall.
        givePoints(a.Phone, -150, "置顶推广");
        host.click(R.id.exchange_tv);
        host.click(android.R.id.button1);
        // The server's refusal is shown as a toast with the current 50 and the 200 needed.
        see("toast: 积分不足，当前积分50，兑换需要200积分");
        assertEquals(1, m.getAsJsonArray("gifts").size());
        // The refused exchange took nothing: the balance stays at 200 - 150 = 50.
        assertEquals(50, server.mine.balance(m));
    }

    @Test
    public void keywordAndGreetingEditorsSendNothingUntilTheInputPassesTheirChecks() {
        Account a = account("13900000138");
        startMine(a.Phone);
        clickMine(R.id.mine_auto_reply_ll);
        host.runUntil(() -> host.top() instanceof AutoReplyActivity);
        host.click(R.id.auto_reply_add_key_tv);
        host.runUntil(() -> host.top() instanceof EditKeyActivity);
        // Submitting with no keyword added is refused.
        host.click(R.id.edit_key_submit_tv);
        see("toast: 请添加关键词");
        host.click(R.id.edit_key_add_tv);
        host.click(R.id.dialog_submit_tv);
        // An empty keyword is refused, and so, next, is a keyword of one character.
        see("toast: 请输入关键词");
        host.click(R.id.edit_key_add_tv);
        host.type(R.id.dialog_et, "房");
        host.click(R.id.dialog_submit_tv);
        see("toast: 不能少于2个字");
        host.click(R.id.edit_key_add_tv);
        // A leading space does not make a one-character keyword long enough; after this attempt
        // and the valid keyword that follows, the count reads (1).
        host.type(R.id.dialog_et, " 房");
        host.click(R.id.dialog_submit_tv);
        host.click(R.id.edit_key_add_tv);
        host.type(R.id.dialog_et, "首付");
        host.click(R.id.dialog_submit_tv);
        see("(1)");
        // A two-character answer is below the four-character minimum, so the submit is refused.
        host.type(R.id.edit_key_et, "两成");
        host.click(R.id.edit_key_submit_tv);
        see("toast: 关键词对应的答案不低于4个字");
        back();

        host.click(R.id.auto_reply_content_modify_tv);
        host.runUntil(() -> host.top() instanceof EditAutoReplyGreetingsActivity);
        host.click(R.id.edit_greetings_submit_tv);
        // An empty greeting is refused as well.
        see("toast: 请输入自动问候语");
        JsonObject m = mine(a.Phone);
        // Nothing reached the server: there are no keywords, and the greeting keeps its default
        // text.
        assertEquals(0, m.getAsJsonArray("keys").size());
        assertTrue(m.getAsJsonObject("greeting").get("content").getAsString().startsWith("您好，我暂时不在线"));
    }

    @Test
    public void listsAskForPagesUntilTheLastOne() {
        startMine(SEED);
        clickMine(R.id.my_level_ll);
        host.runUntil(() -> host.top() instanceof MyLevelActivity);
        host.click(R.id.more_level_tv);
        host.runUntil(() -> host.top() instanceof LevelDynamicActivity);
        RecyclerView logs = (RecyclerView) host.view(R.id.recycler_view);
        // Scrolling to the end-of-list text makes the screen ask for every page in turn.
        scrollTo(logs, "没有更多数据了");
        // 17 log rows plus the one extra row that carries the end-of-list text.
        assertEquals(17 + 1, logs.getAdapter().getItemCount());
        back();
        back();

        clickMine(R.id.points_mall_ll);
        host.runUntil(() -> host.top() instanceof IntegralActivity);
        host.click(R.id.integral_bottom_chat_ll);
        RecyclerView gifts = page(IntegralAllGiftFragment.class).findViewById(R.id.content_rv);
        scrollTo(gifts, "没有更多数据了");
        // 12 gifts plus the same end-of-list row.
        assertEquals(12 + 1, gifts.getAdapter().getItemCount());
    }
}
