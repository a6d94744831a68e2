/*
 * Connects RegisterDialogActivity's fields to the views of its layout and routes clicks to its
 * onViewClicked method. The constructor looks up each view by id under the given root and casts it
 * to the field's type. For each click target it stores the view here and attaches a debouncing
 * listener that forwards the click. unbind reverses this: it nulls the activity's fields, detaches
 * every listener and drops the stored views, and it works only once per binding.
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

public class RegisterDialogActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so null marks a binding that is already released.
   */
  private RegisterDialogActivity target;

  private View viewGetCode;

  private View viewPwEye;

  private View viewTermsIv;

  private View viewPhoneClear;

  private View viewTermsTv;

  private View viewSubmit;

  private View viewBack;

  @UiThread
  public RegisterDialogActivity_ViewBinding(RegisterDialogActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterDialogActivity_ViewBinding(final RegisterDialogActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with the field's name when the id is absent or the view has another type,
    // so a layout mismatch shows up at bind time.
    target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.register_phone_et, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.register_code_et, "field 'codeEt'", EditText.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.register_get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.register_get_code_tv, "field 'getCodeTv'", TextView.class);
    viewGetCode = view;
    // Every listener calls the same target method, and the debouncing base class suppresses rapid
    // repeated clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pwEt = Utils.findRequiredViewAsType(source, R.id.register_setup_pw_et, "field 'pwEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_setup_pw_eye_iv, "field 'pwEyeIv' and method 'onViewClicked'");
    target.pwEyeIv = Utils.castView(view, R.id.register_setup_pw_eye_iv, "field 'pwEyeIv'", ImageView.class);
    viewPwEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_terms_iv, "field 'termsIv' and method 'onViewClicked'");
    target.termsIv = Utils.castView(view, R.id.register_terms_iv, "field 'termsIv'", ImageView.class);
    viewTermsIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views have no field in the activity, so the reference kept here is the only way unbind
    // can detach their listeners.
    view = Utils.findRequiredView(source, R.id.action_bar_back_iv, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_phone_clear_iv, "method 'onViewClicked'");
    viewPhoneClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_terms_tv, "method 'onViewClicked'");
    viewTermsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_submit_tv, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterDialogActivity target = this.target;
    // target is nulled on the first call, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarTitleTv = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.getCodeTv = null;
    target.pwEt = null;
    target.pwEyeIv = null;
    target.termsIv = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // it after unbinding.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewPwEye.setOnClickListener(null);
    viewPwEye = null;
    viewTermsIv.setOnClickListener(null);
    viewTermsIv = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPhoneClear.setOnClickListener(null);
    viewPhoneClear = null;
    viewTermsTv.setOnClickListener(null);
    viewTermsTv = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
