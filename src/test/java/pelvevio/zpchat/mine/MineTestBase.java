package pelvevio.zpchat.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import pelvevio.zpchat.AppHost;
import pelvevio.zpchat.R;
import pelvevio.zpchat.ServerTest;
import pelvevio.zpchat.adapter.mine.IntegralActivity;
import pelvevio.zpchat.fragment.MyselfFragment;

import stubserver.Account;

/** Helpers of the Mine-tab tests: own accounts, list rows found by their text, picture files. */
abstract class MineTestBase extends ServerTest {

    static final String SEED = "13800138000";
    static final String PASSWORD = "zp123456";

    AppHost host = new AppHost();

    /** An approved account of the test's own (for tests that change what the seed account shows). */
    static Account account(String phone) {
        synchronized (server.store()) {
            Account a = server.store().accountByPhone(phone);
            if (a == null) {
                a = server.store().addAccount(phone, PASSWORD);
                a.ZygwAuProgress = 0;
            }
            return a;
        }
    }

    static JsonObject mine(String phone) {
        synchronized (server.store()) {
            return server.mine.of(server.store().accountByPhone(phone));
        }
    }

    /** Adds a valid points record to the account on the server. */
    static void givePoints(String phone, int points, String reason) {
        JsonObject record = new JsonObject();
        record.addProperty("Integral", points);
        record.addProperty("State", 1);
        record.addProperty("Reason", reason);
        mine(phone).getAsJsonArray("points").add(record);
    }

    /** Logs in and opens the Mine tab. */
    void startMine(String phone) {
        host.startLoggedIn(phone, PASSWORD);
        host.click(R.id.main_bottom_mine_ll);
    }

    /** Logs in with an account of its own holding the points and opens the points mall. */
    Account openMall(String phone, int points) {
        Account a = account(phone);
        givePoints(phone, points, "上传楼盘资料");
        startMine(phone);
        clickMine(R.id.points_mall_ll);
        host.runUntil(() -> host.top() instanceof IntegralActivity);
        return a;
    }

    /** Clicks the view with that id on the Mine tab. */
    void clickMine(int id) {
        page(MyselfFragment.class).findViewById(id).performClick();
        host.run(100);
    }

    /** The text of the view with that id on the Mine tab. */
    String mineText(int id) {
        return ((TextView) page(MyselfFragment.class).findViewById(id)).getText().toString();
    }

    /** Waits for the text on the screen. */
    void see(String text) {
        host.runUntil(() -> host.screen().contains(text));
    }

    /** The view of the top activity's fragment of that class. */
    View page(Class<? extends Fragment> cls) {
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " on\n" + host.screen());
    }

    /** The list row under root that shows the text, once it is there. */
    View row(View root, String text) {
        View[] found = new View[1];
        host.runUntil(() -> (found[0] = row(root, text, null)) != null);
        return found[0];
    }

    static View row(View view, String text, View item) {
        if (view.getParent() instanceof RecyclerView) {
            item = view;
        }
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().trim().equals(text)) {
            return item;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text, item);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view with that id in the row showing the text (the row itself for 0). */
    void click(View root, String text, int id) {
        View row = row(root, text);
        (id == 0 ? row : row.findViewById(id)).performClick();
        host.run(300);
    }

    /** Scrolls down the list (at its end the next page is asked for) until the row showing the text is there. */
    View scrollTo(RecyclerView list, String text) {
        host.runUntil(() -> {
            list.scrollBy(0, list.getHeight() / 2);
            return row(list, text, null) != null;
        });
        return row(list, text, null);
    }

    /** Flips the switch with that id on the top screen. */
    void toggle(int id) {
        host.view(id).performClick();
        host.run(300);
    }

    /** Plays the image picker's part: the user picks the file. */
    void pick(File file) {
        host.runUntil(() -> host.top() instanceof ImageGridActivity);
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        host.top().setResult(Activity.RESULT_OK, new Intent().putExtra("extra_result_items", items));
        back();
    }

    /** Closes the top screen and waits for the one below. */
    void back() {
        host.top().finish();
        host.run(300);
    }

    /** A small picture file in external storage. */
    static File picture(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
