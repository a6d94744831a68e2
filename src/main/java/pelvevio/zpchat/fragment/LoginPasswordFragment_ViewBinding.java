/*
 * Connects LoginPasswordFragment's annotated fields to the views of its inflated layout and routes
 * eye icon clicks to onViewClicked. ButterKnife.bind finds this class by name, builds it and
 * returns it to the fragment as the Unbinder that is later used to clear those references.
 */
package pelvevio.zpchat.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class LoginPasswordFragment_ViewBinding implements Unbinder {
  private LoginPasswordFragment target;

  private View eyeIvView;

  @UiThread
  public LoginPasswordFragment_ViewBinding(final LoginPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.login_account_et, "field 'accountEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_eye_iv, "field 'eyeIv' and method 'onViewClicked'");
    target.eyeIv = Utils.castView(view, R.id.login_eye_iv, "field 'eyeIv'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    eyeIvView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPasswordFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountEt = null;
    target.passwordEt = null;
    target.eyeIv = null;

    eyeIvView.setOnClickListener(null);
    eyeIvView = null;
  }
}
