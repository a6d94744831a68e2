/*
 * Shows a two-button prompt with a title and body text, on the same half-transparent style as the
 * other popups. Cancel just closes it, while submit first calls onYesOnClick on the registered
 * listener and then closes. Title and content go straight into their views through setTitle and
 * setContent. These look the views up lazily and cache them, so they only work once the layout has
 * been set, such as after show().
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
 * 更新版本的弹窗
 */
public class LoadNewVersionDialog extends Dialog {

    private TextView titleTv;
    private TextView contentTv;

    public LoadNewVersionDialog(@NonNull Context context) {
        super(context, R.style.HalfTransparentDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_load_new_version);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView cancelView = findViewById(R.id.dialog_cancel_tv);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadNewVersionDialog.this.dismiss();
            }
        });
        TextView submitTv=findViewById(R.id.dialog_submit_tv);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickListener.onYesOnClick();
                LoadNewVersionDialog.this.dismiss();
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
     * A String overload beside Dialog's setTitle(CharSequence) that writes into the layout's title
     * view rather than the window title.
     */
    public void setTitle(String title) {
        if (titleTv==null){
            titleTv=findViewById(R.id.dialog_title_tv);
        }
        titleTv.setText(title);
    }

    public void setContent(String content){
        if (contentTv==null){
            contentTv=findViewById(R.id.dialog_content_tv);
        }
        contentTv.setText(content);
    }
}
