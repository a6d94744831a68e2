/*
 * Authentication prompt whose close icon and submit button both call the listener instead of
 * dismissing. This lets the caller choose what closing means, for example leaving the screen. The
 * dialog never dismisses itself from either button.
 */
package pelvevio.zpchat.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pelvevio.zpchat.R;

public class AuthenDialog extends Dialog {
    private DialogOnclickListener onclickListener;

    public AuthenDialog(@NonNull Context context) {
        super(context, R.style.HalfTransparentDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_authen);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView closeIv = findViewById(R.id.dialog_close_iv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close is reported rather than handled, so the dialog stays visible unless the
                // listener dismisses it.
                onclickListener.onCloseOnClick();
            }
        });
        TextView submitTv = findViewById(R.id.dialog_submit_tv);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs a listener set beforehand, because there is no null check.
                onclickListener.onYesOnClick();
            }
        });
    }


    public void setOnclickListener(DialogOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface DialogOnclickListener {
        void onCloseOnClick();
        void onYesOnClick();
    }
}
