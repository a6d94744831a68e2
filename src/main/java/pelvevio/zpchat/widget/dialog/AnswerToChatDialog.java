/*
 * Dialog asking whether to answer into a chat, with a close icon, a cancel button and a submit
 * button. Close and cancel both just dismiss the dialog. Submit only notifies the listener and
 * leaves the dialog open, so the listener must dismiss it. The message text is set through
 * setContentMsg.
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

public class AnswerToChatDialog extends Dialog {
    private DialogOnclickListener onclickListener;
    private TextView contentTv;

    public AnswerToChatDialog(@NonNull Context context) {
        super(context, R.style.HalfTransparentDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_answer_to_chat);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView closeIv = findViewById(R.id.dialog_close_iv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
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
                // The dialog is not dismissed here, unlike the other buttons. The listener must
                // already be set, since it is called without a null check.
                onclickListener.onYesOnClick();

            }
        });
    }

    public void setOnclickListener(DialogOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    /**
     * Works only after onCreate has set the layout. The text view is looked up once and then
     * cached.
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
