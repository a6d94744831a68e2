/*
 * Yes/no confirmation dialog for deletion. No dismisses it. Yes calls the optional listener and
 * then dismisses. The title and content setters write into the layout and need it to be inflated
 * first.
 */
package pelvevio.zpchat.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pelvevio.zpchat.R;

public class DeleteDialog extends Dialog {
    private DialogOnclickListener onclickListener;
    private TextView titleTv, contentTv;

    public DeleteDialog(@NonNull Context context) {
        super(context, R.style.HalfTransparentDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView noTv = findViewById(R.id.no_tv);
        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView yesTv = findViewById(R.id.yes_tv);
        yesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the listener is optional, so a dialog with no listener still closes on yes.
                if (onclickListener != null) {
                    onclickListener.onYesOnClick();
                }
                dismiss();
            }
        });
    }

    public void setOnclickListener(DialogOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    /**
     * This overloads Dialog.setTitle(CharSequence). A String argument picks this version, so the
     * text lands in the layout's title view.
     */
    public void setTitle(String title) {
        if (titleTv == null) {
            titleTv = findViewById(R.id.dialog_title_tv);
        }
        titleTv.setText(title);
    }

    /**
     * Call this after show(). The content view is looked up once and then reused.
     */
    public void setContent(String content) {
        if (contentTv == null) {
            contentTv = findViewById(R.id.dialog_content_tv);
        }
        contentTv.setText(content);
    }

    public interface DialogOnclickListener {
        void onYesOnClick();
    }
}
