/*
 * Connects HlwListActivity to its layout: the constructor looks up each required view by id under
 * a root view, stores it in the activity's fields, and attaches click listeners that all forward
 * to onViewClicked, which then switches on the view id. The clickable views are also kept here so
 * that unbind can detach their listeners and drop every reference, and unbind may run only once.
 */
package pelvevio.zpchat.activity.hlw;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pelvevio.zpchat.R;

public class HlwListActivity_ViewBinding implements Unbinder {
  private HlwListActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View view7f080031;

  private View view7f080039;

  private View view7f080222;

  @UiThread
  public HlwListActivity_ViewBinding(HlwListActivity target) {
    // Searches the window's decor view, so the ids resolve anywhere in the layout; this only works
    // after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HlwListActivity_ViewBinding(final HlwListActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the id is absent or the view is not of the requested type, so a
    // layout change that breaks either fails at bind time.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.action_bar_search_et, "field 'searchEt'", EditText.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.hlw_list_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.hlw_list_view_pager, "field 'viewPager'", ViewPager.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.hlw_list_content_ll, "field 'contentLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.action_bar_back_rl, "method 'onViewClicked'");
    view7f080031 = view;
    // The debouncing listener ignores a click that arrives too soon after another, so a double tap
    // does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_bar_right_rl, "method 'onViewClicked'");
    view7f080039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hlw_list_to_question_tv, "method 'onViewClicked'");
    view7f080222 = view;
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
    HlwListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second call hit the exception above.
    this.target = null;

    target.searchEt = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.contentLl = null;

    view7f080031.setOnClickListener(null);
    view7f080031 = null;
    view7f080039.setOnClickListener(null);
    view7f080039 = null;
    view7f080222.setOnClickListener(null);
    view7f080222 = null;
  }
}
