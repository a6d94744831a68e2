/*
 * Binds the views of a SendHxHxListActivity layout into that activity's fields and routes five
 * click targets to its single onViewClicked method. The constructor finds each view by id under a
 * root view and assigns the typed fields. It keeps the clickable views in private fields so that
 * unbind can detach their listeners after the activity's fields are cleared. Each binding is meant
 * to be constructed once and unbound once.
 */
package pelvevio.zpchat.activity.send;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class SendHxHxListActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private SendHxHxListActivity target;

  /**
   * These references exist only so unbind can remove listeners; the back, reload and send views
   * have no field in the activity, so this is their only handle.
   */
  private View statusIngTvView;
  private View statusOverTvView;
  private View actionBarBackIvView;
  private View loadAgainTvView;
  private View sendTvView;

  @UiThread
  public SendHxHxListActivity_ViewBinding(SendHxHxListActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendHxHxListActivity_ViewBinding(final SendHxHxListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // description goes into that error message.
    target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", TextView.class);
    target.loadingLl = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'loadingLl'", LinearLayout.class);
    target.loadErrorLl = Utils.findRequiredViewAsType(source, R.id.load_error_ll, "field 'loadErrorLl'", LinearLayout.class);
    target.initAllLl = Utils.findRequiredViewAsType(source, R.id.init_all_ll, "field 'initAllLl'", LinearLayout.class);
    target.numRv = Utils.findRequiredViewAsType(source, R.id.num_rv, "field 'numRv'", RecyclerView.class);
    View view;
    // This view is both a field and a click target, so it is looked up once, then cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.status_ing_tv, "field 'statusIngTv' and method 'onViewClicked'");
    target.statusIngTv = Utils.castView(view, R.id.status_ing_tv, "field 'statusIngTv'", TextView.class);
    statusIngTvView = view;
    // The debouncing listener drops rapid repeat clicks before doClick forwards the view to the
    // activity, which tells targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status_over_tv, "field 'statusOverTv' and method 'onViewClicked'");
    target.statusOverTv = Utils.castView(view, R.id.status_over_tv, "field 'statusOverTv'", TextView.class);
    statusOverTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.chooseNumTv = Utils.findRequiredViewAsType(source, R.id.choose_num_tv, "field 'chooseNumTv'", TextView.class);
    // The back button only gets a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.action_bar_back_iv, "method 'onViewClicked'");
    actionBarBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.load_again_tv, "method 'onViewClicked'");
    loadAgainTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_tv, "method 'onViewClicked'");
    sendTvView = view;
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
    SendHxHxListActivity target = this.target;
    // Calling unbind twice fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarTitleTv = null;
    target.loadingLl = null;
    target.loadErrorLl = null;
    target.initAllLl = null;
    target.numRv = null;
    target.statusIngTv = null;
    target.statusOverTv = null;
    target.contentRv = null;
    target.chooseNumTv = null;

    // Clearing each listener drops the anonymous classes, which hold the activity, so the views no
    // longer reference it.
    statusIngTvView.setOnClickListener(null);
    statusIngTvView = null;
    statusOverTvView.setOnClickListener(null);
    statusOverTvView = null;
    actionBarBackIvView.setOnClickListener(null);
    actionBarBackIvView = null;
    loadAgainTvView.setOnClickListener(null);
    loadAgainTvView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
  }
}
