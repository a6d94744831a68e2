/*
 * Confirmation dialog with a delete icon that dismisses and a submit button that calls the
 * listener and then dismisses. The title and content are written into the layout through setters.
 * Those setters can only run once onCreate has inflated the layout, that is, after show().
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

public class ChangeBinHouseDialog extends Dialog {
    private DialogOnclickListener onclickListener;
    private TextView titleTv, contentTv;

    public ChangeBinHouseDialog(@NonNull Context context) {
        super(context, R.style.HalfTransparentDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_bin_house);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView deleteIv = findViewById(R.id.dialog_delete_iv);
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView submitTv = findViewById(R.id.dialog_submit_tv);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so it still sees the dialog as showing. It
                // must be non-null.
                onclickListener.onYesOnClick();
                dismiss();
            }
        });
    }

    public void setOnclickListener(DialogOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    /**
     * This overloads Dialog.setTitle(CharSequence). A String argument picks this version, which
     * writes into the layout's title view and not the window title.
     */
    public void setTitle(String title) {
        if (titleTv == null) {
            titleTv = findViewById(R.id.dialog_title_tv);
        }
        titleTv.setText(title);
    }

    /**
     * The content text goes into the view with id dialog_phone_tv. The view is cached after the
     * first lookup.
     */
    public void setContent(String content) {
        if (contentTv == null) {
            contentTv = findViewById(R.id.dialog_phone_tv);
        }
        contentTv.setText(content);
    }

    public interface DialogOnclickListener {
        void onYesOnClick();
    }
}
