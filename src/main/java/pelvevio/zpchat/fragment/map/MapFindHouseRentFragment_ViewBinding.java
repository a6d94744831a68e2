/*
 * Looks up each view the rent map fragment needs inside a root view and stores it in the
 * fragment's fields. It also routes taps on ten views to the fragment's single onViewClicked
 * handler: the area, price, hx and more rows, the four option dismiss views, and the reset and
 * submit views of the more panel. The constructor does all lookups and listener wiring at once,
 * and unbind undoes it by nulling the fragment's fields and removing the listeners. unbind works
 * once per binding, because a second call throws.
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

public class MapFindHouseRentFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private MapFindHouseRentFragment target;

  /**
   * The clickable views are kept here because the fragment has no fields for them, and unbind
   * needs them to detach their listeners.
   */
  private View areaLlView;
  private View priceLlView;
  private View hxLlView;
  private View moreLlView;
  private View optionAreaDismissView;
  private View optionPriceDismissView;
  private View optionHxDismissView;
  private View optionMoreDismissView;
  private View optionMoreResetTvView;
  private View optionMoreSubmitTvView;

  /**
   * Runs on the UI thread after source is inflated; each findRequired call throws
   * IllegalStateException naming the field or method if the id is missing or has the wrong type,
   * so a layout that drops an id fails here rather than later with a null.
   */
  @UiThread
  public MapFindHouseRentFragment_ViewBinding(final MapFindHouseRentFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable lookup; each one is also copied into its own field so unbind can
    // reach it.
    View view;
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.areaIv = Utils.findRequiredViewAsType(source, R.id.area_iv, "field 'areaIv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.priceIv = Utils.findRequiredViewAsType(source, R.id.price_iv, "field 'priceIv'", ImageView.class);
    target.hxTv = Utils.findRequiredViewAsType(source, R.id.hx_tv, "field 'hxTv'", TextView.class);
    target.hxIv = Utils.findRequiredViewAsType(source, R.id.hx_iv, "field 'hxIv'", ImageView.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.more_iv, "field 'moreIv'", ImageView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.optionAreaRv = Utils.findRequiredViewAsType(source, R.id.option_area_rv, "field 'optionAreaRv'", RecyclerView.class);
    target.optionAreaLl = Utils.findRequiredViewAsType(source, R.id.option_area_ll, "field 'optionAreaLl'", LinearLayout.class);
    target.optionPriceRv = Utils.findRequiredViewAsType(source, R.id.option_price_rv, "field 'optionPriceRv'", RecyclerView.class);
    target.optionPriceLl = Utils.findRequiredViewAsType(source, R.id.option_price_ll, "field 'optionPriceLl'", LinearLayout.class);
    target.optionHxRv = Utils.findRequiredViewAsType(source, R.id.option_hx_rv, "field 'optionHxRv'", RecyclerView.class);
    target.optionHxLl = Utils.findRequiredViewAsType(source, R.id.option_hx_ll, "field 'optionHxLl'", LinearLayout.class);
    target.optionMoreLl = Utils.findRequiredViewAsType(source, R.id.option_more_ll, "field 'optionMoreLl'", LinearLayout.class);
    target.optionMoreAreaRv = Utils.findRequiredViewAsType(source, R.id.option_more_area_rv, "field 'optionMoreAreaRv'", RecyclerView.class);
    target.optionMoreTypeRv = Utils.findRequiredViewAsType(source, R.id.option_more_type_rv, "field 'optionMoreTypeRv'", RecyclerView.class);
    target.bottomHouseListAllLl = Utils.findRequiredViewAsType(source, R.id.bottom_house_list_all_ll, "field 'bottomHouseListAllLl'", LinearLayout.class);
    target.bottomHouseListNameTv = Utils.findRequiredViewAsType(source, R.id.bottom_house_list_name_tv, "field 'bottomHouseListNameTv'", TextView.class);
    target.bottomHouseListPriceTv = Utils.findRequiredViewAsType(source, R.id.bottom_house_list_price_tv, "field 'bottomHouseListPriceTv'", TextView.class);
    target.bottomHouseListRv = Utils.findRequiredViewAsType(source, R.id.bottom_house_list_rv, "field 'bottomHouseListRv'", RecyclerView.class);
    // All ten listeners call the same onViewClicked, so the fragment can only tell the sources
    // apart by the view passed in; DebouncingOnClickListener drops a tap that comes before its
    // reset runs, so a quick double tap reaches the fragment once.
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
    view = Utils.findRequiredView(source, R.id.option_area_dismiss_view, "method 'onViewClicked'");
    optionAreaDismissView = view;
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
  }

  /**
   * Subclasses that override this must call super, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before any cleanup, so a second call finds null
    // and throws instead of clearing twice.
    MapFindHouseRentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment no longer holds any view from the unbound tree.
    target.areaTv = null;
    target.areaIv = null;
    target.priceTv = null;
    target.priceIv = null;
    target.hxTv = null;
    target.hxIv = null;
    target.moreTv = null;
    target.moreIv = null;
    target.mapView = null;
    target.optionAreaRv = null;
    target.optionAreaLl = null;
    target.optionPriceRv = null;
    target.optionPriceLl = null;
    target.optionHxRv = null;
    target.optionHxLl = null;
    target.optionMoreLl = null;
    target.optionMoreAreaRv = null;
    target.optionMoreTypeRv = null;
    target.bottomHouseListAllLl = null;
    target.bottomHouseListNameTv = null;
    target.bottomHouseListPriceTv = null;
    target.bottomHouseListRv = null;

    // Each listener is an anonymous class that captures target, so removing it cuts the link from
    // the view back to the fragment.
    areaLlView.setOnClickListener(null);
    areaLlView = null;
    priceLlView.setOnClickListener(null);
    priceLlView = null;
    hxLlView.setOnClickListener(null);
    hxLlView = null;
    moreLlView.setOnClickListener(null);
    moreLlView = null;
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
  }
}
