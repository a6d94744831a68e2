package pelvevio.zpchat.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pelvevio.zpchat.AppHost;
import pelvevio.zpchat.ServerTest;

/**
 * The Home-tab tests: the seed account logged in on the main screen, a media store on the device, and
 * the steps these screens need (popups, list rows, the picture picker). The screen is a phone's, tall
 * enough for the editors' picture grids.
 */
@Config(qualifiers = "w360dp-h760dp", shadows = DeviceBitmapFactory.class)
abstract class HomeTest extends ServerTest {

    static final int PASS_ID = 100001;

    AppHost host;
    DeviceMedia media;

    /** As on a device, a file that is no image decodes to null (Robolectric makes up a bitmap). */
    @Before
    public void installMedia() {
        media = DeviceMedia.install();
        ShadowBitmapFactory.setAllowInvalidImageData(false);
    }

    void start() {
        host = new AppHost();
        host.startLoggedIn("13800138000", "zp123456");
    }

    /** The view with the id in the showing popup window, once it shows. */
    View popupView(int id) {
        host.runUntil(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && popup.getContentView().findViewById(id) != null;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    void clickPopup(int id) {
        popupView(id).performClick();
        host.run(100);
    }

    /** Brings the list's row at the adapter position into view and clicks its child view (0: the row). */
    void clickRow(RecyclerView list, int position, int childId) {
        list.scrollToPosition(position);
        host.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        host.run(100);
    }

    /** Clicks (the child view of) the list's first row that shows a text starting with the prefix. */
    void clickRow(RecyclerView list, String prefix, int childId) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            list.scrollToPosition(position);
            host.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
            if (withText(list.findViewHolderForAdapterPosition(position).itemView, prefix) != null) {
                clickRow(list, position, childId);
                return;
            }
        }
        throw new AssertionError("no row " + prefix);
    }

    /** On the picture picker: ticks the pictures at the positions and confirms. */
    void pick(int... positions) {
        host.runUntil(() -> host.top() instanceof ImageGridActivity && find(GridView.class).getCount() > 0);
        GridView grid = find(GridView.class);
        for (int p : positions) {
            grid.performItemClick(null, p, p);
        }
        withText("完成").performClick();
        host.run(100);
    }

    /** The first view of the class on the top screen. */
    <T extends View> T find(Class<T> cls) {
        return find(host.top().getWindow().getDecorView(), cls);
    }

    static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text view on the top screen whose text starts with the prefix. */
    TextView withText(String prefix) {
        return withText(host.top().getWindow().getDecorView(), prefix);
    }

    static TextView withText(View view, String prefix) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Answers the activity's open permission request as the system's permission screen does. */
    void answerPermissions(Activity activity, boolean grant) throws Exception {
        host.run(200);
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[ask.requestedPermissions.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", ask.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        Method dispatch = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, Intent.class);
        dispatch.setAccessible(true);
        dispatch.invoke(activity, ask.requestCode, data);
        host.run(200);
    }

    /** Clicks the button with the label in a showing dialog. */
    void clickDialogButton(String label) {
        java.util.List<Button> all = new java.util.ArrayList<>();
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                buttons(dialog.getWindow().getDecorView(), all);
            }
        }
        for (Button b : all) {
            if (b.getText().toString().equals(label)) {
                b.performClick();
                host.run(100);
                return;
            }
        }
        throw new AssertionError("no button " + label + " on\n" + host.screen());
    }

    private static java.util.List<Button> buttons(View view, java.util.List<Button> out) {
        if (view instanceof Button) {
            out.add((Button) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                buttons(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The server's dynamic with the title, or null. */
    static JsonObject news(String title) {
        for (JsonObject n : server.home.news) {
            if (n.get("NewsTitle").getAsString().equals(title)) {
                return n;
            }
        }
        return null;
    }
}
