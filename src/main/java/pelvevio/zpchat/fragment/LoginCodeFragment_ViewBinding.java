/*
 * Binds LoginCodeFragment's two text fields and its get-code button by id, and routes debounced
 * clicks on the button to onViewClicked. unbind clears those fields and the listener, and throws
 * on a second call.
 */
package pelvevio.zpchat.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class LoginCodeFragment_ViewBinding implements Unbinder {
    private LoginCodeFragment target;

    /**
     * Kept so unbind can remove the button's click listener.
     */
    private View view2131231525;

    @UiThread
    public LoginCodeFragment_ViewBinding(final LoginCodeFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted description when the id is missing from source.
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'phoneEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
        target.getCodeTv = Utils.castView(view, R.id.login_get_code_tv, "field 'getCodeTv'", TextView.class);
        view2131231525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.login_code_et, "field 'codeEt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginCodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes any second unbind throw at the check above.
        this.target = null;

        target.phoneEt = null;
        target.getCodeTv = null;
        target.codeEt = null;

        view2131231525.setOnClickListener(null);
        view2131231525 = null;
    }
}
