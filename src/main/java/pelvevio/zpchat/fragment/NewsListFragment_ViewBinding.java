/*
 * Binds a NewsListFragment's five view fields to views found in an inflated layout and sends
 * clicks from two views to the fragment's onViewClicked. The constructor does every lookup and
 * listener setup at once. unbind undoes all of it, clearing the fragment's fields and both
 * listeners. It may run only once per binding, because a second call finds target already null and
 * throws.
 */
package pelvevio.zpchat.fragment;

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

public class NewsListFragment_ViewBinding implements Unbinder {
  private NewsListFragment target;

  /**
   * Kept so unbind can detach the load-again listener, which holds the fragment.
   */
  private View view7f080310;

  private View view7f080388;

  @UiThread
  public NewsListFragment_ViewBinding(final NewsListFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or wrong type makes the lookup fail with an error naming the described field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.news_pager_rv, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.news_pager_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.loadingLl = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'loadingLl'", LinearLayout.class);
    target.loadErrorLl = Utils.findRequiredViewAsType(source, R.id.load_error_ll, "field 'loadErrorLl'", LinearLayout.class);
    target.initAllLl = Utils.findRequiredViewAsType(source, R.id.init_all_ll, "field 'initAllLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.load_again_tv, "method 'onViewClicked'");
    view7f080310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both views call the same handler, so the View passed in is all that tells the two clicks
    // apart.
    view = Utils.findRequiredView(source, R.id.news_list_to_top_iv, "method 'onViewClicked'");
    view7f080388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the check above rather than touching nulled fields.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.loadingLl = null;
    target.loadErrorLl = null;
    target.initAllLl = null;

    // Removing the listener drops the view's reference to the fragment.
    view7f080310.setOnClickListener(null);
    view7f080310 = null;
    view7f080388.setOnClickListener(null);
    view7f080388 = null;
  }
}
