/*
 * Wires MapFindHouseOldFragment to its inflated layout. The constructor looks up twenty-two views
 * by id and stores them in the fragment's fields. It then finds ten clickable views and gives each
 * one a debouncing listener that forwards to the single method target.onViewClicked. Those ten
 * views are also kept in this object's own fields, because unbind needs them again to detach the
 * listeners. unbind undoes both steps and may run only once after construction; the stored target
 * doubles as the "still bound" flag.
 */
package pelvevio.zpchat.fragment.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import pelvevio.zpchat.R;

/**
 * Binds the MapFindHouseOldFragment views and its click targets; unbind must run only once.
 */
public class MapFindHouseOldFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and refuses any later call.
   */
  private MapFindHouseOldFragment target;

  /**
   * Held only so unbind can clear this view's listener; the fragment gets no field for it, nor for
   * the other nine clickable views below.
   */
  private View optionAreaDismissView;

  private View optionPriceDismissView;

  private View optionHxDismissView;

  private View optionMoreDismissView;

  private View optionMoreResetTvView;

  private View optionMoreSubmitTvView;

  private View areaLlView;

  private View priceLlView;

  private View hxLlView;

  private View moreLlView;

  /**
   * Runs on the UI thread, and source must be the root that holds every id below.
   * findRequiredViewAsType and findRequiredView throw an exception naming the field or method when
   * an id is absent or the view has another type, so a layout change that drops or retypes any of
   * these ids fails at bind time.
   */
  @UiThread
  public MapFindHouseOldFragment_ViewBinding(final MapFindHouseOldFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, so each view must be copied into its own field
    // before the variable moves on to the next lookup.
    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.areaIv = Utils.findRequiredViewAsType(source, R.id.area_iv, "field 'areaIv'", ImageView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.priceIv = Utils.findRequiredViewAsType(source, R.id.price_iv, "field 'priceIv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.hxIv = Utils.findRequiredViewAsType(source, R.id.hx_iv, "field 'hxIv'", ImageView.class);
    target.hxTv = Utils.findRequiredViewAsType(source, R.id.hx_tv, "field 'hxTv'", TextView.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.more_iv, "field 'moreIv'", ImageView.class);
    target.optionAreaLl = Utils.findRequiredViewAsType(source, R.id.option_area_ll, "field 'optionAreaLl'", LinearLayout.class);
    target.optionPriceLl = Utils.findRequiredViewAsType(source, R.id.option_price_ll, "field 'optionPriceLl'", LinearLayout.class);
    target.optionHxLl = Utils.findRequiredViewAsType(source, R.id.option_hx_ll, "field 'optionHxLl'", LinearLayout.class);
    target.optionMoreLl = Utils.findRequiredViewAsType(source, R.id.option_more_ll, "field 'optionMoreLl'", LinearLayout.class);
    target.optionAreaRv = Utils.findRequiredViewAsType(source, R.id.option_area_rv, "field 'optionAreaRv'", RecyclerView.class);
    target.optionPriceRv = Utils.findRequiredViewAsType(source, R.id.option_price_rv, "field 'optionPriceRv'", RecyclerView.class);
    target.optionHxRv = Utils.findRequiredViewAsType(source, R.id.option_hx_rv, "field 'optionHxRv'", RecyclerView.class);
    target.optionMoreAreaRv = Utils.findRequiredViewAsType(source, R.id.option_more_area_rv, "field 'optionMoreAreaRv'", RecyclerView.class);
    target.optionMoreTypeRv = Utils.findRequiredViewAsType(source, R.id.option_more_type_rv, "field 'optionMoreTypeRv'", RecyclerView.class);
    target.bottomHouseListAllLl = Utils.findRequiredViewAsType(source, R.id.bottom_house_list_all_ll, "field 'bottomHouseListAllLl'", LinearLayout.class);
    target.bottomHouseListNameTv = Utils.findRequiredViewAsType(source, R.id.bottom_house_list_name_tv, "field 'bottomHouseListNameTv'", TextView.class);
    target.bottomHouseListPriceTv = Utils.findRequiredViewAsType(source, R.id.bottom_house_list_price_tv, "field 'bottomHouseListPriceTv'", TextView.class);
    target.bottomHouseListRv = Utils.findRequiredViewAsType(source, R.id.bottom_house_list_rv, "field 'bottomHouseListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.option_area_dismiss_view, "method 'onViewClicked'");
    optionAreaDismissView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method with the clicked view, so onViewClicked must tell
        // them apart by p0's id; a new clickable view needs its id handled there as well.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_price_dismiss_view, "method 'onViewClicked'");
    optionPriceDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_hx_dismiss_view, "method 'onViewClicked'");
    optionHxDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_more_dismiss_view, "method 'onViewClicked'");
    optionMoreDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_more_reset_tv, "method 'onViewClicked'");
    optionMoreResetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_more_submit_tv, "method 'onViewClicked'");
    optionMoreSubmitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four header rows (area, price, hx, more) are bound after the six option-panel controls;
    // each view gets its own listener, so this order has no effect on behaviour.
    view = Utils.findRequiredView(source, R.id.area_ll, "method 'onViewClicked'");
    areaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_ll, "method 'onViewClicked'");
    priceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hx_ll, "method 'onViewClicked'");
    hxLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_ll, "method 'onViewClicked'");
    moreLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Because of CallSuper, a subclass that overrides unbind must still call this one, or the
   * fragment keeps its view references and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first means a second call finds null and
    // throws instead of clearing everything again.
    MapFindHouseOldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view tree be collected while the fragment object
    // lives on; fragment code that reads these fields after unbind gets null.
    target.mapView = null;
    target.areaIv = null;
    target.areaTv = null;
    target.priceIv = null;
    target.priceTv = null;
    target.hxIv = null;
    target.hxTv = null;
    target.moreTv = null;
    target.moreIv = null;
    target.optionAreaLl = null;
    target.optionPriceLl = null;
    target.optionHxLl = null;
    target.optionMoreLl = null;
    target.optionAreaRv = null;
    target.optionPriceRv = null;
    target.optionHxRv = null;
    target.optionMoreAreaRv = null;
    target.optionMoreTypeRv = null;
    target.bottomHouseListAllLl = null;
    target.bottomHouseListNameTv = null;
    target.bottomHouseListPriceTv = null;
    target.bottomHouseListRv = null;

    // Each listener is an anonymous class holding target, so it is removed before the stored view
    // is released; a late click on an old view then can no longer reach the fragment.
    optionAreaDismissView.setOnClickListener(null);
    optionAreaDismissView = null;
    optionPriceDismissView.setOnClickListener(null);
    optionPriceDismissView = null;
    optionHxDismissView.setOnClickListener(null);
    optionHxDismissView = null;
    optionMoreDismissView.setOnClickListener(null);
    optionMoreDismissView = null;
    optionMoreResetTvView.setOnClickListener(null);
    optionMoreResetTvView = null;
    optionMoreSubmitTvView.setOnClickListener(null);
    optionMoreSubmitTvView = null;
    areaLlView.setOnClickListener(null);
    areaLlView = null;
    priceLlView.setOnClickListener(null);
    priceLlView = null;
    hxLlView.setOnClickListener(null);
    hxLlView = null;
    moreLlView.setOnClickListener(null);
    moreLlView = null;
  }
}
