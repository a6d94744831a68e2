/*
 * Exercises the contact features through the app host and checks each effect against the server:
 * friend requests sent, received, accepted, refused and repeated; friends and their groups;
 * search; and the rush-answer list. Hub calls made through `page.hub` play the other users, and
 * `get` reads back what the server stored. The rush-answer test wraps the list endpoint with a
 * counter so it can check how many page-1 requests each opening of the list makes, and restores
 * the original handler afterwards.
 */
package pelvevio.zpchat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.AnswerCustomerActivity;
import pelvevio.zpchat.activity.MainActivityHome;
import pelvevio.zpchat.activity.chatroom.ChatActivityHome;
import pelvevio.zpchat.activity.friends.FriendsActivity;
import pelvevio.zpchat.activity.friends.ModifyClassNameActivityHome;
import pelvevio.zpchat.activity.friends.MyFriendsActivityHome;
import pelvevio.zpchat.activity.friends.NewFriendsActivityHome;
import pelvevio.zpchat.activity.search.SearchActivityHome;
import stubserver.ChatEndpoints;
import stubserver.Endpoint;

/** Friend requests, friends and groups, search, rush-answer customers. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends ChatTest {

    @Test
    public void friendRequestSentFromChatAndIncomingOneAccepted() throws Exception {
        chatTab();
        openChat("吴敏");
        host.click(R.id.add_friend_img);
        host.click(R.id.dialog_submit_tv);
        page.run();
        // The newest request stored for the contact comes from the seed user, and its state is
        // still 0 before anyone answers it.
        JsonObject apply = get("api/im/GetFriendApply?id=500006").getAsJsonArray("Content").get(0).getAsJsonObject();
        assertEquals(server.store().accountByPhone("13800138000").NetName, apply.get("name").getAsString());
        assertEquals(0, apply.get("state").getAsInt());
        // The contact answers through the hub using the request's `msgid` and a last argument of
        // "1"; after the poll, the contact is among the seed user's friends.
        page.hub("500006", "handleApply", "500006", ME, apply.get("msgid").getAsString(), "1");
        page.poll();
        assertTrue(get("api/im/GetFriendsClass?id=" + ME).toString().contains("吴敏"));

        host.click(R.id.chat_back_rl);
        host.runUntil(() -> host.top() instanceof MainActivityHome);
        page.hub("500007", "friendApply", "500007", ME, "我是郑浩");
        page.poll();
        host.run(200);
        // An incoming request only shows the new-friend notice after `page.poll` delivers it.
        assertEquals(View.VISIBLE, host.view(R.id.friend_message_tv).getVisibility());
        host.click(R.id.friend_message_tv);
        host.runUntil(() -> host.top() instanceof NewFriendsActivityHome && row(R.id.new_friends_recyclerview, "我是郑浩") != null);
        // The request accepted earlier already shows as accepted in the same list.
        assertTrue(shows(row(R.id.new_friends_recyclerview, "吴敏"), "已同意"));
        click(row(R.id.new_friends_recyclerview, "我是郑浩"), R.id.item_new_agree);
        page.run();
        host.runUntil(() -> shows(row(R.id.new_friends_recyclerview, "我是郑浩"), "已同意"));
        assertTrue(get("api/im/GetFriendsClass?id=" + ME).toString().contains("郑浩"));
        // The requester's own hub poll receives an `applyResult` for the acceptance.
        assertTrue(page.hub("500007", "poll").toString().contains("applyResult"));
    }

    @Test
    public void friendsRemarkMoveMessageAndGroups() throws Exception {
        chatTab();
        host.click(R.id.friends_tv);
        host.runUntil(() -> host.top() instanceof FriendsActivity && row(R.id.friends_expandable, "同事") != null);
        // Tapping the group header expands it, so its friends become rows.
        pick(R.id.friends_expandable, "同事");
        click(row(R.id.friends_expandable, "钱进"), R.id.child_content_ll);
        host.runUntil(() -> host.top() instanceof MyFriendsActivityHome);
        host.click(R.id.ll_friend_remark);
        host.type(R.id.dialog_et_uname, "钱经理");
        host.click(R.id.dialog_tv_uname_confirm);
        // After a remark is set, the title shows the real name with the remark in full-width
        // parentheses.
        host.runUntil(() -> "钱进（钱经理）".equals(((TextView) host.view(R.id.my_friend_name)).getText().toString()));
        host.click(R.id.ll_friend_group);
        pick(R.id.dialog_listview, "客户");
        host.click(R.id.send_tv);
        host.runUntil(() -> host.top() instanceof ChatActivityHome);
        // The chat opened from the friend page is titled with the remark, not the real name.
        assertEquals("钱经理", ((TextView) host.view(R.id.title_name_tv)).getText().toString());
        host.click(R.id.chat_back_rl);
        host.click(R.id.my_friend_back);
        host.runUntil(() -> host.top() instanceof FriendsActivity);
        pick(R.id.friends_expandable, "客户");
        // The friend now appears under the group chosen in the dialog, listed by the remark.
        host.runUntil(() -> row(R.id.friends_expandable, "钱经理") != null);
        click(row(R.id.friends_expandable, "钱经理"), R.id.child_content_ll);
        host.runUntil(() -> host.top() instanceof MyFriendsActivityHome);
        host.click(R.id.friend_delete_tv);
        host.runUntil(() -> host.top() instanceof FriendsActivity && row(R.id.friends_expandable, "钱经理") == null);
        assertFalse(get("api/im/GetFriendsClass?id=" + ME).toString().contains("钱进"));

        host.click(R.id.more_setting);
        popupItem("添加分组");
        host.type(R.id.dialog_et_uname, "意向客户");
        host.click(R.id.dialog_tv_uname_confirm);
        host.runUntil(() -> row(R.id.friends_expandable, "意向客户") != null);
        // A long press on a group name opens the same name dialog, here used for renaming.
        text(row(R.id.friends_expandable, "意向客户"), "意向客户").performLongClick();
        host.run(100);
        host.type(R.id.dialog_et_uname, "重点客户");
        host.click(R.id.dialog_tv_uname_confirm);
        host.runUntil(() -> row(R.id.friends_expandable, "重点客户") != null);

        // A friend can also be deleted straight from their row, and the server's friend data drops
        // them.
        click(row(R.id.friends_expandable, "严明"), R.id.item_contacts_delete);
        host.runUntil(() -> row(R.id.friends_expandable, "严明") == null);
        assertFalse(get("api/im/GetFriendsClass?id=" + ME).toString().contains("严明"));

        host.click(R.id.more_setting);
        popupItem("分组管理");
        host.runUntil(() -> host.top() instanceof ModifyClassNameActivityHome && row(R.id.modify_class_recyclerview, "重点客户") != null);
        click(row(R.id.modify_class_recyclerview, "重点客户"), R.id.delete_RLayout);
        host.click(R.id.yes_tv);
        // Deleting a group needs the `yes_tv` confirmation before the row goes away.
        host.runUntil(() -> row(R.id.modify_class_recyclerview, "重点客户") == null);
        click(row(R.id.modify_class_recyclerview, "同事"), R.id.modify_iv);
        host.type(R.id.dialog_et_uname, "同事们");
        host.click(R.id.dialog_tv_uname_confirm);
        host.runUntil(() -> row(R.id.modify_class_recyclerview, "同事们") != null);
        assertFalse(get("api/im/GetFriendsClass?id=" + ME).toString().contains("重点客户"));
    }

    @Test
    public void searchFindsContactAndOpensChat() throws Exception {
        chatTab();
        host.click(R.id.search_ll);
        host.runUntil(() -> host.top() instanceof SearchActivityHome);
        ((SearchView) host.view(R.id.search_view)).setQuery("王", true);
        host.runUntil(() -> row(R.id.search_recyclerview, "王总") != null);
        // The results hold only matches for the query, and none for another name.
        assertNull(row(R.id.search_recyclerview, "李"));
        click(row(R.id.search_recyclerview, "王总"), 0);
        host.runUntil(() -> host.top() instanceof ChatActivityHome);
        // The chat opens with the contact's id passed as the `contactsId` extra.
        assertEquals("500003", host.top().getIntent().getStringExtra("contactsId"));
    }

    @Test
    public void refusedRequestRepeatedRequestAndDefaultGroup() throws Exception {
        chatTab();
        host.click(R.id.friend_message_tv);
        host.runUntil(() -> host.top() instanceof NewFriendsActivityHome && row(R.id.new_friends_recyclerview, "赵磊") != null);
        click(row(R.id.new_friends_recyclerview, "赵磊"), R.id.item_new_refuse);
        page.run();
        // A refused request shows as refused and never adds the requester as a friend.
        host.runUntil(() -> shows(row(R.id.new_friends_recyclerview, "赵磊"), "已拒绝"));
        assertFalse(get("api/im/GetFriendsClass?id=" + ME).toString().contains("赵磊"));

        host.click(R.id.action_bar_back_iv);
        openChat("冯雪");
        for (int i = 0; i < 2; i++) {
            host.click(R.id.add_friend_img);
            host.click(R.id.dialog_submit_tv);
        }
        page.run();
        // Two requests sent to the same contact are stored as one.
        assertEquals(1, get("api/im/GetFriendApply?id=500008").getAsJsonArray("Content").size());

        host.click(R.id.chat_back_rl);
        host.click(R.id.friends_tv);
        host.runUntil(() -> host.top() instanceof FriendsActivity);
        host.click(R.id.more_setting);
        popupItem("分组管理");
        host.runUntil(() -> row(R.id.modify_class_recyclerview, "我的好友") != null);
        click(row(R.id.modify_class_recyclerview, "我的好友"), R.id.delete_RLayout);
        host.click(R.id.yes_tv);
        // The default group cannot be deleted; the toast appears and the row stays.
        assertEquals("不可删除", ShadowToast.getTextOfLatestToast());
        assertNotNull(row(R.id.modify_class_recyclerview, "我的好友"));
    }

    @Test
    public void rushAnswerTakesCustomerUnlessAnotherAgentDid() throws Exception {
        Endpoint rushList = server.route("api/im/GetRushAnswerList");
        AtomicInteger firstPages = new AtomicInteger();
        // The wrapper counts requests for page "1" and then hands every request to the original
        // handler unchanged.
        server.on("api/im/GetRushAnswerList", req -> {
            firstPages.addAndGet("1".equals(req.param("index")) ? 1 : 0);
            return rushList.handle(req);
        });
        try {
            rushAnswer(firstPages);
        } finally {
            // Restoring in `finally` gives later tests the unwrapped route, even when an assertion
            // fails.
            server.on("api/im/GetRushAnswerList", rushList);
        }
    }

    /** Each opening of the list asks for page 1 once and shows each open customer once. */
    private void rushAnswer(AtomicInteger firstPages) throws Exception {
        chatTab();
        host.click(R.id.main_bottom_news_ll);
        click(row(R.id.top_grid_view, "抢答客户"), 0);
        host.runUntil(() -> host.top() instanceof AnswerCustomerActivity && row(R.id.answer_rv, "刘女士") != null);
        // The extra wait lets any second load of page 1 happen, so the count below would catch it.
        host.run(500);
        assertEquals(1, firstPages.get());
        int openRushes = ChatEndpoints.of(server.store()).openRushes();
        assertTrue(openRushes > 1);
        // The adapter holds exactly as many rows as the server has open rushes, with no duplicates
        // from a second load.
        assertEquals(openRushes, rushRows().getData().size());
        for (String customer : new String[]{"刘女士", "黄先生", "林小姐"}) {
            assertEquals(customer, 1, rowsShowing(customer));
        }
        // Another agent claims a rush through the hub first, so taking the customer clicked next
        // fails with a toast and the list stays open.
        page.hub("500002", "rushAnswer", "502");
        click(row(R.id.answer_rv, "黄先生"), R.id.item_submit_tv);
        host.click(R.id.dialog_submit_tv);
        page.run();
        host.run(200);
        assertEquals("该客户已被其他顾问抢答", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof AnswerCustomerActivity);

        click(row(R.id.answer_rv, "刘女士"), R.id.item_submit_tv);
        host.click(R.id.dialog_submit_tv);
        page.run();
        host.runUntil(() -> host.top() instanceof ChatActivityHome && row(R.id.rv_chatList, "请问凤凰城有优惠吗？") != null);
        // The cue tells the agent when the customer asked and that the customer has now been
        // handed over.
        assertEquals("该用户于2024-05-03 09:10:00分咨询未得到及时回复，目前已转接到您对TA进行服务。",
                ((TextView) host.view(R.id.chat_cue_tv)).getText().toString());
        assertEquals(View.VISIBLE, host.view(R.id.add_friend_img).getVisibility());
        String open = get("api/im/GetRushAnswerList?id=" + ME).toString();
        // Once taken or claimed, both customers are gone from the open list on the server.
        assertFalse(open.contains("刘女士") || open.contains("黄先生"));

        // the last open customer answered, the list comes back empty
        host.click(R.id.chat_back_rl);
        host.runUntil(() -> host.top() instanceof AnswerCustomerActivity && row(R.id.answer_rv, "林小姐") != null);
        click(row(R.id.answer_rv, "林小姐"), R.id.item_submit_tv);
        host.click(R.id.dialog_submit_tv);
        page.run();
        host.runUntil(() -> host.top() instanceof ChatActivityHome);
        host.click(R.id.chat_back_rl);
        // With no open rushes left, the list shows its empty marker instead of rows.
        host.runUntil(() -> host.top() instanceof AnswerCustomerActivity && host.screen().contains("暂无数据"));
        host.run(500);
        assertFalse(host.screen().contains("林小姐"));
        // Each opening asks for page 1 once: the first open and the two returns from chat give 1 +
        // 1 + 1 = 3.
        assertEquals(3, firstPages.get());
        assertEquals(0, ChatEndpoints.of(server.store()).openRushes());
    }

    private BaseQuickAdapter<?, ?> rushRows() {
        // The cast assumes the list's adapter is a `BaseQuickAdapter`, whose `getData` gives the
        // rows' data.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) host.view(R.id.answer_rv)).getAdapter();
    }

    /** How many rows of the rush-answer list show the name. */
    private int rowsShowing(String name) {
        int n = 0;
        // Each position is scrolled into view in turn. A position with no bound row yields null,
        // which `shows` counts as not matching.
        for (int i = 0; i < rushRows().getData().size(); i++) {
            n += shows(rowAt(R.id.answer_rv, i), name) ? 1 : 0;
        }
        return n;
    }
}
