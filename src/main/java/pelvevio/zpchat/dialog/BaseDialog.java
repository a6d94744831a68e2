/*
 * Dialog base whose constructor takes an optional theme, and whose static helpers reposition a
 * dialog's window and can change how much it dims the screen behind it.
 */
package pelvevio.zpchat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int... themeResId) {
        // Only the first vararg is used; with none, 0 selects the context's default dialog theme.
        super(context, themeResId.length > 0 ? themeResId[0] : 0);
    }

    public static void setLayoutGravity(Dialog dialog) {
        setLayoutGravity( dialog,  Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }
    /**
     * dimAmount runs from 0, no dimming, to 1, fully dark; values after the first are ignored.
     */
    public static void setLayoutGravity(Dialog dialog, int gravity,  float... value) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        if (value.length > 0) {
            params.dimAmount = value[0];
        }

        window.setAttributes(params);

    }
    protected Dialog self() {
        return this;
    }
}
