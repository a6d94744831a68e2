/*
 * Two tests drive the conversation list through the app host. Each outcome is checked both on
 * screen and in the contact history the test server returns from api/im/GetContactHistory. The
 * first test pins, unpins and deletes rows. The second delivers a message, follows its
 * notification and unread marks until the chat is read, then kills the chat service and waits for
 * a new instance.
 */
package pelvevio.zpchat.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.MainActivityHome;
import pelvevio.zpchat.dao.SharePreferenceUtil;
import pelvevio.zpchat.service.ChatService;
import pelvevio.zpchat.service.RemoteService;

/** The conversation list; notifications, the unread dot and the chat service kept alive. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsTest extends ChatTest {

    @Test
    public void listPagesPinsUnpinsAndDeletes() throws Exception {
        chatTab();
        // Once the chat tab is open, the saved emoticon list must hold exactly two empty objects;
        // the stored JSON is compared as literal text.
        assertEquals("[{},{}]", SharePreferenceUtil.getSPString(host.top(), "list<Emoticon>", ""));
        // the 12th conversation comes with the second page
        host.runUntil(() -> row(R.id.message_recyclerview, "访客1a7e") != null);

        // The test expects the pinned row at adapter position 1, so the wait polls that position
        // rather than the top row.
        click(row(R.id.message_recyclerview, "何平"), R.id.item_contacts_top);
        host.runUntil(() -> shows(rowAt(R.id.message_recyclerview, 1), "何平"));
        // The server history must list the pinned contact first with totop true, which shows the
        // tap reached the server and not only the adapter.
        JsonArray list = get("api/im/GetContactHistory?id=" + ME).getAsJsonArray("Content");
        assertEquals("何平", list.get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(list.get(0).getAsJsonObject().get("totop").getAsBoolean());

        click(row(R.id.message_recyclerview, "何平"), R.id.item_contacts_top);
        host.runUntil(() -> !shows(rowAt(R.id.message_recyclerview, 1), "何平"));
        // After unpinning, no history entry may carry totop true; this is matched on the raw JSON
        // text, so it depends on that exact spacing.
        assertFalse(get("api/im/GetContactHistory?id=" + ME).toString().contains("\"totop\":true"));

        click(row(R.id.message_recyclerview, "许涛"), R.id.item_contacts_delete);
        // The expected end state is the row's absence, so a fixed run is used and the assertion
        // checks it once afterwards.
        host.run(500);
        assertNull(row(R.id.message_recyclerview, "许涛"));
        // size=20 asks for a larger page, so a deleted contact further down the history would
        // still be caught.
        assertFalse(get("api/im/GetContactHistory?id=" + ME + "&size=20").toString().contains("许涛"));
    }

    @Test
    public void receivedMessageNotifiesMarksUnreadAndServiceComesBack() throws Exception {
        chatTab();
        ChatService service = host.service(ChatService.class);
        // The chat service must run in the foreground, which Robolectric records as a foreground
        // notification, and the remote service must be running alongside it.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertNotNull(host.service(RemoteService.class));
        NotificationManager nm = (NotificationManager) host.top().getSystemService(Context.NOTIFICATION_SERVICE);
        // Counting the existing notifications first lets the next check demand exactly one new
        // notification.
        int shown = shadowOf(nm).size();

        receive("500003", "合同明天签");
        assertEquals(shown + 1, shadowOf(nm).size());
        // The new notification sits at index shown, the first one after those counted; its
        // PendingIntent must carry change_page "1".
        Intent open = shadowOf(shadowOf(nm).getAllNotifications().get(shown).contentIntent).getSavedIntent();
        assertEquals("1", open.getStringExtra("change_page"));
        assertEquals(View.VISIBLE, host.view(R.id.bottom_chat_dot_view).getVisibility());
        host.runUntil(() -> row(R.id.message_recyclerview, "合同明天签") != null);
        TextView unread = row(R.id.message_recyclerview, "合同明天签").findViewById(R.id.img_contacts_unread);
        assertEquals("1", unread.getText().toString());

        openChat("王总");
        host.click(R.id.chat_back_rl);
        host.runUntil(() -> host.top() instanceof MainActivityHome);
        // Opening and leaving the chat hides the bottom dot and sets unReadCount to 0 on the
        // server, while the last message and its type stay.
        assertEquals(View.GONE, host.view(R.id.bottom_chat_dot_view).getVisibility());
        assertTrue(get("api/im/GetContactHistory?id=" + ME).toString().contains("\"lastMsg\":\"合同明天签\",\"msgtype\":1,\"contactDate\":\"2024-06-01 10:00:00\",\"unReadCount\":0"));

        // Killing the service must bring back a ChatService, and assertNotSame rules out the old
        // object still being reported.
        host.kill(ChatService.class);
        host.runUntil(() -> host.service(ChatService.class) != null);
        assertNotSame(service, host.service(ChatService.class));
    }
}
