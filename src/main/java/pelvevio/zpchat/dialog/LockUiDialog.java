package pelvevio.zpchat.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Blocks the screen while a request runs: a spinner with a line saying what is being done. It can't
 * be cancelled by the user; the caller dismisses it when the request ends.
 */
public class LockUiDialog extends BaseDialog {

    private final TextView contentTv;

    public LockUiDialog(Context context, int themeResId) {
        super(context, themeResId);
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (20 * dp);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * dp);
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        contentTv = new TextView(context);
        contentTv.setTextColor(Color.WHITE);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentTv.setPadding(0, (int) (10 * dp), 0, 0);
        layout.addView(contentTv);
        setContentView(layout);
        setCancelable(false);
    }

    public void setContentText(String text) {
        contentTv.setText(text);
    }
}
