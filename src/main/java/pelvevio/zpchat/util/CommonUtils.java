/*
 * Small helpers for views, text formatting, toasts, dialogs, resources and preference caching.
 * Most view setters return quietly on a null view, and the setters that take boolean varargs treat
 * a missing argument as false.
 */
package pelvevio.zpchat.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.Collection;
import java.util.Map;

import pelvevio.zpchat.dao.SharePreferenceUtil;

/**
 * 通用工具（HomeBaseActivity 等的工具方法都转到这里）
 */
public class CommonUtils {

    /**
     * null, an empty CharSequence, collection, map or array.
     */
    public static boolean isEmpty(Object o) {
        // A primitive array such as an empty int[] is not an Object[], so it counts as non-empty,
        // as does any other type.
        if (o == null) return true;
        if (o instanceof CharSequence) return ((CharSequence) o).length() == 0;
        if (o instanceof Collection) return ((Collection<?>) o).isEmpty();
        if (o instanceof Map) return ((Map<?, ?>) o).isEmpty();
        if (o instanceof Object[]) return ((Object[]) o).length == 0;
        return false;
    }

    public static void toast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * String.format without a locale uses the default locale, so the decimal mark can follow the
     * device setting.
     */
    public static String format(String format, Object... p) {
        return String.format(format, p);
    }

    /**
     * 保留小数，默认两位
     */
    public static String formatDouble(double d, int... decimal) {
        // Only the first extra argument counts: formatDouble(3.14159) gives "3.14" and
        // formatDouble(2.5, 0) gives "3", since the formatter rounds half up.
        int n = decimal.length > 0 ? decimal[0] : 2;
        return String.format("%." + n + "f", d);
    }

    /**
     * 传 true 显示，不传（或 false）隐藏（GONE）
     */
    public static void setViewVisible(View view, boolean... visible) {
        if (view == null) return;
        view.setVisibility(visible.length > 0 && visible[0] ? View.VISIBLE : View.GONE);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        if (view == null) return;
        view.setOnClickListener(listener);
    }

    public static void setViewSelect(View view, boolean... selected) {
        if (view == null) return;
        // With no argument the view is unselected; setViewEnable likewise disables it.
        view.setSelected(selected.length > 0 && selected[0]);
    }

    public static void setText(TextView tv, CharSequence text) {
        if (tv == null) return;
        tv.setText(text);
    }

    public static void setViewEnable(View view, boolean... enable) {
        if (view == null) return;
        view.setEnabled(enable.length > 0 && enable[0]);
    }

    /**
     * 键值对存入（或单个键删除）SharedPreferences
     */
    public static boolean cache(Context context, Object... data) {
        return SharePreferenceUtil.cache(context, data);
    }

    /**
     * 以布局创建对话框，match_parent 为 true 时宽度铺满
     */
    public static Dialog createDialog(Context context, int layout, int style, boolean... match_parent) {
        return createDialog(context, inflateView(context, layout), style, match_parent);
    }

    public static Dialog createDialog(Context context, View view, int style, boolean... match_parent) {
        Dialog dialog = new Dialog(context, style);
        dialog.setContentView(view);
        // Without the flag the window keeps the size its style gives it; with it, the width
        // matches the parent and the height wraps the content.
        if (match_parent.length > 0 && match_parent[0]) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    public static View inflateView(Context context, int res, ViewGroup... parent) {
        // attachToRoot is false, so the parent only supplies layout params for the root and the
        // view comes back unattached; with no parent, the root's layout_* attributes are dropped.
        return LayoutInflater.from(context).inflate(res, parent.length > 0 ? parent[0] : null, false);
    }

    public static float getDimen_(Context context, int id) {
        // getDimension returns the size already converted to pixels, as a float.
        return context.getResources().getDimension(id);
    }

    public static Drawable getDrawable_(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static int getColor_(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * 文字控件设置文字颜色，其他控件设置背景色
     */
    public static void setViewColor(View view, int color) {
        if (view == null) return;
        // Buttons and EditTexts are TextViews too, so they get a text color, not a background.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else {
            view.setBackgroundColor(color);
        }
    }

    public static void setViewColorRes(View view, int color) {
        if (view == null) return;
        // Here color is a color resource id, resolved with the view's own context.
        setViewColor(view, ContextCompat.getColor(view.getContext(), color));
    }
}
