/*
 * Success popup that shows a title and an address line and reports back through one callback. The
 * constructor captures both texts and onCreate writes them to the views, so they must be final
 * when the dialog is built. Both the close icon and the confirm text call onYesOnClick and then
 * dismiss, so the caller receives the same signal from either.
 */
package pelvevio.zpchat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pelvevio.zpchat.R;

/**
 * 兑换成功弹窗
 */
public class ExchangeSuccessDialog extends Dialog {
    private String title, address;
    private OnclickListener onclickListener;

    public ExchangeSuccessDialog(@NonNull Context context, String title, String address) {
        super(context, R.style.HalfTransparentDialog);
        this.title = title;
        this.address = address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_success);
        // A transparent window background lets the layout's own shape show instead of the theme's
        // frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView title_tv = findViewById(R.id.dialog_title_tv);
        title_tv.setText(title);
        TextView address_tv = findViewById(R.id.dialog_address_tv);
        // The address follows a fixed label; string concatenation turns a null address into the
        // text null.
        address_tv.setText("领取地址：" + address);
        //关闭
        ImageView dialog_close = findViewById(R.id.dialog_close_iv);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickListener.onYesOnClick();
                dismiss();
            }
        });
        //确定
        TextView dialog_yes = findViewById(R.id.dialog_yes_tv);
        dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickListener.onYesOnClick();
                dismiss();
            }
        });
    }


    public interface OnclickListener {
        void onYesOnClick();
    }

    /**
     * Replaces any earlier listener; the click handlers read the field at tap time, so setting it
     * after show still takes effect.
     */
    public void setOnclickListener(ExchangeSuccessDialog.OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }
}
