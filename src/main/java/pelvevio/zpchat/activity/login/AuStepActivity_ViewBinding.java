/*
 * Connects AuStepActivity to its layout. The constructor looks up the title and pager views and
 * gives the back icon a debounced listener that forwards to onViewClicked. unbind undoes all of
 * this by clearing the fields and the listener.
 */
package pelvevio.zpchat.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class AuStepActivity_ViewBinding implements Unbinder {
  private AuStepActivity target;

  /**
   * Kept only so that unbind can detach the listener from the back icon.
   */
  private View view2131230768;

  @UiThread
  public AuStepActivity_ViewBinding(AuStepActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuStepActivity_ViewBinding(final AuStepActivity target, View source) {
    this.target = target;

    View view;
    target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.au_step_vp, "field 'viewPager'", ViewPager.class);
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
    AuStepActivity target = this.target;
    // A second call to unbind throws here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarTitleTv = null;
    target.viewPager = null;

    view2131230768.setOnClickListener(null);
    view2131230768 = null;
  }
}
