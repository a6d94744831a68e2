/*
 * Shows the submit-fail layout as a fixed popup on a transparent window; it takes no text and has
 * no buttons or listener, so callers close it themselves.
 */
package pelvevio.zpchat.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import pelvevio.zpchat.R;

/**
 * 提交失败时的弹窗
 */
public class SubmitFailDialog extends Dialog {
    public SubmitFailDialog(@NonNull Context context) {
        super(context, R.style.HalfTransparentDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_submit_fail);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
