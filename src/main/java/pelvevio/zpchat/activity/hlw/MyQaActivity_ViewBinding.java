/*
 * Connects MyQaActivity to its layout: the constructor finds the title, indicator and pager by id
 * and stores them in the activity, then attaches debouncing click listeners to the back icon and
 * the ask button, both forwarding to onViewClicked. Those two views are kept so unbind can detach
 * their listeners; unbind clears the target and throws if called again.
 */
package pelvevio.zpchat.activity.hlw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pelvevio.zpchat.R;

public class MyQaActivity_ViewBinding implements Unbinder {
  private MyQaActivity target;

  private View view7f080030;

  private View view7f08037b;

  @UiThread
  public MyQaActivity_ViewBinding(MyQaActivity target) {
    // Looks up ids under the window's decor view, so binding must happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQaActivity_ViewBinding(final MyQaActivity target, View source) {
    this.target = target;

    View view;
    target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.my_qa_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_qa_vp, "field 'viewPager'", ViewPager.class);
    // The back control here is the icon id action_bar_back_iv, which is the id onViewClicked
    // switches on.
    view = Utils.findRequiredView(source, R.id.action_bar_back_iv, "method 'onViewClicked'");
    view7f080030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qa_to_question_tv, "method 'onViewClicked'");
    view7f08037b = view;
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
    MyQaActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarTitleTv = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    view7f080030.setOnClickListener(null);
    view7f080030 = null;
    view7f08037b.setOnClickListener(null);
    view7f08037b = null;
  }
}
