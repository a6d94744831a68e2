/*
 * Hides and shows the soft keyboard through InputMethodManager and guesses whether it is showing
 * from the window's visible frame. It also records the keyboard height once into shared
 * preferences under "KeyboardHeight", through a layout listener.
 */
package pelvevio.zpchat.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import pelvevio.zpchat.dao.SharePreferenceUtil;

public class KeyboardUtil {

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view's window token tells the input method which window to hide the keyboard
            // for; the flag 0 adds no options.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    public static boolean isKeyboardShowing(Activity context) {
        int decorHeight = context.getWindow().getDecorView().getHeight();
        Rect r = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int visibleBottom = r.bottom;
        // The keyboard counts as showing when the visible bottom falls below two thirds of the
        // decor height. For example, with a decor height of 1920 the limit is 1280, so a visible
        // bottom of 1000 gives true and 1800 gives false.
        return decorHeight * 2 / 3 > visibleBottom;
    }

    public static void initKeyboardHeight(final Activity activity, final EditText editText) {
        // The listener is never removed, so it runs on every layout. Once a height is stored, each
        // run only reads the preference.
        editText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int kHeight = SharePreferenceUtil.getInt(activity, "KeyboardHeight", 0);
                //尚未记录键盘高度时才计算
                if (kHeight == 0) {
                    Rect r = new Rect();
                    //获取当前界面可视部分
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    //获取屏幕的高度
                    int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();
                    //获取键盘高度
                    int heightDifference = screenHeight - r.bottom;
                    // Nothing is stored unless the keyboard is judged to be showing, so a later
                    // layout tries again.
                    if (heightDifference > 0 && isKeyboardShowing(activity)) {
                        SharePreferenceUtil.setInt(activity, "KeyboardHeight", heightDifference);
                    }
                }
            }
        });
    }

    /**
     * 显示软键盘
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view is focused first, because the input method only attaches to a focused view.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }
}
