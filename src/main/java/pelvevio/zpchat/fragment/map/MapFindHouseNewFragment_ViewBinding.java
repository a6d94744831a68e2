/*
 * Wires MapFindHouseNewFragment to its layout through ButterKnife. The constructor finds each view
 * under source by id and assigns the map, the area, price, type and more labels and icons, the
 * bottom_new_house_detail views and the four option panels with their lists to fragment fields. It
 * also hooks nine click targets to the fragment's onViewClicked through debounced listeners.
 * unbind undoes this in two passes: it nulls the fragment's fields, then detaches and drops the
 * click targets it kept. Construction expects the UI thread and an inflated layout, and unbind may
 * be called only once.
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
 * Binds the MapFindHouseNewFragment views and its click targets; unbind must run only once.
 */
public class MapFindHouseNewFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private MapFindHouseNewFragment target;

  /**
   * The card container is both a fragment field and a click target, so it is also kept here for
   * unbind.
   */
  private View bottomNewHouseDetailAllLlView;

  /**
   * The area, more, price and type rows and the four option dismiss views are click-only; the
   * fragment has no field for them, so these references are the only way unbind reaches them.
   */
  private View areaLlView;

  private View moreLlView;

  private View optionAreaDismissView;

  private View optionMoreDismissView;

  private View optionPriceDismissView;

  private View optionTypeDismissView;

  private View priceLlView;

  private View typeLlView;

  @UiThread
  public MapFindHouseNewFragment_ViewBinding(final MapFindHouseNewFragment target, View source) {
    this.target = target;

    // Holds each click target from lookup through listener attachment; the same local is reused
    // for all nine.
    View view;
    // An id absent from source, or a view that is not a MapView, makes binding throw
    // IllegalStateException quoting this field instead of leaving a null for later.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    // The labels and icons are bound as fields only; taps are handled on the area_ll, price_ll,
    // type_ll and more_ll views bound below.
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.areaIv = Utils.findRequiredViewAsType(source, R.id.area_iv, "field 'areaIv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.priceIv = Utils.findRequiredViewAsType(source, R.id.price_iv, "field 'priceIv'", ImageView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'typeIv'", ImageView.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.more_iv, "field 'moreIv'", ImageView.class);
    // Bound as a LinearLayout field and a click target together, so one lookup serves both and the
    // error text names both.
    view = Utils.findRequiredView(source, R.id.bottom_new_house_detail_all_ll, "field 'bottomNewHouseDetailAllLl' and method 'onViewClicked'");
    target.bottomNewHouseDetailAllLl = Utils.castView(view, R.id.bottom_new_house_detail_all_ll, "field 'bottomNewHouseDetailAllLl'", LinearLayout.class);
    bottomNewHouseDetailAllLlView = view;
    // The debounced listener ignores taps on any debounced view until its posted re-enable runs,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine targets share onViewClicked, which receives the tapped view to decide what to
        // do.
        target.onViewClicked(p0);
      }
    });
    target.bottomNewHouseDetailIv = Utils.findRequiredViewAsType(source, R.id.bottom_new_house_detail_iv, "field 'bottomNewHouseDetailIv'", ImageView.class);
    target.bottomNewHouseDetailNameTv = Utils.findRequiredViewAsType(source, R.id.bottom_new_house_detail_name_tv, "field 'bottomNewHouseDetailNameTv'", TextView.class);
    target.bottomNewHouseDetailStatusTv = Utils.findRequiredViewAsType(source, R.id.bottom_new_house_detail_status_tv, "field 'bottomNewHouseDetailStatusTv'", TextView.class);
    target.bottomNewHouseDetailPriceTv = Utils.findRequiredViewAsType(source, R.id.bottom_new_house_detail_price_tv, "field 'bottomNewHouseDetailPriceTv'", TextView.class);
    target.bottomNewHouseDetailAddressTv = Utils.findRequiredViewAsType(source, R.id.bottom_new_house_detail_address_tv, "field 'bottomNewHouseDetailAddressTv'", TextView.class);
    target.bottomNewHouseDetailOpenTimeTv = Utils.findRequiredViewAsType(source, R.id.bottom_new_house_detail_open_time_tv, "field 'bottomNewHouseDetailOpenTimeTv'", TextView.class);
    // The four option containers and their RecyclerViews are fields only; no listener is set on
    // them here.
    target.optionAreaLl = Utils.findRequiredViewAsType(source, R.id.option_area_ll, "field 'optionAreaLl'", LinearLayout.class);
    target.optionAreaRv = Utils.findRequiredViewAsType(source, R.id.option_area_rv, "field 'optionAreaRv'", RecyclerView.class);
    target.optionPriceLl = Utils.findRequiredViewAsType(source, R.id.option_price_ll, "field 'optionPriceLl'", LinearLayout.class);
    target.optionPriceRv = Utils.findRequiredViewAsType(source, R.id.option_price_rv, "field 'optionPriceRv'", RecyclerView.class);
    target.optionTypeLl = Utils.findRequiredViewAsType(source, R.id.option_type_ll, "field 'optionTypeLl'", LinearLayout.class);
    target.optionTypeRv = Utils.findRequiredViewAsType(source, R.id.option_type_rv, "field 'optionTypeRv'", RecyclerView.class);
    target.optionMoreLl = Utils.findRequiredViewAsType(source, R.id.option_more_ll, "field 'optionMoreLl'", LinearLayout.class);
    target.optionMoreRv = Utils.findRequiredViewAsType(source, R.id.option_more_rv, "field 'optionMoreRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.area_ll, "method 'onViewClicked'");
    areaLlView = view;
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
    // The dismiss views are bound after the area and more rows but before price and type; the
    // order has no effect, since each lookup is independent.
    view = Utils.findRequiredView(source, R.id.option_area_dismiss_view, "method 'onViewClicked'");
    optionAreaDismissView = view;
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
    view = Utils.findRequiredView(source, R.id.option_price_dismiss_view, "method 'onViewClicked'");
    optionPriceDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_type_dismiss_view, "method 'onViewClicked'");
    optionTypeDismissView = view;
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
    view = Utils.findRequiredView(source, R.id.type_ll, "method 'onViewClicked'");
    typeLlView = view;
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
    MapFindHouseNewFragment target = this.target;
    // Checked before anything is cleared, so a repeated unbind throws at once without touching the
    // already-nulled fields or listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 24 fragment fields set in the constructor are nulled, the map view included, so any
    // later access sees null rather than an old view.
    target.mapView = null;
    target.areaTv = null;
    target.areaIv = null;
    target.priceTv = null;
    target.priceIv = null;
    target.typeTv = null;
    target.typeIv = null;
    target.moreTv = null;
    target.moreIv = null;
    target.bottomNewHouseDetailAllLl = null;
    target.bottomNewHouseDetailIv = null;
    target.bottomNewHouseDetailNameTv = null;
    target.bottomNewHouseDetailStatusTv = null;
    target.bottomNewHouseDetailPriceTv = null;
    target.bottomNewHouseDetailAddressTv = null;
    target.bottomNewHouseDetailOpenTimeTv = null;
    target.optionAreaLl = null;
    target.optionAreaRv = null;
    target.optionPriceLl = null;
    target.optionPriceRv = null;
    target.optionTypeLl = null;
    target.optionTypeRv = null;
    target.optionMoreLl = null;
    target.optionMoreRv = null;

    // Detaching each listener before dropping the reference stops a surviving view from calling
    // into the fragment after unbind.
    bottomNewHouseDetailAllLlView.setOnClickListener(null);
    bottomNewHouseDetailAllLlView = null;
    areaLlView.setOnClickListener(null);
    areaLlView = null;
    moreLlView.setOnClickListener(null);
    moreLlView = null;
    optionAreaDismissView.setOnClickListener(null);
    optionAreaDismissView = null;
    optionMoreDismissView.setOnClickListener(null);
    optionMoreDismissView = null;
    optionPriceDismissView.setOnClickListener(null);
    optionPriceDismissView = null;
    optionTypeDismissView.setOnClickListener(null);
    optionTypeDismissView = null;
    priceLlView.setOnClickListener(null);
    priceLlView = null;
    typeLlView.setOnClickListener(null);
    typeLlView = null;
  }
}
