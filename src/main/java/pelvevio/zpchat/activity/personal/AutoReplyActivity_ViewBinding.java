/*
 * Connects AutoReplyActivity to its layout. The constructor finds each required view by id under a
 * source view, stores it in the matching activity field, and gives each clickable view a listener
 * that forwards to onViewClicked. The clickable views are kept in fields so that unbind can later
 * remove their listeners. unbind clears both the activity's fields and its own, and may run only
 * once.
 */
package pelvevio.zpchat.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class AutoReplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private AutoReplyActivity target;

  /**
   * The clickable views are held only so that unbind can detach their listeners.
   */
  private View view7f080030;

  private View view7f0801d6;

  private View view7f0800d7;

  private View view7f0800d8;

  private View view7f0800dc;

  private View view7f0800d6;

  private View view7f0804f4;

  @UiThread
  public AutoReplyActivity_ViewBinding(AutoReplyActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    // AutoReplyActivity calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoReplyActivity_ViewBinding(final AutoReplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, when the id is missing under
    // source or the view has a different type.
    target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", TextView.class);
    target.initLayout = Utils.findRequiredViewAsType(source, R.id.init_layout, "field 'initLayout'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLayout'", LinearLayout.class);
    target.contentSwitch = Utils.findRequiredViewAsType(source, R.id.auto_reply_content_switch, "field 'contentSwitch'", Switch.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.auto_reply_content_tv, "field 'contentTv'", TextView.class);
    target.keySwitch = Utils.findRequiredViewAsType(source, R.id.auto_reply_key_switch, "field 'keySwitch'", Switch.class);
    target.switchGeneralReply = Utils.findRequiredViewAsType(source, R.id.switch_general_reply, "field 'switchGeneralReply'", Switch.class);
    target.keyRv = Utils.findRequiredViewAsType(source, R.id.auto_reply_key_rv, "field 'keyRv'", RecyclerView.class);
    // The local view variable is reused for each click target and then saved in its own field.
    view = Utils.findRequiredView(source, R.id.action_bar_back_iv, "method 'onViewClicked'");
    view7f080030 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_again_tv, "method 'onViewClicked'");
    view7f0801d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_reply_content_help_iv, "method 'onViewClicked'");
    view7f0800d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_reply_content_modify_tv, "method 'onViewClicked'");
    view7f0800d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_reply_key_help_iv, "method 'onViewClicked'");
    view7f0800dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_reply_add_key_tv, "method 'onViewClicked'");
    view7f0800d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_general_key, "method 'onViewClicked'");
    view7f0804f4 = view;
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
    AutoReplyActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from keeping the view tree through them.
    target.actionBarTitleTv = null;
    target.initLayout = null;
    target.errorLayout = null;
    target.contentLayout = null;
    target.contentSwitch = null;
    target.contentTv = null;
    target.keySwitch = null;
    target.switchGeneralReply = null;
    target.keyRv = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    view7f080030.setOnClickListener(null);
    view7f080030 = null;
    view7f0801d6.setOnClickListener(null);
    view7f0801d6 = null;
    view7f0800d7.setOnClickListener(null);
    view7f0800d7 = null;
    view7f0800d8.setOnClickListener(null);
    view7f0800d8 = null;
    view7f0800dc.setOnClickListener(null);
    view7f0800dc = null;
    view7f0800d6.setOnClickListener(null);
    view7f0800d6 = null;
    view7f0804f4.setOnClickListener(null);
    view7f0804f4 = null;
  }
}
