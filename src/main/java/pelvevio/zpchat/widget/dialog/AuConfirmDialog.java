/*
 * Confirmation dialog whose single submit button forwards the tap to a listener. It does not
 * dismiss itself, so the listener decides when the dialog closes. No close or cancel control is
 * wired in the code.
 */
package pelvevio.zpchat.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pelvevio.zpchat.R;

public class AuConfirmDialog extends Dialog {
    private DialogOnclickListener onclickListener;

    public AuConfirmDialog(@NonNull Context context) {
        super(context, R.style.HalfTransparentDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_au_confirm);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView submitTv = findViewById(R.id.dialog_submit_tv);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before this tap, and the dialog stays open afterwards.
                onclickListener.onYesOnClick();
            }
        });
    }

    public void setOnclickListener(DialogOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface DialogOnclickListener {
        void onYesOnClick();
    }
}
