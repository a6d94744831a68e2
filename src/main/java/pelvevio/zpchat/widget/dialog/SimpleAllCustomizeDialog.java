/*
 * Shows a popup whose title, body text and two bottom button labels all come from the constructor,
 * plus a close icon. The strings are kept in fields and applied in onCreate, each only when
 * StringUtil.isEmpty reports it non-empty; otherwise that view keeps the text the layout defines.
 * Each of the three controls calls its own callback on the registered DialogOnClickListener and
 * then dismisses.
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
import pelvevio.zpchat.util.StringUtil;

/**
 * 自定义的弹窗
 */
public class SimpleAllCustomizeDialog extends Dialog {

    private TextView titleTv;
    private ImageView closeIv;
    private TextView contentTv;
    private TextView bottomLeftTv;
    private TextView bottomRightTv;
    /**
     * These defaults are overwritten by the constructor, so whatever the caller passes, null
     * included, reaches onCreate, where the emptiness check decides whether it is shown.
     */
    private String title="";
    private String content="";
    private String leftBtStr="";
    private String rightBtStr="";

    public SimpleAllCustomizeDialog(@NonNull Context context,String title,String content,String leftBtStr,String rightBtStr) {
        super(context, R.style.HalfTransparentDialog);
        this.title=title;
        this.content=content;
        this.leftBtStr=leftBtStr;
        this.rightBtStr=rightBtStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_simple_all_customize);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // With cancelling off, back press and outside taps do not close the dialog. Only the close
        // icon and the two bottom buttons dismiss it, each after notifying the listener.
        this.setCancelable(false);
        titleTv=findViewById(R.id.title_tv);
        closeIv=findViewById(R.id.close_iv);
        contentTv=findViewById(R.id.content_tv);
        bottomLeftTv=findViewById(R.id.bottom_left_tv);
        bottomRightTv=findViewById(R.id.bottom_right_tv);
        if (!StringUtil.isEmpty(title)){
            titleTv.setText(title);
        }
        if (!StringUtil.isEmpty(content)){
            contentTv.setText(content);
        }
        if (!StringUtil.isEmpty(leftBtStr)){
            bottomLeftTv.setText(leftBtStr);
        }
        if (!StringUtil.isEmpty(rightBtStr)){
            bottomRightTv.setText(rightBtStr);
        }
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the listener still sees the dialog showing
                // and can act on it.
                onClickListener.onCloseIvClick();
                dismiss();
            }
        });
        bottomLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Left and right buttons follow the same order: notify first, then close.
                onClickListener.onBottomLeftClick();
                dismiss();
            }
        });
        bottomRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onBottomRightClick();
                dismiss();
            }
        });
    }

    private DialogOnClickListener onClickListener;

    public void setOnClickListener(DialogOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface DialogOnClickListener{
        void onCloseIvClick();
        void onBottomLeftClick();
        void onBottomRightClick();
    }
}
