/*
 * Shows the submitting layout as a popup on a transparent window, with no buttons. Outside taps
 * are ignored, but back press still cancels it, since cancelable stays on.
 */
package pelvevio.zpchat.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import pelvevio.zpchat.R;

/**
 * 提交状态时展示的弹窗
 */
public class SubmittingDialog extends Dialog {

    public SubmittingDialog(@NonNull Context context) {
        super(context, R.style.HalfTransparentDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_submiting);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
