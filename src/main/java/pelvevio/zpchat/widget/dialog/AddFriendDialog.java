/*
 * Yes/cancel dialog for adding a friend, shown over a transparent window in the half-transparent
 * style. The caller sets a listener and a message. Cancel only dismisses the dialog. Submit calls
 * the listener and then dismisses.
 */
package pelvevio.zpchat.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pelvevio.zpchat.R;

public class AddFriendDialog extends Dialog {
    private DialogOnclickListener onclickListener;
    private TextView contentTv;

    public AddFriendDialog(@NonNull Context context) {
        super(context, R.style.HalfTransparentDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_friend);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView cancelTv = findViewById(R.id.dialog_cancel_tv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView submitTv = findViewById(R.id.dialog_submit_tv);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before submit is tapped, because it is called without a
                // null check.
                onclickListener.onYesOnClick();
                dismiss();
            }
        });
    }

    public void setOnclickListener(DialogOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    /**
     * Needs the layout inflated in onCreate, so call it after the dialog is shown. The text view
     * is looked up once and then reused.
     */
    public void setContentMsg(String string){
        if (contentTv == null){
            contentTv = findViewById(R.id.dialog_name_tv);
        }
        contentTv.setText(string);
    }

    public interface DialogOnclickListener {
        void onYesOnClick();
    }
}
