/*
 * Connects AuthenticationActivity to its layout. The constructor looks up each view by id and
 * assigns it to the matching field, failing fast if any is missing or of the wrong type. The
 * submit text and the back icon get debounced listeners that both forward to the single
 * onViewClicked handler, which tells them apart by view id. unbind nulls every field and detaches
 * both listeners.
 */
package pelvevio.zpchat.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  /**
   * The submit and back views are kept so that unbind can remove their listeners.
   */
  private View view2131230915;

  private View view2131230768;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", TextView.class);
    target.tab1TitleTv = Utils.findRequiredViewAsType(source, R.id.authentication_tab1_title_tv, "field 'tab1TitleTv'", TextView.class);
    target.tab2TitleTv = Utils.findRequiredViewAsType(source, R.id.authentication_tab2_title_tv, "field 'tab2TitleTv'", TextView.class);
    target.tab3TitleTv = Utils.findRequiredViewAsType(source, R.id.authentication_tab3_title_tv, "field 'tab3TitleTv'", TextView.class);
    target.step1Iv = Utils.findRequiredViewAsType(source, R.id.authentication_step1_iv, "field 'step1Iv'", ImageView.class);
    // The line views are bound as plain View without a cast, because the activity only sets their
    // background colour.
    target.line1View = Utils.findRequiredView(source, R.id.authentication_line1_view, "field 'line1View'");
    target.line2View = Utils.findRequiredView(source, R.id.authentication_line2_view, "field 'line2View'");
    target.step2Iv = Utils.findRequiredViewAsType(source, R.id.authentication_step2_iv, "field 'step2Iv'", ImageView.class);
    target.line3View = Utils.findRequiredView(source, R.id.authentication_line3_view, "field 'line3View'");
    target.line4View = Utils.findRequiredView(source, R.id.authentication_line4_view, "field 'line4View'");
    target.step3Iv = Utils.findRequiredViewAsType(source, R.id.authentication_step3_iv, "field 'step3Iv'", ImageView.class);
    target.cueLl = Utils.findRequiredViewAsType(source, R.id.authentication_cue_ll, "field 'cueLl'", LinearLayout.class);
    target.cueNoLl = Utils.findRequiredViewAsType(source, R.id.authentication_cue_no_ll, "field 'cueNoLl'", LinearLayout.class);
    target.cueNoTv = Utils.findRequiredViewAsType(source, R.id.authentication_no_tv, "field 'cueNoTv'", TextView.class);
    // The submit view is looked up once and serves both as the submitTv field and as a click
    // target. castView checks that it really is a TextView.
    view = Utils.findRequiredView(source, R.id.authentication_submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.authentication_submit_tv, "field 'submitTv'", TextView.class);
    view2131230915 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled, so a double tap cannot open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon gets only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.action_bar_back_iv, "method 'onViewClicked'");
    view2131230768 = view;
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
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind fails at the check above
    // instead of touching views again.
    this.target = null;

    target.actionBarTitleTv = null;
    target.tab1TitleTv = null;
    target.tab2TitleTv = null;
    target.tab3TitleTv = null;
    target.step1Iv = null;
    target.line1View = null;
    target.line2View = null;
    target.step2Iv = null;
    target.line3View = null;
    target.line4View = null;
    target.step3Iv = null;
    target.cueLl = null;
    target.cueNoLl = null;
    target.cueNoTv = null;
    target.submitTv = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbinding.
    view2131230915.setOnClickListener(null);
    view2131230915 = null;
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
  }
}
