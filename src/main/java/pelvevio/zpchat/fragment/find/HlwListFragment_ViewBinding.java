/*
 * Wires HlwListFragment's five view fields to views in its inflated layout and connects the
 * load-again view's clicks to the fragment's no-argument onViewClicked. unbind reverses all of
 * this and throws if called a second time.
 */
package pelvevio.zpchat.fragment.find;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class HlwListFragment_ViewBinding implements Unbinder {
  private HlwListFragment target;

  /**
   * Kept so unbind can detach the load-again listener, which holds the fragment.
   */
  private View view7f080310;

  @UiThread
  public HlwListFragment_ViewBinding(final HlwListFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.hlw_list_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.hlw_list_rv, "field 'recyclerView'", RecyclerView.class);
    target.loadingLl = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'loadingLl'", LinearLayout.class);
    target.loadErrorLl = Utils.findRequiredViewAsType(source, R.id.load_error_ll, "field 'loadErrorLl'", LinearLayout.class);
    target.initAllLl = Utils.findRequiredViewAsType(source, R.id.init_all_ll, "field 'initAllLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.load_again_tv, "method 'onViewClicked'");
    view7f080310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because this handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HlwListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails at the check above.
    this.target = null;

    // Once these are null, the fragment's callbacks skip their view updates.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingLl = null;
    target.loadErrorLl = null;
    target.initAllLl = null;

    view7f080310.setOnClickListener(null);
    view7f080310 = null;
  }
}
