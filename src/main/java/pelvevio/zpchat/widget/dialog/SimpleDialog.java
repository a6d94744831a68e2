/*
 * Shows a title, body text and cancel/confirm buttons on a transparent window. The constructor can
 * take a title and content, but it only stores them; onCreate applies each non-empty one through
 * the same setTitle and setContent that callers may use directly. Cancel only closes. Confirm
 * calls the registered listener when there is one and closes either way.
 */
package pelvevio.zpchat.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pelvevio.zpchat.R;
import pelvevio.zpchat.util.StringUtil;

/**
 * 基础的弹窗
 */
public class SimpleDialog extends Dialog {

    private TextView titleTv;
    private TextView contentTv;
    /**
     * Held until onCreate, because the views do not exist yet when the constructor runs.
     */
    private String title;
    private String content;

    public SimpleDialog(@NonNull Context context) {
        super(context, R.style.HalfTransparentDialog);
    }

    public SimpleDialog(@NonNull Context context,String title,String content) {
        super(context, R.style.HalfTransparentDialog);
        this.title=title;
        this.content=content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_simple);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView cancelView = findViewById(R.id.dialog_cancel_tv);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDialog.this.dismiss();
            }
        });
        TextView submitTv=findViewById(R.id.dialog_submit_tv);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickListener!=null){
                    onclickListener.onYesOnClick();
                }
                SimpleDialog.this.dismiss();
            }
        });
        // An empty or missing title leaves the layout's own text in place, and a caller can still
        // call setTitle after show() to change it.
        if (StringUtil.isNotEmpty(title)){
            setTitle(title);
        }
        if (StringUtil.isNotEmpty(content)){
            setContent(content);
        }
    }

    private DialogOnclickListener onclickListener;


    public void setOnclickListener(DialogOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface DialogOnclickListener{
        public void onYesOnClick();
    }

    /**
     * A String overload beside Dialog's setTitle(CharSequence) that fills the layout's title view.
     * The view is looked up on first use and cached for later calls.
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
