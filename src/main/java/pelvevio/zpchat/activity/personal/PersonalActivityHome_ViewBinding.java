/*
 * ButterKnife binding for PersonalActivityHome. It sets actionBarTitleTv and routes clicks on the
 * back arrow to onViewClicked, and unbind clears both. The one-argument constructor binds against
 * the window's decor view.
 */
package pelvevio.zpchat.activity.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class PersonalActivityHome_ViewBinding implements Unbinder {
  private PersonalActivityHome target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View view7f080030;

  @UiThread
  public PersonalActivityHome_ViewBinding(PersonalActivityHome target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivityHome_ViewBinding(final PersonalActivityHome target, View source) {
    this.target = target;

    View view;
    target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_bar_back_iv, "method 'onViewClicked'");
    view7f080030 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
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
    PersonalActivityHome target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarTitleTv = null;

    view7f080030.setOnClickListener(null);
    view7f080030 = null;
  }
}
