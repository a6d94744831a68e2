/*
 * Finds ChangePasswordActivity's views by id, puts them in the activity's fields and sends six
 * click targets to its one onViewClicked method, and unbind undoes all of it. The constructors run
 * on the UI thread. Each click view is also kept in a field of this class so unbind can detach its
 * listener. That includes the back, phone-clear and submit views, which have no field on the
 * activity. Because target is nulled at the start of unbind, a second call throws
 * IllegalStateException instead of running again.
 */
package pelvevio.zpchat.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

/**
 * Binds the ChangePasswordActivity views and its click targets; unbind must run only once.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks a binding that has already been
   * cleared.
   */
  private ChangePasswordActivity target;

  /**
   * Click views are kept only so unbind can remove the listeners that point back at the activity.
   */
  private View getCodeTvView;

  private View setupPwEyeIvView;

  private View againPwEyeIvView;

  private View actionBarBackIvView;

  private View changePasswordPhoneClearIvView;

  private View changePasswordSubmitTvView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the root of the search, so any view in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing under source or the view has another type; the
    // quoted text names the field in that error.
    target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.change_password_phone_et, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.change_password_code_et, "field 'codeEt'", EditText.class);
    target.setupPwEt = Utils.findRequiredViewAsType(source, R.id.change_password_setup_pw_et, "field 'setupPwEt'", EditText.class);
    target.againPwEt = Utils.findRequiredViewAsType(source, R.id.change_password_again_pw_et, "field 'againPwEt'", EditText.class);
    // The view is found once, then cast for the field and wired for clicks, so the field and the
    // listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.change_password_get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.change_password_get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run the
    // reset posted by the previous click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call this one method and pass the clicked view, so it can tell the
        // targets apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_setup_pw_eye_iv, "field 'setupPwEyeIv' and method 'onViewClicked'");
    target.setupPwEyeIv = Utils.castView(view, R.id.change_password_setup_pw_eye_iv, "field 'setupPwEyeIv'", ImageView.class);
    setupPwEyeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_again_pw_eye_iv, "field 'againPwEyeIv' and method 'onViewClicked'");
    target.againPwEyeIv = Utils.castView(view, R.id.change_password_again_pw_eye_iv, "field 'againPwEyeIv'", ImageView.class);
    againPwEyeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, phone-clear and submit views get only a listener; the activity holds no field for
    // them.
    view = Utils.findRequiredView(source, R.id.action_bar_back_iv, "method 'onViewClicked'");
    actionBarBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_phone_clear_iv, "method 'onViewClicked'");
    changePasswordPhoneClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_submit_tv, "method 'onViewClicked'");
    changePasswordSubmitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above fails on any later call.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout being torn down.
    target.actionBarTitleTv = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.setupPwEt = null;
    target.againPwEt = null;
    target.getCodeTv = null;
    target.setupPwEyeIv = null;
    target.againPwEyeIv = null;

    // Each listener holds the activity through the captured target, so it is removed before the
    // view reference is dropped.
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    setupPwEyeIvView.setOnClickListener(null);
    setupPwEyeIvView = null;
    againPwEyeIvView.setOnClickListener(null);
    againPwEyeIvView = null;
    actionBarBackIvView.setOnClickListener(null);
    actionBarBackIvView = null;
    changePasswordPhoneClearIvView.setOnClickListener(null);
    changePasswordPhoneClearIvView = null;
    changePasswordSubmitTvView.setOnClickListener(null);
    changePasswordSubmitTvView = null;
  }
}
