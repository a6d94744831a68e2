/*
 * Read-only notice dialog that takes its title and content in the constructor. It shows them once
 * the layout exists. The close icon and the submit button both only dismiss it.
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

public class CueBottomOneDialog extends Dialog {
    private String title, content;

    public CueBottomOneDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.HalfTransparentDialog);
        // The strings are kept because the views they fill exist only after onCreate inflates the
        // layout.
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cue_bottom_one);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView titleTv = findViewById(R.id.dialog_title_tv);
        titleTv.setText(title);
        TextView contentTv = findViewById(R.id.dialog_content_tv);
        contentTv.setText(content);
        ImageView closeIv = findViewById(R.id.dialog_close_iv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView submitTv = findViewById(R.id.dialog_submit_tv);
        // Submit behaves like close, and no callback is raised.
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
    }

}
