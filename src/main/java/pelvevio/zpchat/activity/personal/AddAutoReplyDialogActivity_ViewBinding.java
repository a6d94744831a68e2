/*
 * Links AddAutoReplyDialogActivity's annotated fields and its back-button click to views found
 * under a root view, and undoes that link in unbind. Each view is looked up by id and stored in
 * the target. The back button gets a listener that forwards to onViewClick.
 */
package pelvevio.zpchat.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pelvevio.zpchat.R;
import pelvevio.zpchat.widget.AutofitHeightViewPager;

public class AddAutoReplyDialogActivity_ViewBinding implements Unbinder {
  private AddAutoReplyDialogActivity target;

  private View view7f080030;

  @UiThread
  public AddAutoReplyDialogActivity_ViewBinding(AddAutoReplyDialogActivity target) {
    // Using the decor view as the root lets any view in the activity's window be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAutoReplyDialogActivity_ViewBinding(final AddAutoReplyDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that error.
    target.tvActionBar = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'tvActionBar'", TextView.class);
    target.loadingLl = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'loadingLl'", LinearLayout.class);
    target.loadErrorLl = Utils.findRequiredViewAsType(source, R.id.load_error_ll, "field 'loadErrorLl'", LinearLayout.class);
    target.initAllLl = Utils.findRequiredViewAsType(source, R.id.init_all_ll, "field 'initAllLl'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", AutofitHeightViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.action_bar_back_iv, "method 'onViewClick'");
    view7f080030 = view;
    // DebouncingOnClickListener drops clicks that come right after a previous one, so a fast
    // double tap on back reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAutoReplyDialogActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than touch fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionBar = null;
    target.loadingLl = null;
    target.loadErrorLl = null;
    target.initAllLl = null;
    target.viewPager = null;
    target.tabLayout = null;

    view7f080030.setOnClickListener(null);
    view7f080030 = null;
  }
}
