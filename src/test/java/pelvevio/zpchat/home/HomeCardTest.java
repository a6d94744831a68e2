/*
 * Drives the Home tab of the logged-in seed account against the test server and checks both what
 * the app shows and what it sends. The feed test compares the card's bracketed dynamics count with
 * the server's own list, pages the feed to its end, then deletes one entry. The signature test
 * walks the editor's two input checks before a valid save. The review-gate test writes the
 * account's review state after start, so the card's actions show the review message instead of
 * opening their screens. Each test calls start() first, since host is only set there.
 */
package pelvevio.zpchat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.EditSignatureActivity;
import pelvevio.zpchat.activity.MainActivityHome;
import pelvevio.zpchat.dao.SPHelper;

/** The card, notice, points and the dynamics feed; the signature; the review gate. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardTest extends HomeTest {

    /**
     * Counts the server's dynamics whose PassId is the logged-in account's. This is both the
     * number the card shows in brackets and the feed's full length. It reads the live list, so it
     * drops by one after a delete.
     */
    private int serverCount() {
        int count = 0;
        for (com.google.gson.JsonObject n : server.home.news) {
            count += n.get("PassId").getAsInt() == PASS_ID ? 1 : 0;
        }
        return count;
    }

    @Test
    public void cardNoticePointsFeedPagesToTheEndAndDeletes() {
        start();
        // The text is only read once the visitor count has appeared, so the card has loaded before
        // the screen is checked once for all texts.
        host.runUntil(() -> host.screen().contains("浏览人数：268"));
        String screen = host.screen();
        // The points label joins its text with the balance the server holds for the account found
        // by phone, so it follows the server's seed data rather than a fixed number.
        for (String text : new String[]{"张明", "13800138000", "3星级顾问", "共  36  赞", "住朋聊新版上线", "我的积分" + server.mine.balance(server.mine.of(server.store().accountByPhone("13800138000"))), "江南春晓", "发布动态", "(" + serverCount() + ")"}) {
            assertTrue(text + " in\n" + screen, screen.contains(text));
        }

        RecyclerView feed = host.top().findViewById(R.id.dt_rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) feed.getAdapter();
        // The first page holds ten rows. The feed reaches total only after scrolling to the last
        // row makes the adapter load more.
        assertEquals(10, adapter.getData().size());
        int total = serverCount();
        feed.scrollToPosition(adapter.getItemCount() - 1);
        host.runUntil(() -> adapter.getData().size() == total);
        // A second scroll, at the new end, makes the adapter show its end-of-list footer instead
        // of asking for another page.
        feed.scrollToPosition(adapter.getItemCount() - 1);
        host.runUntil(() -> host.screen().contains("没有更多数据了"));

        // The title is read before the delete so the server can be checked for it afterwards; the
        // assertion below expects the row at adapter position 1 to be that dynamic.
        String newest = server.home.news.get(server.home.news.size() - 1).get("NewsTitle").getAsString();
        clickRow(feed, 1, R.id.more_iv);
        clickPopup(R.id.delete_tv);
        host.runUntil(() -> toast().equals("删除成功"));
        assertNull(news(newest));
        // The bracketed count and the adapter both drop by one without a reload, e.g. 12 becomes
        // 11.
        assertTrue(host.screen().contains("(" + (total - 1) + ")"));
        assertEquals(total - 1, adapter.getData().size());
    }

    @Test
    public void signatureIsSavedAndTheCardReloadsWithItAfterTheChecks() {
        start();
        host.runUntil(() -> host.screen().contains("浏览人数"));
        // The editor must open pre-filled with the signature the card showed.
        String old = ((android.widget.TextView) host.view(R.id.signature_tv)).getText().toString();
        host.click(R.id.signature_ll);
        host.runUntil(() -> host.top() instanceof EditSignatureActivity);
        assertEquals(old, ((EditText) host.view(R.id.edit_text)).getText().toString());

        // An empty text is refused with a toast read without waiting. The over-long text is
        // refused only after runUntil, and the editor stays on top.
        host.type(R.id.edit_text, "");
        host.click(R.id.save_tv);
        assertEquals("请输入个性签名", toast());
        // Three runs of ten characters plus one more, so one over the 30-character limit named in
        // the toast.
        host.type(R.id.edit_text, "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多");
        host.click(R.id.save_tv);
        host.runUntil(() -> toast().equals("个性签名不能超过30个字"));
        assertTrue(host.top() instanceof EditSignatureActivity);

        // A valid text closes the editor, and the main screen's card shows it once reloaded.
        host.type(R.id.edit_text, "主营江南新盘，欢迎随时来电");
        host.click(R.id.save_tv);
        host.runUntil(() -> host.top() instanceof MainActivityHome);
        host.runUntil(() -> host.screen().contains("主营江南新盘，欢迎随时来电"));
    }

    @Test
    public void underReviewTheCardActionsShowTheReviewMessage() {
        start();
        // Written after start through SPHelper, so the card reads these values when each action is
        // clicked.
        SPHelper.putString(host.top(), SPHelper.KEY_ZYGW_STATE, "2");
        SPHelper.putString(host.top(), SPHelper.KEY_ZYGW_AU_PROGRESS, "2");
        SPHelper.putString(host.top(), SPHelper.KEY_ZYGW_AU_MSG, "您的账号正在审核中");

        // The signature and share actions each show a dialog that must be dismissed before the
        // next click. The release button only toasts the message and opens no editor.
        host.click(R.id.signature_ll);
        assertTrue(host.screen().contains("账号审核提示"));
        ShadowDialog.getLatestDialog().dismiss();
        host.click(R.id.share_card_tv);
        assertTrue(host.screen().contains("您的账号正在审核中"));
        ShadowDialog.getLatestDialog().dismiss();

        host.click(R.id.release_dt_iv);
        assertEquals("您的账号正在审核中", toast());
        assertFalse(host.top() instanceof EditSignatureActivity);
    }
}
