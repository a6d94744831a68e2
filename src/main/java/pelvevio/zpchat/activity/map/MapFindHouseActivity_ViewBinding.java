/*
 * Connects MapFindHouseActivity's pager, tab labels and tab indicator views to its fields, and
 * routes clicks on the three tabs, back and search to its onViewClicked. The constructor finds
 * each view by id under the given root. For each click target it keeps the view and attaches a
 * debouncing listener. unbind nulls the fields and detaches those listeners, and it throws if run
 * twice.
 */
package pelvevio.zpchat.activity.map;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class MapFindHouseActivity_ViewBinding implements Unbinder {
  private MapFindHouseActivity target;

  private View viewTabNew;

  private View viewTabOld;

  private View viewTabRent;

  private View viewSearch;

  private View viewBack;

  @UiThread
  public MapFindHouseActivity_ViewBinding(MapFindHouseActivity target) {
    // The decor view is the root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapFindHouseActivity_ViewBinding(final MapFindHouseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field's name when the id is absent or the cast fails, so all
    // seven fields are set once the constructor returns.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tab_new_tv, "field 'tabNewTv' and method 'onViewClicked'");
    target.tabNewTv = Utils.castView(view, R.id.tab_new_tv, "field 'tabNewTv'", TextView.class);
    viewTabNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Indicator views are fields only and get no listener; initTabLayout drives their visibility.
    target.tabNewView = Utils.findRequiredView(source, R.id.tab_new_view, "field 'tabNewView'");
    view = Utils.findRequiredView(source, R.id.tab_old_tv, "field 'tabOldTv' and method 'onViewClicked'");
    target.tabOldTv = Utils.castView(view, R.id.tab_old_tv, "field 'tabOldTv'", TextView.class);
    viewTabOld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabOldView = Utils.findRequiredView(source, R.id.tab_old_view, "field 'tabOldView'");
    view = Utils.findRequiredView(source, R.id.tab_rent_tv, "field 'tabRentTv' and method 'onViewClicked'");
    target.tabRentTv = Utils.castView(view, R.id.tab_rent_tv, "field 'tabRentTv'", TextView.class);
    viewTabRent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabRentView = Utils.findRequiredView(source, R.id.tab_rent_view, "field 'tabRentView'");
    // Back and search have no field in the activity, so the view is held here only so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.action_bar_back_rl, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_bar_search_rl, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFindHouseActivity target = this.target;
    // target is nulled just below, so a repeated call fails here instead of clearing
    // already-released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabNewTv = null;
    target.tabNewView = null;
    target.tabOldTv = null;
    target.tabOldView = null;
    target.tabRentTv = null;
    target.tabRentView = null;

    // Detaching the listeners drops the anonymous classes that capture the activity.
    viewTabNew.setOnClickListener(null);
    viewTabNew = null;
    viewTabOld.setOnClickListener(null);
    viewTabOld = null;
    viewTabRent.setOnClickListener(null);
    viewTabRent = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
