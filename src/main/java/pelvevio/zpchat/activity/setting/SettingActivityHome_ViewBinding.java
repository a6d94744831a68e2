/*
 * Looks up the SettingActivityHome views in a given root view and stores them in the activity's
 * fields. Clicks on eight further views go to the activity's single onViewClicked handler, and
 * unbind undoes all of this. The one-argument constructor uses the activity window's decor view as
 * the root, so the content view must already be set. Every lookup is required: a view missing from
 * the layout makes the constructor throw, with the field or method named in the message.
 */
package pelvevio.zpchat.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

/**
 * Binds the SettingActivityHome views and its click targets; unbind must run only once.
 */
public class SettingActivityHome_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also serves as the flag that makes a second unbind
   * throw.
   */
  private SettingActivityHome target;

  /**
   * Each of these fields holds the clickable view looked up with the number in its name, so that
   * unbind can clear its listener.
   */
  private View view2131230768;

  private View view2131231078;

  private View view2131231023;

  private View view2131230730;

  private View view2131231828;

  private View view2131231812;

  private View view2131231811;

  private View view2131231813;

  @UiThread
  public SettingActivityHome_ViewBinding(SettingActivityHome target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivityHome_ViewBinding(final SettingActivityHome target, View source) {
    this.target = target;

    View view;
    target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'tvVersion'", TextView.class);
    target.redPoint = Utils.findRequiredView(source, R.id.red_point, "field 'redPoint'");
    target.cacheSizeTv = Utils.findRequiredViewAsType(source, R.id.cache_size_tv, "field 'cacheSizeTv'", TextView.class);
    view = Utils.findRequiredView(source, 2131230768, "method 'onViewClicked'");
    view2131230768 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just passed on, so
    // a quick double tap reaches onViewClicked once; the handler tells the eight views apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231078, "method 'onViewClicked'");
    view2131231078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231023, "method 'onViewClicked'");
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230730, "method 'onViewClicked'");
    view2131230730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231828, "method 'onViewClicked'");
    view2131231828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231812, "method 'onViewClicked'");
    view2131231812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231811, "method 'onViewClicked'");
    view2131231811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231813, "method 'onViewClicked'");
    view2131231813 = view;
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
    SettingActivityHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    // The activity's view fields are nulled so it stops holding views from this root.
    target.actionBarTitleTv = null;
    target.tvVersion = null;
    target.redPoint = null;
    target.cacheSizeTv = null;

    // Listeners are removed as well as references, since each listener keeps the activity as its
    // target.
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131230730.setOnClickListener(null);
    view2131230730 = null;
    view2131231828.setOnClickListener(null);
    view2131231828 = null;
    view2131231812.setOnClickListener(null);
    view2131231812 = null;
    view2131231811.setOnClickListener(null);
    view2131231811 = null;
    view2131231813.setOnClickListener(null);
    view2131231813 = null;
  }
}
