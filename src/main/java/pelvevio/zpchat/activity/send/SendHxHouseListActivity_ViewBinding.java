/*
 * Binds SendHxHouseListActivity's views and click handlers. Each required view is looked up by id
 * under a source view and assigned to the activity's field. Clicks on the back, retry and search
 * views are routed to onViewClicked through debouncing listeners. Those three views are kept in
 * fields so unbind can detach their listeners. unbind clears target first and throws if called a
 * second time, then nulls every bound field.
 */
package pelvevio.zpchat.activity.send;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class SendHxHouseListActivity_ViewBinding implements Unbinder {
  private SendHxHouseListActivity target;

  private View view7f080030;

  private View view7f080310;

  private View view7f08004d;

  @UiThread
  public SendHxHouseListActivity_ViewBinding(SendHxHouseListActivity target) {
    // Uses the activity's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendHxHouseListActivity_ViewBinding(final SendHxHouseListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", TextView.class);
    target.loadingLl = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'loadingLl'", LinearLayout.class);
    target.loadErrorLl = Utils.findRequiredViewAsType(source, R.id.load_error_ll, "field 'loadErrorLl'", LinearLayout.class);
    target.initAllLl = Utils.findRequiredViewAsType(source, R.id.init_all_ll, "field 'initAllLl'", LinearLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    // The local view is reused for each clickable id. Each one is also stored in its own field,
    // which unbind needs to remove the listener later.
    view = Utils.findRequiredView(source, R.id.action_bar_back_iv, "method 'onViewClicked'");
    view7f080030 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier one is
    // still being handled, so a double tap triggers onViewClicked only once.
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
    view = Utils.findRequiredView(source, R.id.action_search_tv, "method 'onViewClicked'");
    view7f08004d = view;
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
    SendHxHouseListActivity target = this.target;
    // A second unbind finds target already null and fails here rather than dereferencing the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarTitleTv = null;
    target.loadingLl = null;
    target.loadErrorLl = null;
    target.initAllLl = null;
    target.searchEt = null;
    target.contentRv = null;

    // Removing the listeners drops the anonymous classes' hold on target, then the view references
    // themselves are released.
    view7f080030.setOnClickListener(null);
    view7f080030 = null;
    view7f080310.setOnClickListener(null);
    view7f080310 = null;
    view7f08004d.setOnClickListener(null);
    view7f08004d = null;
  }
}
