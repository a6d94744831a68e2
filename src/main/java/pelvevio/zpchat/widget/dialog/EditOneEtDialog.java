/*
 * Shows a single-input popup on a half-transparent style, with a caller-supplied title and hint, a
 * close icon and a submit button. The constructor only stores the two strings, and onCreate
 * applies them, so they show up when the dialog is first created. On submit, the typed text goes
 * to the listener registered through setOnclickListener and the dialog closes. Every close path
 * ends in the overridden dismiss, which hides the soft keyboard first.
 */
package pelvevio.zpchat.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pelvevio.zpchat.R;
import pelvevio.zpchat.util.KeyboardUtil;

/**
 * 有一個输入框的弹窗
 */
public class EditOneEtDialog extends Dialog {

    private EditText editText;
    private String title;
    private String hintStr;

    public EditOneEtDialog(@NonNull Context context,String title,String hint) {
        super(context, R.style.HalfTransparentDialog);
        this.title=title;
        this.hintStr=hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one_et);
        // Replaces the window's default background with transparency so only the inflated layout
        // is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView textView=findViewById(R.id.dialog_title_tv);
        textView.setText(title);
        editText=findViewById(R.id.dialog_et);
        editText.setHint(hintStr);
        ImageView imageView = findViewById(R.id.dialog_close_iv);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditOneEtDialog.this.dismiss();
            }
        });
        TextView submitTv=findViewById(R.id.dialog_submit_tv);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping submit does nothing: the dialog stays open and the
                // typed text is left unused.
                if (onclickListener!=null){
                    onclickListener.onYesOnClick(editText.getText().toString());
                    EditOneEtDialog.this.dismiss();
                }
            }
        });
    }

    private DialogOnclickListener onclickListener;

    public void setOnclickListener(DialogOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface DialogOnclickListener{
        public void onYesOnClick(String contentNew);
    }

    /**
     * Looks up the input field itself when onCreate has not yet stored it, so callers can reach
     * it, for example to preset text. The lookup only finds the field once the layout has been
     * set.
     */
    public EditText getEt(){
        if (editText==null){
            editText=findViewById(R.id.dialog_et);
        }
        return editText;
    }

    @Override
    public void dismiss() {
        // 隱藏鍵盤
        if (editText!=null) KeyboardUtil.hideKeyboard(editText);
        // The keyboard is hidden before the dialog is torn down. The null guard above covers a
        // dismiss that happens before onCreate has filled in the field.
        super.dismiss();
    }
}
