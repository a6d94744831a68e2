package pelvevio.zpchat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the host's part for the app under Robolectric: starts the activities and services the app asks
 * for, keeps the back stack (pausing the one below, resuming it when the top finishes, handing results
 * back), and runs the main looper while network replies arrive on it. It clicks nothing by itself.
 */
public class AppHost {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    private final List<String> pictures = new ArrayList<>();

    public Activity launch(Class<? extends Activity> cls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        intent.setAction(Intent.ACTION_MAIN);
        start(intent, -1);
        return top();
    }

    /**
     * A user's first start: the terms agreed, then the seed account logged in with its password on the
     * login screen; returns when the main screen is up.
     */
    public Activity startLoggedIn(String phone, String password) {
        launch(pelvevio.zpchat.activity.start.StartActivity.class);
        run(100);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        runUntil(() -> top() instanceof pelvevio.zpchat.activity.login.LoginActivity);
        type(pelvevio.zpchat.R.id.login_account_et, phone);
        type(pelvevio.zpchat.R.id.login_password_et, password);
        click(pelvevio.zpchat.R.id.login_submit_tv);
        runUntil(() -> top() instanceof pelvevio.zpchat.activity.MainActivityHome);
        run(500);
        return top();
    }

    /** Types into the view with that id on the top screen. */
    public void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** Clicks the view with that id on the top screen (or its showing dialog). */
    public void click(int id) {
        View v = view(id);
        if (!v.performClick()) {
            throw new AssertionError("nothing handled the click on " + v.getResources().getResourceEntryName(id));
        }
        step();
    }

    /** The view with that id in a showing dialog or on the top screen, once it is there (at most 15 s). */
    public View view(int id) {
        long end = System.currentTimeMillis() + 15000;
        View v;
        while ((v = find(id)) == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id)
                        + " on\n" + screen());
            }
            step();
        }
        return v;
    }

    private View find(int id) {
        for (Dialog dialog : dialogs()) {
            View v = dialog.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return top() == null ? null : top().findViewById(id);
    }

    /**
     * A PNG of that size at the root of external storage, listed (newest first) in the MediaStore that
     * the image picker reads.
     */
    public File picture(String name, int width, int height) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        if (pictures.isEmpty()) {
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
                @Override
                public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                    MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                    for (String path : pictures) {
                        cursor.addRow(new Object[]{path});
                    }
                    return cursor;
                }

                @Override
                public boolean onCreate() {
                    return true;
                }

                @Override
                public String getType(Uri uri) {
                    return null;
                }

                @Override
                public Uri insert(Uri uri, ContentValues values) {
                    return null;
                }

                @Override
                public int delete(Uri uri, String selection, String[] args) {
                    return 0;
                }

                @Override
                public int update(Uri uri, ContentValues values, String selection, String[] args) {
                    return 0;
                }
            });
        }
        pictures.add(0, file.getPath());
        return file;
    }

    /** On the image picker: ticks the pictures at those places of its grid and, in multi mode, taps done. */
    public void pick(int... positions) {
        runUntil(() -> top() instanceof com.lzy.imagepicker.ui.ImageGridActivity
                && ((GridView) find(top().getWindow().getDecorView(), v -> v instanceof GridView)).getChildCount() == pictures.size());
        GridView grid = (GridView) find(top().getWindow().getDecorView(), v -> v instanceof GridView);
        for (int position : positions) {
            grid.performItemClick(grid.getChildAt(position), position, position);
        }
        View done = find(top().getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("完成("));
        if (done != null) {
            done.performClick();
        }
        step();
    }

    /** Clicks the shown view with exactly that text in the newest showing dialog that has one, else on the top screen. */
    public void clickText(String text) {
        Predicate<View> match = v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text);
        View found = null;
        for (Dialog dialog : dialogs()) {
            found = found != null ? found : find(dialog.getWindow().getDecorView(), match);
        }
        found = found != null ? found : find(top().getWindow().getDecorView(), match);
        if (found == null || !found.performClick()) {
            throw new AssertionError("nothing to click with the text " + text + " on\n" + screen());
        }
        step();
    }

    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The system recreates the top screen from its saved state, as after a rotation, then runs the app. */
    public void recreate() {
        stack.get(stack.size() - 1).recreate();
        step();
    }

    /** The activity on top, or null when all have finished. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the app for the given time: the looper, the started activities and services, finishing ones. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the app until the condition holds (at most 15 s). */
    public void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; the screen is:\n" + screen());
            }
            step();
        }
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        follow();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            // the started activities are recorded for the whole app; the one on top started them
            ShadowActivity.IntentForResult next = top() == null ? null : shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) {
                start(next.intent, next.requestCode);
                changed = true;
            }
            Intent service;
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                startService(service);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    finish(i);
                    changed = true;
                    break;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            return; // an outside app (dialer, browser, settings): not part of this app
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(c);
        requestCodes.add(requestCode);
        c.setup();
    }

    private void startService(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            for (ServiceController<? extends Service> s : services) {
                if (s.get().getClass() == cls) {
                    s.withIntent(intent).startCommand(0, 1);
                    return;
                }
            }
            ServiceController<? extends Service> s = Robolectric.buildService(cls, intent);
            services.add(s);
            s.create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The system stops the running service of the class (as when it kills it), then runs the app. */
    public void kill(Class<? extends Service> cls) {
        for (ServiceController<? extends Service> s : services) {
            if (cls.isInstance(s.get())) {
                services.remove(s);
                s.destroy();
                break;
            }
        }
        step();
    }

    /** The running service of the class, or null. */
    public <T extends Service> T service(Class<T> cls) {
        for (ServiceController<? extends Service> s : services) {
            if (cls.isInstance(s.get())) {
                return cls.cast(s.get());
            }
        }
        return null;
    }

    private void finish(int index) {
        ActivityController<? extends Activity> c = stack.remove(index);
        int requestCode = requestCodes.remove(index);
        boolean wasTop = index == stack.size();
        Activity finished = c.get();
        c.pause().stop().destroy();
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (requestCode >= 0) {
                ShadowActivity shadowFinished = shadowOf(finished);
                shadowOf(below.get()).receiveResult(new Intent(finished.getIntent()),
                        shadowFinished.getResultCode(), shadowFinished.getResultIntent());
            }
            below.restart().resume();
        }
    }

    /** The showing dialogs over the top screen (a dialog of a screen below it is hidden with it), newest first. */
    public List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == top())) {
                shown.add(0, dialog);
            }
        }
        return shown;
    }

    /** The screen as a user sees it: the top activity, its visible texts, a showing dialog's texts and the last toast. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("activity: ").append(top == null ? "(none)" : top.getClass().getName()).append('\n');
        if (top != null) {
            texts(top.getWindow().getDecorView(), out);
        }
        for (Dialog dialog : dialogs()) {
            out.append("dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            out.append("toast: ").append(toast).append('\n');
        }
        return out.toString();
    }

    /** Every shown text under the view, in layout order. */
    public static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append("  ").append(text.toString().trim().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
