/*
 * List footer that shows the list's state: 1 empty, 2 loading more, 3 load error (tap to retry),
 * 4 everything loaded. Taps in the empty, error and end states go to the OnFooterViewClickListener.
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

public class FooterStatusView extends LinearLayout implements View.OnClickListener {

    private static final int STATUS_EMPTY = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_ERROR = 3;
    private static final int STATUS_END = 4;

    private final ProgressBar progressBar;
    private final TextView textView;
    private int status;
    private OnFooterViewClickListener onFooterViewClickListener;

    public FooterStatusView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding(padding, 0, padding, 0);
        addView(textView);
        setOnClickListener(this);
    }

    /**
     * Switches to the given status; text replaces the status's default wording when not null.
     */
    public void setViewStatusChange(int status, String text) {
        this.status = status;
        progressBar.setVisibility(status == STATUS_LOADING ? View.VISIBLE : View.GONE);
        String shown;
        switch (status) {
            case STATUS_EMPTY:
                shown = "暂无数据";
                break;
            case STATUS_LOADING:
                shown = "正在加载...";
                break;
            case STATUS_ERROR:
                shown = "加载失败，点击重试";
                break;
            default:
                shown = "已加载全部";
                break;
        }
        textView.setText(text != null ? text : shown);
    }

    public void setOnFooterViewClickListener(OnFooterViewClickListener listener) {
        this.onFooterViewClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (onFooterViewClickListener == null) {
            return;
        }
        if (status == STATUS_EMPTY) {
            onFooterViewClickListener.onFooterEmptyClick(v);
        } else if (status == STATUS_ERROR) {
            onFooterViewClickListener.onFooterErrorClick(v);
        } else if (status == STATUS_END) {
            onFooterViewClickListener.onFooterEndClick(v);
        }
    }

    public interface OnFooterViewClickListener {
        void onFooterEmptyClick(View v);

        void onFooterEndClick(View v);

        void onFooterErrorClick(View v);
    }
}
