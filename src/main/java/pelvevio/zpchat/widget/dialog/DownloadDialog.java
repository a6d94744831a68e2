/*
 * Download progress dialog that cannot be cancelled the usual way. The caller pushes progress
 * through setProgressBar and a text percentage through setTvContent. The back key needs two
 * presses close together to cancel: the first shows a toast and the second calls the optional
 * cancel listener and dismisses.
 */
package pelvevio.zpchat.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pelvevio.zpchat.R;
import pelvevio.zpchat.util.ToastUtil;

public class DownloadDialog extends Dialog {

    private Context mContext;
    /**
     * Time in whole seconds of the last back press that only showed the toast. It starts at 0, so
     * the first press always lands in the toast branch.
     */
    private long outTime = 0;
    ProgressBar progressBar;
    TextView tvContent;
    TextView tvEndContent;
    private CancelListener mListener;

    public DownloadDialog(@NonNull Context context) {
        super(context, R.style.HalfTransparentDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        // Without this the default back handling would close the dialog on the first press and
        // bypass the two-press rule in onKeyUp.
        setCancelable(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvContent = findViewById(R.id.content_tv);
        progressBar = findViewById(R.id.progress_bar);
        tvEndContent = findViewById(R.id.end_content_tv);
    }

    /**
     * For t = "42" the views show "42 %" and "42/100". The views exist only after onCreate.
     */
    public void setTvContent(String t) {
        tvContent.setText(t + " %");
        tvEndContent.setText(t + "/100");
    }

    public void setProgressBar(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isShowing()) {
                // a second back press within two seconds cancels the download
                long cur = System.currentTimeMillis() / 1000;
                // The times are truncated to seconds, so the real window is 2 to just under 3 s:
                // presses at 10.0 s and 12.9 s give 10 and 12, a gap of 2, and the download is
                // cancelled.
                if (cur - outTime <= 2) {
                    if (mListener != null) {
                        mListener.cancel();
                    }
                    dismiss();
                } else {
                    ToastUtil.showShort(mContext, "再次点击，取消下载");
                    outTime = cur;
                }
                // Consumes the key so no further back handling closes the dialog.
                return true;
            } else {
                return super.onKeyUp(keyCode, event);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    public void setmListener(CancelListener listener) {
        this.mListener = listener;
    }

    public interface CancelListener {
        void cancel();
    }
}
