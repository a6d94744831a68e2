package pelvevio.zpchat.find;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pelvevio.zpchat.AppHost;
import pelvevio.zpchat.R;
import pelvevio.zpchat.ServerTest;

/** The Find tab tests' start and the user's taps on list rows and the map. */
abstract class FindTest extends ServerTest {

    final AppHost host = new AppHost();

    /** Logs the seed account in and opens the Find tab once its site list has come. */
    void openFindTab() {
        host.startLoggedIn("13800138000", "zp123456");
        host.click(R.id.main_bottom_news_ll);
        host.runUntil(() -> host.screen().contains("我的积分：1280"));
    }

    /** The back key on the top screen; returns when the screen below is back. */
    void back() {
        android.app.Activity top = host.top();
        top.onBackPressed();
        host.runUntil(() -> host.top() != top);
    }

    /** Taps the shown text on the top screen: the text itself if it takes taps, else its list row. */
    void clickText(String text) {
        row(text).performClick();
        host.run(100);
    }

    /** The view showing exactly this text if it takes taps, else its list row (or the text). */
    View row(String text) {
        View shown = find(host.top().getWindow().getDecorView(), text);
        if (shown == null) {
            throw new AssertionError("no \"" + text + "\" on\n" + host.screen());
        }
        View v = shown;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v.hasOnClickListeners() || v.getParent() instanceof RecyclerView ? v : shown;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger tap on the view at (x, y). */
    void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.run(100);
    }
}
