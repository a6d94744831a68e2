package pelvevio.zpchat.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 标题 + 文字 + 取消/确定 的简单对话框，确定时回调 onYesClick
 */
public class SimpleTextDialog extends AlertDialog {

    private DialogOnClickListener onClickListener;

    public SimpleTextDialog(Context context, String title, String message) {
        super(context);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onClickListener != null) {
                    onClickListener.onYesClick();
                }
            }
        });
    }

    public void setOnClickListener(DialogOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface DialogOnClickListener {
        void onYesClick();
    }
}
