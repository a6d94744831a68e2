/*
 * Drives the chat room end to end through the app host, with the `page` object carrying messages
 * between the app and the server and `get` reading back what the server stored. Each test opens
 * the chat tab and a conversation first, then acts on the screen and checks both the rows shown
 * and the server history. Timed `host.run` calls and `page.run`/`page.poll` have to alternate.
 * Sends stay queued on the page until `page.run` delivers them, and incoming hub messages only
 * reach the app after `page.poll`. `loaded` and `pull` are local helpers for checking Glide loads
 * and for pull-to-refresh.
 */
package pelvevio.zpchat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.chatroom.ChatActivityHome;
import pelvevio.zpchat.activity.chatroom.FeedbackActivity;
import pelvevio.zpchat.activity.chatroom.WebActivity;
import pelvevio.zpchat.activity.send.SendHouseActivityHome;
import pelvevio.zpchat.activity.send.SendHxHxListActivity;
import pelvevio.zpchat.em.AnimatedImageSpan;
import stubserver.ChatEndpoints;

/** A conversation, pictures and forwarding, cards, reporting the contact. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest extends ChatTest {

    @Test
    public void historySendEmojiReceiveAndConnectionTips() throws Exception {
        chatTab();
        openChat("李娜");
        assertEquals("李娜", ((TextView) host.view(R.id.title_name_tv)).getText().toString());
        // The newest message of the seeded history is shown as soon as the conversation opens, so
        // older pages are not yet loaded here.
        assertNotNull(row(R.id.rv_chatList, "收到，谢谢！"));
        // older pages come with a pull at the top
        host.runUntil(() -> {
            pull();
            return row(R.id.rv_chatList, "您好，凤凰城还有三房吗？") != null;
        });

        send("周六几点？");
        View mine = row(R.id.rv_chatList, "周六几点？");
        // Both the error marker and the progress bar are gone, which means the send finished; a
        // failed send keeps the error marker visible instead.
        assertEquals(View.GONE, mine.findViewById(R.id.item_send_error_tv).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.item_right_pb).getVisibility());
        assertTrue(get("api/im/GetChatHistory?fromid=500002&toid=" + ME).toString().contains("周六几点？"));

        host.click(R.id.chat_emoji_iv);
        rowAt(R.id.chat_emoji_rv, 0).performClick();
        EditText et = (EditText) host.view(R.id.chat_et);
        // Tapping the first emoji inserts exactly one animated span into the input box, not plain
        // text.
        assertEquals(1, et.getText().getSpans(0, et.length(), AnimatedImageSpan.class).length);
        send(et.getText().toString());
        host.click(R.id.chat_et);
        // The emoji goes over the wire as a tagged token in the text, not as the image span the
        // input box showed.
        assertTrue(get("api/im/GetChatHistory?fromid=500002&toid=" + ME).toString().contains("[::emoji{微笑}::]"));

        receive("500002", "上午十点");
        assertNotNull(row(R.id.rv_chatList, "上午十点"));

        String hub = page.hub;
        // Pointing the hub at an address nothing answers makes the next poll fail, and the room
        // then shows its reconnecting tip.
        page.hub = "http://127.0.0.1:1/";
        page.poll();
        host.run(200);
        assertEquals("(连接断开,重连中)", ((TextView) host.view(R.id.chat_tip_tv)).getText().toString());
        page.hub = hub;
        page.poll();
        host.run(200);
        // Once a poll succeeds on the real hub again, the tip is cleared to empty text.
        assertEquals("", ((TextView) host.view(R.id.chat_tip_tv)).getText().toString());
    }

    @Test
    public void otherContactsMessageStaysOutAndFailedSendIsResent() throws Exception {
        chatTab();
        openChat("孙丽");
        receive("500005", "这条发给别的会话");
        // The message is from a different contact, so it must not appear in the open conversation.
        assertNull(row(R.id.rv_chatList, "这条发给别的会话"));

        String hub = page.hub;
        page.hub = "http://127.0.0.1:1/";
        send("明天几点开盘？");
        // The long wait gives the send time to give up against the unreachable hub and mark the
        // row as failed.
        host.run(6500);
        View mine = row(R.id.rv_chatList, "明天几点开盘？");
        assertEquals(View.VISIBLE, mine.findViewById(R.id.item_send_error_tv).getVisibility());

        page.hub = hub;
        // Tapping the error marker resends the message, now through the restored hub.
        click(mine, R.id.item_send_error_tv);
        host.run(1600);
        page.run();
        host.run(400);
        assertEquals(View.GONE, row(R.id.rv_chatList, "明天几点开盘？").findViewById(R.id.item_send_error_tv).getVisibility());
        String history = get("api/im/GetChatHistory?fromid=500004&toid=" + ME).toString();
        // `indexOf` and `lastIndexOf` agree only when the text occurs once or not at all, so the
        // resend did not store a second copy.
        assertEquals(history.indexOf("明天几点开盘？"), history.lastIndexOf("明天几点开盘？"));
        // a message that ends in two pictures has fewer text pieces than pictures
        receive("500004", "看[::image[1,1]{MD5:a}::]图[::image[1,1]{MD5:b}::][::image[1,1]{MD5:c}::]");
        // The text between the pictures still shows as its own row text, even though there are
        // fewer text pieces than pictures.
        assertNotNull(row(R.id.rv_chatList, "图"));
    }

    /** Whether v or a view under it shows a picture that Glide loaded from an address holding the name. */
    private static boolean loaded(View v, String name) {
        Object request = v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        if (request instanceof Request && request.toString().contains(name)) {
            return ((Request) request).isComplete();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (loaded(((ViewGroup) v).getChildAt(i), name)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void sendsPictureAndForwardsMessage() throws Exception {
        File png = picture();
        chatTab();
        openChat("李娜");
        host.click(R.id.chat_image_iv);
        host.click(R.id.album_ll);
        pickPicture();
        // The upload is queued as a page call, so waiting for one means the picture was picked and
        // handed on.
        host.runUntil(() -> !page.calls.isEmpty());
        String md5 = ChatActivityHome.getFileMD5(png);
        // The server stores the upload under the file's MD5 as computed by the app's own helper,
        // so both sides must agree on the hash.
        assertNotNull(server.files.get("upload/ChatImImg/" + md5 + ".png"));
        page.run();
        host.run(500);
        // The history stores the picture as an image token that carries the same MD5.
        assertTrue(get("api/im/GetChatHistory?fromid=500002&toid=" + ME).toString().contains("[::image[147,58]{MD5:URI-0;TYPE-png;" + md5 + "}::]"));
        // the bubble loads the picture from the stand-in server (a failed load would show the error drawable)
        host.runUntil(() -> loaded(host.view(R.id.rv_chatList), md5));

        host.click(R.id.chat_et);
        // A long press on the bubble text opens the message popup, whose share item starts
        // forwarding.
        text(row(R.id.rv_chatList, "收到，谢谢！"), "收到，谢谢！").performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_share_send).performClick();
        host.runUntil(() -> row(R.id.recycler_content, "孙丽") != null);
        // The forward list offers other contacts, but never the contact of the current
        // conversation.
        assertNull(row(R.id.recycler_content, "李娜"));
        click(row(R.id.recycler_content, "孙丽"), 0);
        // Forwarding asks for confirmation; the message is only queued after the positive button
        // is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(200);
        page.run();
        host.run(300);
        // The forwarded text lands in the other contact's history once `page.run` has delivered
        // it.
        assertTrue(get("api/im/GetChatHistory?fromid=500004&toid=" + ME).toString().contains("收到，谢谢！"));
    }

    @Test
    public void sendsCardsAndOpensTheirPages() throws Exception {
        chatTab();
        openChat("周杰");
        host.click(R.id.chat_image_iv);
        host.click(R.id.house_ll);
        host.runUntil(() -> host.top() instanceof SendHouseActivityHome && row(R.id.content_rv, "江南府") != null);
        // a house of another site stays out
        host.type(R.id.search_et, "海棠湾");
        host.click(R.id.action_search_tv);
        host.runUntil(() -> row(R.id.content_rv, "江南府") == null);
        assertNull(row(R.id.content_rv, "海棠湾"));
        // Going back and reopening resets the search, so the full list returns for picking.
        host.click(R.id.action_bar_back_iv);
        host.runUntil(() -> host.top() instanceof ChatActivityHome);
        host.click(R.id.house_ll);
        host.runUntil(() -> host.top() instanceof SendHouseActivityHome && row(R.id.content_rv, "江南府") != null);
        click(row(R.id.content_rv, "凤凰城"), 0);
        click(row(R.id.content_rv, "江南府"), 0);
        // Two ticked houses make the counter read 2; both are sent together by `send_tv`.
        assertEquals("2", ((TextView) host.view(R.id.choose_num_tv)).getText().toString());
        host.click(R.id.send_tv);

        host.runUntil(() -> host.top() instanceof ChatActivityHome);
        host.click(R.id.hx_ll);
        host.runUntil(() -> row(R.id.content_rv, "凤凰城") != null);
        host.type(R.id.search_et, "海棠湾");
        host.click(R.id.action_search_tv);
        host.runUntil(() -> row(R.id.content_rv, "凤凰城") == null);
        assertNull(row(R.id.content_rv, "海棠湾"));
        host.type(R.id.search_et, "凤凰城");
        host.click(R.id.action_search_tv);
        host.runUntil(() -> row(R.id.content_rv, "凤凰城") != null);
        click(row(R.id.content_rv, "凤凰城"), 0);
        host.runUntil(() -> host.top() instanceof SendHxHxListActivity && row(R.id.content_rv, "A户型") != null);
        // The layout tabs count on-sale and sold-out layouts separately.
        assertEquals("在售(2)", ((TextView) host.view(R.id.status_ing_tv)).getText().toString());
        assertEquals("售罄(1)", ((TextView) host.view(R.id.status_over_tv)).getText().toString());
        click(row(R.id.content_rv, "A户型"), 0);
        host.click(R.id.send_tv);
        host.runUntil(() -> host.top() instanceof ChatActivityHome);

        host.click(R.id.card_ll);
        host.click(R.id.card_ll3);
        host.runUntil(() -> row(R.id.recycler_content, "出行补贴200元") != null);
        click(row(R.id.recycler_content, "出行补贴200元"), 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(200);
        host.click(R.id.card_ll4);
        host.runUntil(() -> row(R.id.recycler_content, "江南府") != null);
        click(row(R.id.recycler_content, "江南府"), 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(200);
        // Every card sent since the chat opened is still queued on the page, so this count pins
        // how many cards are waiting before delivery.
        assertEquals(6, page.calls.size());
        page.run();
        host.run(500);

        String history = get("api/im/GetChatHistory?fromid=500005&toid=" + ME).toString();
        // Each card kind is stored with its own `msgtype`, and every one must reach the contact's
        // history.
        for (String card : new String[]{"\"msgtype\":2", "\"msgtype\":5", "\"msgtype\":6", "\"msgtype\":7", "\"msgtype\":8"}) {
            assertTrue(card, history.contains(card));
        }
        host.click(R.id.chat_et);
        // One card shows the seed account's own net name, read from the server store rather than
        // written into the test.
        String me = server.store().accountByPhone("13800138000").NetName;
        for (String shown : new String[]{"江南府", "A户型", me, "出行补贴200元", "￥5000元"}) {
            assertNotNull(shown, row(R.id.rv_chatList, shown));
        }
        // a card 周杰 sends shows on the left and opens its page
        JsonObject card = get("api/im/GetHouseCards?pageindex=1&pagesize=10").getAsJsonObject("Content")
                .getAsJsonArray("modelList").get(2).getAsJsonObject();
        // The card JSON arrives as the message text with an extra trailing argument, and the room
        // renders it as a house card on the left.
        page.hub("500005", "sendMsg", ME, "", " ", card.toString(), "2024-06-01 10:00:00", "2");
        page.poll();
        host.run(400);
        click(row(R.id.rv_chatList, "滨江苑"), R.id.item_chat_left_house_ll);
        host.runUntil(() -> host.top() instanceof WebActivity);
        // Tapping the card opens a web page whose `url` extra is the card's `link` field,
        // unchanged.
        assertEquals(card.get("link").getAsString(), host.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void reportsContactWithPicture() throws Exception {
        picture();
        chatTab();
        openChat("高静");
        host.click(R.id.feedback_tv);
        host.runUntil(() -> host.top() instanceof FeedbackActivity);
        assertEquals("高静", ((TextView) host.view(R.id.name_tv)).getText().toString());
        host.type(R.id.edit_view, "发广告");
        host.click(R.id.submit_tv);
        // A three-character description is refused with a toast, and the screen stays open.
        assertEquals("请描述具体信息，不少于15个字符", ShadowToast.getTextOfLatestToast());

        // The first slot of the image grid opens the picture picker.
        rowAt(R.id.dp_edit_img_rv, 0).performClick();
        pickPicture();
        host.type(R.id.edit_view, "该用户多次发送与购房无关的广告信息，影响正常沟通。");
        host.click(R.id.submit_tv);
        host.runUntil(() -> host.top() instanceof ChatActivityHome);
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
        List<JsonObject> reports = ChatEndpoints.of(server.store()).feedback;
        JsonObject report = reports.get(reports.size() - 1);
        assertEquals("该用户多次发送与购房无关的广告信息，影响正常沟通。", report.get("Content").getAsString());
        // The report's source ends with the target user's id and nickname, taken from the open
        // conversation.
        assertTrue(report.get("Source").getAsString().endsWith("目标用户id 500011，目标用户昵称：高静"));
        String url = report.get("ImgPath").getAsString();
        // The part of the image URL after `f=` names the file the home server stored.
        assertNotNull(url, server.home.files.get(url.substring(url.indexOf("f=") + 2)));
    }

    /** Pulls the chat list down from its top. */
    private void pull() {
        // Scrolling to position 0 first puts the list at its top, which a pull needs before it
        // will refresh.
        rowAt(R.id.rv_chatList, 0);
        View list = host.view(R.id.rv_chatList);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Moves go from 10 to 1530 in 80-pixel steps, 20 in all, followed by the release at 1600.
        // All events share the down time `t`.
        for (int y = 10; y <= 1600; y += 80) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 1600, 0));
        // The pause gives the refresh time to load the older page before the caller checks for it.
        host.run(500);
    }
}
