/*
 * Shows the submit-image layout as a popup, and the constructor's title can replace its heading;
 * with an empty title, the layout's own heading stays.
 */
package pelvevio.zpchat.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pelvevio.zpchat.R;
import pelvevio.zpchat.util.StringUtil;

/**
 * 图片提交状态时展示的弹窗
 */
public class SubmitImgDialog extends Dialog {
    private String strTitle;

    public SubmitImgDialog(@NonNull Context context, String title) {
        super(context, R.style.HalfTransparentDialog);
        this.strTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_submit_img);
        // Back press and outside taps are ignored, so only a dismiss() call from the caller closes
        // it.
        this.setCancelable(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (StringUtil.isNotEmpty(strTitle)) {
            TextView title = findViewById(R.id.loading_title_tv);
            title.setText(strTitle);
        }
    }
}
