package pelvevio.zpchat.chat;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import pelvevio.zpchat.AppHost;
import pelvevio.zpchat.R;
import pelvevio.zpchat.ServerTest;
import pelvevio.zpchat.activity.chatroom.ChatActivityHome;
import pelvevio.zpchat.service.ChatService;

/** Base of the chat tab's tests: the seed user logged in on the chat tab, the page played by {@link ChatPage}. */
abstract class ChatTest extends ServerTest {

    /** The seed user's IM id (PassUID2). */
    static final String ME = "100001";

    AppHost host;
    ChatPage page;

    void chatTab() throws Exception {
        host = new AppHost();
        host.startLoggedIn("13800138000", "zp123456");
        page = new ChatPage(host.service(ChatService.class));
        host.click(R.id.main_bottom_chat_ll);
        host.runUntil(() -> rowAt(R.id.message_recyclerview, 1) != null);
    }

    /** Opens the conversation with the contact from the chat tab; returns when its history shows. */
    void openChat(String name) {
        click(row(R.id.message_recyclerview, name), R.id.item_contacts_ll);
        host.runUntil(() -> host.top() instanceof ChatActivityHome && rowAt(R.id.rv_chatList, 1) != null);
    }

    /** Types and sends a chat message; the page sends it on. */
    void send(String text) throws Exception {
        host.type(R.id.chat_et, text);
        host.run(200);
        host.click(R.id.bottom_send_tv);
        page.run();
        host.run(400);
    }

    /** Another user's page sends {@code text} to the seed user, whose page polls for it. */
    void receive(String from, String text) throws Exception {
        page.hub(from, "sendMsg", ME, "", " ", text, "2024-06-01 10:00:00");
        page.poll();
        host.run(400);
    }

    /** An image in the device's gallery, with the permissions to read it. */
    static File picture() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "room.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        File png;
        try (Cursor c = resolver.query(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values),
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            png = new File(c.getString(0));
        }
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return png;
    }

    /** In the picker the app opened: ticks the first picture and taps done. */
    void pickPicture() {
        host.runUntil(() -> host.top() instanceof ImageGridActivity);
        host.runUntil(() -> find(host.top().getWindow().getDecorView(), GridView.class).getChildCount() > 0);
        GridView grid = find(host.top().getWindow().getDecorView(), GridView.class);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        clickText("完成");
    }

    @After
    public void closePage() {
        if (page != null) {
            page.close();
        }
    }

    /**
     * The row of the list (a RecyclerView or AdapterView with that id on the top screen or its
     * dialog) that shows the text, scrolled into view; null when no row shows it.
     */
    View row(int listId, String text) {
        ViewGroup list = (ViewGroup) shown(listId);
        int count = list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount()
                : list instanceof AdapterView ? ((AdapterView<?>) list).getCount() : 0;
        for (int i = 0; i < count; i++) {
            if (list instanceof RecyclerView) {
                ((RecyclerView) list).scrollToPosition(i);
            } else {
                ((AdapterView<?>) list).setSelection(i);
            }
            host.run(0);
            for (int j = 0; j < list.getChildCount(); j++) {
                if (shows(list.getChildAt(j), text)) {
                    return list.getChildAt(j);
                }
            }
        }
        return null;
    }

    /** The view with that id on the top screen or its dialog, or null. */
    View shown(int id) {
        try {
            return host.view(id);
        } catch (AssertionError e) {
            return null;
        }
    }

    /** The row at that adapter position of the RecyclerView, scrolled into view. */
    View rowAt(int listId, int position) {
        RecyclerView list = (RecyclerView) host.view(listId);
        list.scrollToPosition(position);
        host.run(0);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static boolean shows(View v, String text) {
        return text(v, text) != null;
    }

    /** The shown TextView under v whose text holds the text, or null. */
    static TextView text(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = text(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Taps the row showing the text in the AdapterView with that id. */
    void pick(int listId, String text) {
        AdapterView<?> list = (AdapterView<?>) host.view(listId);
        View row = row(listId, text);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        host.run(200);
    }

    /** Taps the item showing the text in the popup menu last shown. */
    void popupItem(String text) {
        ((View) text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text).getParent()).performClick();
        host.run(200);
    }

    /** Clicks the shown text on the top screen. */
    void clickText(String text) {
        text(host.top().getWindow().getDecorView(), text).performClick();
        host.run(200);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return (T) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    void click(View v, int id) {
        (id == 0 ? v : v.findViewById(id)).performClick();
        host.run(100);
    }

    /** A GET of the stand-in server, e.g. "api/im/GetContactHistory?id=100001". */
    static JsonObject get(String pathAndQuery) throws Exception {
        return ChatPage.request("GET", server.url() + "/" + pathAndQuery, null).getAsJsonObject();
    }
}
