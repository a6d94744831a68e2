/*
 * Shows the submit-success layout as a fixed popup on a transparent window; with no buttons or
 * listener, it closes only through dismiss() or the default back-press cancel.
 */
package pelvevio.zpchat.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import pelvevio.zpchat.R;

/**
 * 提交成功时的弹窗
 */
public class SubmitSuccessDialog extends Dialog {
    public SubmitSuccessDialog(@NonNull Context context) {
        super(context, R.style.HalfTransparentDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_submit_success);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
