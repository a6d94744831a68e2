package pelvevio.zpchat.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司工具
 */
public class ToastUtil {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void show(Context context, String msg) {
        showShort(context, msg);
    }
}
