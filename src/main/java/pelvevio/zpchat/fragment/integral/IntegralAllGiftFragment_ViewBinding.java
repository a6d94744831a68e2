/*
 * Connects IntegralAllGiftFragment to its inflated layout through ButterKnife's Unbinder. The
 * constructor looks up each view by id under source, writes it into the fragment's fields, and
 * attaches a debounced click listener to every click target; every one of these listeners calls
 * the fragment's single onViewClicked. Every click target is also kept in this object so that
 * unbind can detach it. unbind reverses the constructor: it clears the fragment's fields, then
 * removes the listeners and drops the kept views. The constructor must run on the UI thread with
 * the layout already inflated, and unbind may run only once.
 */
package pelvevio.zpchat.fragment.integral;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

/**
 * Binds the IntegralAllGiftFragment views and its click targets; unbind must run only once.
 */
public class IntegralAllGiftFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is null after unbind, which is how a second unbind is detected.
   */
  private IntegralAllGiftFragment target;

  /**
   * These click targets are kept so unbind can remove their listeners; the search, class, integral
   * and sort text and icon views also sit in fragment fields.
   */
  private View actionBarSearchTvView;

  private View classTvView;

  private View integralTvView;

  private View sortTvView;

  private View classIvView;

  private View integralIvView;

  private View sortIvView;

  /**
   * These five are click-only: the fragment holds no field for them, so this is the only reference
   * used to detach them.
   */
  private View actionBarBackRlView;

  private View classCloseView;

  private View integralCloseView;

  private View sortCloseView;

  private View loadAgainTvView;

  @UiThread
  public IntegralAllGiftFragment_ViewBinding(final IntegralAllGiftFragment target, View source) {
    this.target = target;

    // Reused for each click target; it holds the found view through lookup, cast, storing and
    // listener attachment.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming this field when the id is absent
    // from source or the view is not an EditText, so a layout change breaks binding at once rather
    // than later.
    target.actionBarEt = Utils.findRequiredViewAsType(source, R.id.action_bar_et, "field 'actionBarEt'", EditText.class);
    // The description names both the field and the method, so the error for an absent view lists
    // everything that depended on it.
    view = Utils.findRequiredView(source, R.id.action_bar_search_tv, "field 'actionBarSearchTv' and method 'onViewClicked'");
    target.actionBarSearchTv = Utils.castView(view, R.id.action_bar_search_tv, "field 'actionBarSearchTv'", TextView.class);
    actionBarSearchTvView = view;
    // DebouncingOnClickListener drops clicks on any debounced view until a runnable it posts has
    // re-enabled clicking, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes its clicked view to the same onViewClicked, which has to tell the
        // targets apart from that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_tv, "field 'classTv' and method 'onViewClicked'");
    target.classTv = Utils.castView(view, R.id.class_tv, "field 'classTv'", TextView.class);
    classTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_tv, "field 'integralTv' and method 'onViewClicked'");
    target.integralTv = Utils.castView(view, R.id.integral_tv, "field 'integralTv'", TextView.class);
    integralTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_tv, "field 'sortTv' and method 'onViewClicked'");
    target.sortTv = Utils.castView(view, R.id.sort_tv, "field 'sortTv'", TextView.class);
    sortTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout and the three state containers are read-only fields with no click
    // handler, as are the choose panels and lists bound below.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.initAllLl = Utils.findRequiredViewAsType(source, R.id.init_all_ll, "field 'initAllLl'", LinearLayout.class);
    target.loadingLl = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'loadingLl'", LinearLayout.class);
    target.loadErrorLl = Utils.findRequiredViewAsType(source, R.id.load_error_ll, "field 'loadErrorLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.class_iv, "field 'classIv' and method 'onViewClicked'");
    target.classIv = Utils.castView(view, R.id.class_iv, "field 'classIv'", ImageView.class);
    classIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_iv, "field 'integralIv' and method 'onViewClicked'");
    target.integralIv = Utils.castView(view, R.id.integral_iv, "field 'integralIv'", ImageView.class);
    integralIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_iv, "field 'sortIv' and method 'onViewClicked'");
    target.sortIv = Utils.castView(view, R.id.sort_iv, "field 'sortIv'", ImageView.class);
    sortIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each choose panel is checked against LinearLayout, so changing that container's type in the
    // layout needs this type changed too.
    target.classChooseRl = Utils.findRequiredViewAsType(source, R.id.class_choose_ll, "field 'classChooseRl'", LinearLayout.class);
    target.integralChooseRl = Utils.findRequiredViewAsType(source, R.id.integral_choose_ll, "field 'integralChooseRl'", LinearLayout.class);
    target.sortChooseRl = Utils.findRequiredViewAsType(source, R.id.sort_choose_ll, "field 'sortChooseRl'", LinearLayout.class);
    target.classChooseRv = Utils.findRequiredViewAsType(source, R.id.class_choose_rv, "field 'classChooseRv'", RecyclerView.class);
    target.integralChooseRv = Utils.findRequiredViewAsType(source, R.id.integral_choose_rv, "field 'integralChooseRv'", RecyclerView.class);
    target.sortChooseRv = Utils.findRequiredViewAsType(source, R.id.sort_choose_rv, "field 'sortChooseRv'", RecyclerView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    // Only a method is bound here, so the description names no field.
    view = Utils.findRequiredView(source, R.id.action_bar_back_rl, "method 'onViewClicked'");
    actionBarBackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_close_view, "method 'onViewClicked'");
    classCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_close_view, "method 'onViewClicked'");
    integralCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_close_view, "method 'onViewClicked'");
    sortCloseView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralAllGiftFragment target = this.target;
    // Reading target into a local before clearing it lets the fields below still be nulled after
    // this.target is gone; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 19 view fields of the fragment are cleared, so any use after unbind meets null rather
    // than an old view.
    target.actionBarEt = null;
    target.actionBarSearchTv = null;
    target.classTv = null;
    target.integralTv = null;
    target.sortTv = null;
    target.refreshLayout = null;
    target.initAllLl = null;
    target.loadingLl = null;
    target.loadErrorLl = null;
    target.classIv = null;
    target.integralIv = null;
    target.sortIv = null;
    target.classChooseRl = null;
    target.integralChooseRl = null;
    target.sortChooseRl = null;
    target.classChooseRv = null;
    target.integralChooseRv = null;
    target.sortChooseRv = null;
    target.contentRv = null;

    // Listeners are removed before the views are dropped, so a view that outlives this binding can
    // no longer call into the fragment.
    actionBarSearchTvView.setOnClickListener(null);
    actionBarSearchTvView = null;
    classTvView.setOnClickListener(null);
    classTvView = null;
    integralTvView.setOnClickListener(null);
    integralTvView = null;
    sortTvView.setOnClickListener(null);
    sortTvView = null;
    classIvView.setOnClickListener(null);
    classIvView = null;
    integralIvView.setOnClickListener(null);
    integralIvView = null;
    sortIvView.setOnClickListener(null);
    sortIvView = null;
    actionBarBackRlView.setOnClickListener(null);
    actionBarBackRlView = null;
    classCloseView.setOnClickListener(null);
    classCloseView = null;
    integralCloseView.setOnClickListener(null);
    integralCloseView = null;
    sortCloseView.setOnClickListener(null);
    sortCloseView = null;
    loadAgainTvView.setOnClickListener(null);
    loadAgainTvView = null;
  }
}
