/*
 * Shows body text with cancel and confirm buttons, and no title area, on a transparent window.
 * Cancel only closes, while confirm calls onYesOnClick on the registered listener and then closes.
 * Text arrives only through setContent, which looks up the view lazily, so it only works once the
 * layout has been set.
 */
package pelvevio.zpchat.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pelvevio.zpchat.R;

/**
 * 无标题的弹窗
 */
public class SimpleNoTitleDialog extends Dialog {

    private TextView contentTv;

    public SimpleNoTitleDialog(@NonNull Context context) {
        super(context, R.style.HalfTransparentDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_simple_no_title);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView cancelView = findViewById(R.id.dialog_cancel_tv);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleNoTitleDialog.this.dismiss();
            }
        });
        TextView submitTv=findViewById(R.id.dialog_submit_tv);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickListener.onYesOnClick();
                SimpleNoTitleDialog.this.dismiss();
            }
        });
    }

    private DialogOnclickListener onclickListener;


    public void setOnclickListener(DialogOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface DialogOnclickListener{
        public void onYesOnClick();
    }

    /**
     * Can be called again to replace the text, reusing the cached view after the first lookup.
     */
    public void setContent(String content){
        if (contentTv==null){
            contentTv=findViewById(R.id.dialog_content_tv);
        }
        contentTv.setText(content);
    }
}
