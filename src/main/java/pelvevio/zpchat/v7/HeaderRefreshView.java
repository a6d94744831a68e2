/*
 * Pull-to-refresh header for RecyclerViewWrap: a spinner and a line of text telling the user to
 * pull, to release, or that the list is refreshing.
 */
package pelvevio.zpchat.v7;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class HeaderRefreshView extends LinearLayout {

    static final int STATE_PULL = 1;
    static final int STATE_RELEASE = 2;
    static final int STATE_REFRESHING = 3;

    private final ProgressBar progressBar;
    private final TextView textView;

    public HeaderRefreshView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(View.GONE);
        addView(progressBar);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding(20, 0, 0, 0);
        addView(textView);
        setState(STATE_PULL);
    }

    void setState(int state) {
        progressBar.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.GONE);
        if (state == STATE_REFRESHING) {
            textView.setText("正在刷新...");
        } else if (state == STATE_RELEASE) {
            textView.setText("释放立即刷新");
        } else {
            textView.setText("下拉刷新");
        }
    }
}
