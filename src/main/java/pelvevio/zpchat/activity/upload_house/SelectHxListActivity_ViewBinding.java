/*
 * Connects SelectHxListActivity's annotated view fields and its click handler to views under a
 * root view, and later disconnects them. The constructor looks up each required view by id, casts
 * it into the matching field, and sends clicks on five views to onViewClicked through debouncing
 * listeners. The clickable views are also kept in their own fields so unbind can remove the
 * listeners. unbind may run only once: it nulls the target's view fields and every stored listener
 * view.
 */
package pelvevio.zpchat.activity.upload_house;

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

public class SelectHxListActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SelectHxListActivity target;

  private View view7f080477;

  private View view7f080030;

  private View view7f080478;

  private View view7f080310;

  private View view7f08047b;

  @UiThread
  public SelectHxListActivity_ViewBinding(SelectHxListActivity target) {
    // Searches from the window's decor view, so the content view must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHxListActivity_ViewBinding(final SelectHxListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, and the message
    // names the field.
    target.roomNumRv = Utils.findRequiredViewAsType(source, R.id.hu_xing_room_num_rv, "field 'roomNumRv'", RecyclerView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.hu_xing_content_rv, "field 'contentRv'", RecyclerView.class);
    // Looked up once, then both cast into the field and given a click listener, because this view
    // is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.status_ing_tv, "field 'statusIngTv' and method 'onViewClicked'");
    target.statusIngTv = Utils.castView(view, R.id.status_ing_tv, "field 'statusIngTv'", TextView.class);
    view7f080477 = view;
    // The debouncing listener drops clicks that follow too closely on a previous one, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status_out_tv, "field 'statusOutTv' and method 'onViewClicked'");
    target.statusOutTv = Utils.castView(view, R.id.status_out_tv, "field 'statusOutTv'", TextView.class);
    view7f080478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLl = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'loadingLl'", LinearLayout.class);
    target.loadErrorLl = Utils.findRequiredViewAsType(source, R.id.load_error_ll, "field 'loadErrorLl'", LinearLayout.class);
    target.initAllLl = Utils.findRequiredViewAsType(source, R.id.init_all_ll, "field 'initAllLl'", LinearLayout.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.status_want_tv, "field 'tvStatusWant' and method 'onViewClicked'");
    target.tvStatusWant = Utils.castView(view, R.id.status_want_tv, "field 'tvStatusWant'", TextView.class);
    view7f08047b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerStatus = Utils.findRequiredViewAsType(source, R.id.status_recycler, "field 'recyclerStatus'", RecyclerView.class);
    // Back and retry have no field in the activity; they are stored here only so their listeners
    // can be removed.
    view = Utils.findRequiredView(source, R.id.action_bar_back_iv, "method 'onViewClicked'");
    view7f080030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.load_again_tv, "method 'onViewClicked'");
    view7f080310 = view;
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
    SelectHxListActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later call fail the check above.
    this.target = null;

    target.roomNumRv = null;
    target.contentRv = null;
    target.statusIngTv = null;
    target.statusOutTv = null;
    target.loadingLl = null;
    target.loadErrorLl = null;
    target.initAllLl = null;
    target.emptyLl = null;
    target.tvStatusWant = null;
    target.recyclerStatus = null;

    // Removing the listeners drops their references to the activity, so the views no longer reach
    // it.
    view7f080477.setOnClickListener(null);
    view7f080477 = null;
    view7f080478.setOnClickListener(null);
    view7f080478 = null;
    view7f08047b.setOnClickListener(null);
    view7f08047b = null;
    view7f080030.setOnClickListener(null);
    view7f080030 = null;
    view7f080310.setOnClickListener(null);
    view7f080310 = null;
  }
}
