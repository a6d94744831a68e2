/*
 * Drives a Baidu map screen for browsing houses for sale. Below zoom level 12 it shows a district
 * overview with one price marker per district, and above it one marker per community inside the
 * visible bounds, filtered by the area, price, room-layout and "more" option panels. At start the
 * presenter is asked for districts, filter options, house types and the city centre; the district
 * and centre replies may arrive in either order, and whichever lands second draws the overview.
 * Filter choices live in fields (areaId, price, roomNum, moreArea, houseType) that
 * getMapFindHouseCommunity and getMapFindHouseList read each time they build a request. Tapping a
 * community marker highlights it and opens a paged bottom list of its listings, each row opening a
 * WebActivity.
 */
package pelvevio.zpchat.fragment.map;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.chatroom.WebActivity;
import pelvevio.zpchat.adapter.map.MapAreaZpbRvAdapter;
import pelvevio.zpchat.adapter.map.MapHouseListOldRvAdapter;
import pelvevio.zpchat.adapter.map.MapMoreAreaZpbRvAdapter;
import pelvevio.zpchat.adapter.map.MapMoreTypeZpbRvAdapter;
import pelvevio.zpchat.adapter.map.MapOptionZpbRvAdapter;
import pelvevio.zpchat.base.BaseFragment;
import pelvevio.zpchat.model.map.MapFindHouseAreaZpbBean;
import pelvevio.zpchat.model.map.MapFindHouseCommunityZpbData;
import pelvevio.zpchat.model.map.MapFindHouseListZpbData;
import pelvevio.zpchat.model.map.MapFindHouseOptionStatusBean;
import pelvevio.zpchat.model.map.MapFindHouseOptionZpbBean;
import pelvevio.zpchat.model.map.MapFindHouseTypeZpbBean;
import pelvevio.zpchat.model.map.MapSearchContentInfo;
import pelvevio.zpchat.model.map.MarkerZpbInfo;
import pelvevio.zpchat.model.map.WebsiteLatLngData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.map.MapFindHouseOldPresenter;
import pelvevio.zpchat.network.view.map.MapFindHouseOldView;
import pelvevio.zpchat.util.BitmapUtil;
import pelvevio.zpchat.util.StringUtil;

/**
 * The presenter reports back through the *Success and *Error callbacks of MapFindHouseOldView.
 * Each success callback fills one of the shared lists below and then notifies the adapter built on
 * that same list.
 */
public class MapFindHouseOldFragment extends BaseFragment implements MapFindHouseOldView {

    @BindView(R.id.map_view)
    MapView mapView;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, after the map view
     * has been destroyed.
     */
    Unbinder unbinder;
    private MapFindHouseOldPresenter presenter;

    /**
     * Taken from mapView in initViews. Every marker is an overlay on it, and both redraw paths
     * call clear() before adding new markers.
     */
    private BaiduMap baiduMap;
    /**
     * Stays null until getWebsiteLatLngSuccess. Each call to initAllAreaMap is guarded by a
     * non-null check because the overview centres on this point.
     */
    private LatLng cityLatLng;
    private List<MapFindHouseCommunityZpbData.CommunitiesBean> communityBeanList;
    /**
     * Once loaded, index 0 holds the "不限" placeholder and the real districts follow. That offset
     * is why initAllAreaMap starts its loop at 1.
     */
    private List<MapFindHouseAreaZpbBean> areaBeanList;
    /**
     * priceBeanList, hxBeanList and moreAreaBeanList are all filled from one option response and
     * split by setType. Each gets its own "不限" entry at index 0.
     */
    private List<MapFindHouseOptionZpbBean> priceBeanList;
    private List<MapFindHouseOptionZpbBean> hxBeanList;
    private List<MapFindHouseOptionZpbBean> moreAreaBeanList;
    private List<MapFindHouseTypeZpbBean> moreTypeBeanList;
    private List<MapFindHouseListZpbData.SalesBean> saleHouseBeanList;

    private List<MapFindHouseOptionStatusBean> checkStatusList;
    /**
     * True only after a map change finished above zoom 12 and before the next change started with
     * reason 1. onMapStatusChangeFinish redraws the district overview at zoom 12 or below only
     * while this is true.
     */
    private boolean canInitAllAreaMap;

    /**
     * Values passed to setOptionLayoutVisibility. The first four name a filter panel to toggle;
     * Option_AllHide closes all four.
     */
    private final int Option_Area = 1;
    private final int Option_Price = 2;
    private final int Option_Type = 3;
    private final int Option_More = 4;
    private final int Option_AllHide = 5;

    /**
     * Stored under "marker_type" in each marker's extra Bundle so onMarkerClickListener can tell
     * district markers from community markers.
     */
    private final int MarkerType_AllArea = 10;
    private final int MarkerType_House = 11;

    private String statusIntStr = "";

    /**
     * An empty string means no price filter. Otherwise it holds the chosen option's setting value,
     * which the request builders split on "-" into StartPrice and EndPrice.
     */
    private String price = "";
    @BindView(R.id.area_iv)
    ImageView areaIv;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.price_iv)
    ImageView priceIv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.hx_iv)
    ImageView hxIv;
    @BindView(R.id.hx_tv)
    TextView hxTv;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.more_iv)
    ImageView moreIv;
    @BindView(R.id.option_area_ll)
    LinearLayout optionAreaLl;
    @BindView(R.id.option_price_ll)
    LinearLayout optionPriceLl;
    @BindView(R.id.option_hx_ll)
    LinearLayout optionHxLl;
    @BindView(R.id.option_more_ll)
    LinearLayout optionMoreLl;
    @BindView(R.id.option_area_rv)
    RecyclerView optionAreaRv;
    @BindView(R.id.option_price_rv)
    RecyclerView optionPriceRv;
    @BindView(R.id.option_hx_rv)
    RecyclerView optionHxRv;
    @BindView(R.id.option_more_area_rv)
    RecyclerView optionMoreAreaRv;
    @BindView(R.id.option_more_type_rv)
    RecyclerView optionMoreTypeRv;
    private MapAreaZpbRvAdapter areaRvAdapter;
    private MapOptionZpbRvAdapter priceRvAdapter;
    private MapOptionZpbRvAdapter hxRvAdapter;
    private MapMoreAreaZpbRvAdapter moreAreaRvAdapter;
    private MapMoreTypeZpbRvAdapter moreTypeRvAdapter;

    /**
     * Each holds the index of the selected row in its list, or -1 before the list loads. A success
     * callback sets it to 0 when it adds the preselected placeholder. Click handlers use it to
     * deselect the previous row and to ignore a second tap on the same row.
     */
    private int areaCheckPosition = -1;
    private int priceCheckPosition = -1;
    private int hxCheckPosition = -1;
    private int moreAreaCheckPosition = -1;
    private int moreTypeCheckPosition = -1;
    /**
     * Null until a layout is picked and "" after picking "不限". In both cases the request builders
     * send no Room key.
     */
    private String roomNum;
    /**
     * Zero means no district filter: the "不限" row sets 0, and getMapFindHouseCommunity sends
     * AreaID only when this is above zero.
     */
    private int areaId;
    /**
     * Set from the tapped community marker and sent as Communityid by getMapFindHouseList.
     */
    private int communityId;

    @BindView(R.id.bottom_house_list_all_ll)
    LinearLayout bottomHouseListAllLl;
    @BindView(R.id.bottom_house_list_name_tv)
    TextView bottomHouseListNameTv;
    @BindView(R.id.bottom_house_list_price_tv)
    TextView bottomHouseListPriceTv;
    @BindView(R.id.bottom_house_list_rv)
    RecyclerView bottomHouseListRv;
    private MapHouseListOldRvAdapter saleHouseAdapter;
    /**
     * Empty means no floor-area filter. The request builders split a non-empty value on "-" the
     * same way as price.
     */
    private String moreArea = "";
    /**
     * -1 is both the default and the id of the "不限" type placeholder, so the reset button and the
     * placeholder send the same HouseType.
     */
    private int houseType = -1;

    /**
     * Total listings reported by the server for the current community. It changes only when a page
     * comes back with at least one item, and paging stops once the list reaches it.
     */
    private int totalCount;
    /**
     * One-based page number for the bottom list. It resets to 1 on each community tap, goes up on
     * load-more, and goes back down on a failed page.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_find_house_old, container, false);
        unbinder = ButterKnife.bind(this, view);

        presenter = new MapFindHouseOldPresenter(this);

        // initData must run before initViews because the adapters are built on these exact list
        // objects. Later callbacks add into the same lists and call notifyDataSetChanged, so
        // replacing a list would leave its adapter showing stale data.
        initData();
        initViews();

        // The requests are sent only after the views and adapters exist, because every success
        // callback writes to an adapter or to the map.
        presenter.getMapFindHouseArea(1);//获取找房城区域数据
        presenter.getMapFindHouseOption();
        presenter.getHouseType();
        presenter.getWebsiteLatLng();//获取网站中心点经纬度
        return view;
    }

    private void initData() {
        communityBeanList = new ArrayList<>();
        areaBeanList = new ArrayList<>();
        priceBeanList = new ArrayList<>();
        hxBeanList = new ArrayList<>();
        moreAreaBeanList = new ArrayList<>();
        moreTypeBeanList = new ArrayList<>();
        saleHouseBeanList = new ArrayList<>();
    }


    private void initViews() {
        baiduMap = mapView.getMap();
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // Any map movement hides the bottom listing panel, since its contents belong to
                // the marker that was tapped.
                if (bottomHouseListAllLl.getVisibility() == View.VISIBLE) {
                    bottomHouseListAllLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
                // Clearing the flag here keeps a change that starts with reason 1 and ends at zoom
                // 12 or below from replacing the current markers with the district overview.
                if (reason == 1) {//用户手势滑动地图
                    canInitAllAreaMap = false;
                }
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                // Example: after a community view at zoom 15 has set the flag, a change that ends
                // at zoom 11 and did not start with reason 1 redraws the overview. A change that
                // ends at zoom 14 re-queries communities for the new bounds.
                if (status.zoom <= 12) {
                    if (cityLatLng != null && canInitAllAreaMap) {
                        initAllAreaMap();
                    }
                } else {
                    // Communities are re-fetched for the bounds of each change that ends above
                    // zoom 12, using the current filter fields.
                    updateHouseMap(status);
                    canInitAllAreaMap = true;
                }
            }
        });

        areaRvAdapter = new MapAreaZpbRvAdapter(areaBeanList);
        optionAreaRv.setLayoutManager(new LinearLayoutManager(getContext()));
        areaRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is already selected does nothing, so no request is
                // repeated.
                if (areaCheckPosition != position) {
                    // The new row is selected before the old one is cleared. Every row of the list
                    // is then rebound, so exactly one row shows as selected.
                    areaBeanList.get(position).setSelect(true);
                    if (areaCheckPosition > -1) {
                        areaBeanList.get(areaCheckPosition).setSelect(false);
                    }
                    areaRvAdapter.notifyDataSetChanged();
                    areaCheckPosition = position;

                    // The area panel is open when one of its rows is tapped, so this call toggles
                    // it closed and resets the tab arrows.
                    setOptionLayoutVisibility(Option_Area);

                    // The placeholder at index 0 clears the district filter, restores the tab's
                    // default label and colour, and returns to the city overview.
                    if ("不限".equals(areaBeanList.get(position).getAreaName())) {
                        areaTv.setText("区域");
                        areaTv.setTextColor(Color.parseColor("#74797B"));
                        areaId = 0;
                        //显示全部地图
                        if (cityLatLng != null) {
                            initAllAreaMap();//点击不限时显示城区
                        }
                    } else {
                        areaTv.setText(areaBeanList.get(position).getAreaName());
                        areaTv.setTextColor(Color.parseColor("#E93B3D"));
                        areaId = areaBeanList.get(position).getAreaID();
                        // Picking a real district moves the map to zoom 15 at that district's
                        // Baidu coordinates and loads its communities.
                        initHouseMap(new LatLng(areaBeanList.get(position).getBd_lat(), areaBeanList.get(position).getBd_lng()));
                    }
                }
            }
        });
        optionAreaRv.setAdapter(areaRvAdapter);

        priceRvAdapter = new MapOptionZpbRvAdapter(priceBeanList);
        optionPriceRv.setLayoutManager(new LinearLayoutManager(getContext()));
        priceRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (priceCheckPosition != position) {
                    priceBeanList.get(position).setSelect(true);
                    if (priceCheckPosition > -1) {
                        priceBeanList.get(priceCheckPosition).setSelect(false);
                    }
                    priceRvAdapter.notifyDataSetChanged();
                    priceCheckPosition = position;
                    // The value is stored before the refresh below because
                    // getMapFindHouseCommunity reads the price field when it builds the request.
                    price = priceBeanList.get(position).getSetingVal();

                    setOptionLayoutVisibility(Option_Price);

                    if ("不限".equals(priceBeanList.get(position).getSetingName())) {
                        priceTv.setText("价格");
                        priceTv.setTextColor(Color.parseColor("#74797B"));
                    } else {
                        priceTv.setText(priceBeanList.get(position).getSetingName());
                        priceTv.setTextColor(Color.parseColor("#E93B3D"));
                    }

                    // The refresh uses the current view whatever its zoom. At an overview zoom the
                    // community reply clears the district markers and draws communities in their
                    // place.
                    updateHouseMap(baiduMap.getMapStatus());//价格变更后刷新地图
                }
            }
        });
        optionPriceRv.setAdapter(priceRvAdapter);

        hxRvAdapter = new MapOptionZpbRvAdapter(hxBeanList);
        optionHxRv.setLayoutManager(new LinearLayoutManager(getContext()));
        hxRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (hxCheckPosition != position) {
                    hxBeanList.get(position).setSelect(true);
                    if (hxCheckPosition > -1) {
                        hxBeanList.get(hxCheckPosition).setSelect(false);
                    }
                    hxRvAdapter.notifyDataSetChanged();
                    hxCheckPosition = position;

                    setOptionLayoutVisibility(Option_Type);

                    if ("不限".equals(hxBeanList.get(position).getSetingName())) {
                        // The "不限" layout row is never given a setting value in
                        // getMapFindHouseOptionSuccess, so roomNum is cleared explicitly here.
                        roomNum = "";
                        hxTv.setText("户型");
                        hxTv.setTextColor(Color.parseColor("#74797B"));
                    } else {
                        roomNum = hxBeanList.get(position).getSetingVal();
                        hxTv.setText(hxBeanList.get(position).getSetingName());
                        hxTv.setTextColor(Color.parseColor("#E93B3D"));
                    }
                    updateHouseMap(baiduMap.getMapStatus());//户型变更后刷新地图
                }
            }
        });
        optionHxRv.setAdapter(hxRvAdapter);

        moreAreaRvAdapter = new MapMoreAreaZpbRvAdapter(moreAreaBeanList);
        // The "more" panel shows its two option groups as four-column grids.
        optionMoreAreaRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        moreAreaRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picks in the "more" panel only record the choice. Nothing is requested until the
                // submit button in onViewClicked.
                if (moreAreaCheckPosition != position) {
                    moreAreaBeanList.get(position).setSelect(true);
                    if (moreAreaCheckPosition > -1) {
                        moreAreaBeanList.get(moreAreaCheckPosition).setSelect(false);
                    }
                    moreAreaRvAdapter.notifyDataSetChanged();
                    moreAreaCheckPosition = position;
                    moreArea = moreAreaBeanList.get(position).getSetingVal();
                }
            }
        });
        optionMoreAreaRv.setAdapter(moreAreaRvAdapter);

        moreTypeRvAdapter = new MapMoreTypeZpbRvAdapter(moreTypeBeanList);
        optionMoreTypeRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        moreTypeRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (moreTypeCheckPosition != position) {
                    moreTypeBeanList.get(position).setSelect(true);
                    if (moreTypeCheckPosition > -1) {
                        moreTypeBeanList.get(moreTypeCheckPosition).setSelect(false);
                    }
                    moreTypeRvAdapter.notifyDataSetChanged();
                    moreTypeCheckPosition = position;
                    // The placeholder's id is -1, which matches the default that
                    // option_more_reset_tv restores.
                    houseType = moreTypeBeanList.get(position).getHouse_type_id();
                }
            }
        });
        optionMoreTypeRv.setAdapter(moreTypeRvAdapter);

        saleHouseAdapter = new MapHouseListOldRvAdapter(saleHouseBeanList);
        bottomHouseListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        saleHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Bounds check against the shared list, which a new first page can clear between a
                // bind and a tap.
                if (saleHouseBeanList.size() > position) {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("url", saleHouseBeanList.get(position).getLinkurl());
                    startActivity(intent);
                }

            }
        });
        // The load-more listener is tied to bottomHouseListRv. It fires when that list scrolls to
        // its end while more pages remain.
        saleHouseAdapter.setEnableLoadMore(true);
        saleHouseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the request is built. getMapFindHouseListError
                // lowers it again, so the next load-more asks for the same page.
                pageIndex++;
                getMapFindHouseList(baiduMap.getMapStatus());
            }
        }, bottomHouseListRv);
        bottomHouseListRv.setAdapter(saleHouseAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the fragment's resume, pause and destroy events forwarded to it.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed before unbind, because unbinding clears the bound view fields,
        // mapView included.
        mapView.onDestroy();
        super.onDestroyView();
        unbinder.unbind();
    }


    // 展示地图
    private void initAllAreaMap() {
        // Presenter replies can arrive after the fragment has lost its context or view. Without
        // this guard, the marker bitmaps built below would dereference a null context.
        if (getContext() == null || getView() == null) return;
        // Clearing first removes community markers and any search marker, so only the city marker
        // and the district markers remain.
        baiduMap.clear();

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(cityLatLng).zoom(12).build());
        BitmapDescriptor bdNow = BitmapDescriptorFactory.fromResource(R.drawable.xf_raddress_big);
        MarkerOptions overlayOptions = new MarkerOptions().position(cityLatLng).icon(bdNow);
        baiduMap.addOverlay(overlayOptions);
        baiduMap.setMapStatus(mapStatusUpdate);

        LatLng northeast = baiduMap.getMapStatus().bound.northeast;
        LatLng southwest = baiduMap.getMapStatus().bound.southwest;

        // Index 0 is the "不限" placeholder, which has no coordinates or price, so the loop starts
        // at 1.
        if (areaBeanList.size() > 0) {
            for (int i = 1; i < areaBeanList.size(); i++) {
                // The marker text is the district name plus its price: getSaleCount() is
                // multiplied by 10000 and truncated to an int. For example, 1.25 gives "12500元/㎡".
                BitmapDescriptor viewBitmap = BitmapUtil.getMarkerBitmapAllAreaZpb(getContext().getApplicationContext(), areaBeanList.get(i).getAreaName(), (int) (areaBeanList.get(i).getSaleCount() * 10000) + "元/㎡");
                MarkerOptions options = new MarkerOptions().position(new LatLng(areaBeanList.get(i).getBd_lat(), areaBeanList.get(i).getBd_lng())).icon(viewBitmap);
                Marker marker = (Marker) baiduMap.addOverlay(options);
                // The district bean and MarkerType_AllArea are stored on the marker so a tap can
                // zoom into this district.
                Bundle bundle = new Bundle();
                bundle.putSerializable("marker_info", areaBeanList.get(i));
                bundle.putInt("marker_type", MarkerType_AllArea);
                marker.setExtraInfo(bundle);
                // The descriptor is recycled once addOverlay has used it.
                viewBitmap.recycle();
            }
        }
        // This is the only place the marker click listener is registered. Taps on any marker,
        // community markers included, are handled only after initAllAreaMap has run once.
        baiduMap.setOnMarkerClickListener(onMarkerClickListener);
    }

    private void initHouseMap(LatLng mapCenter) {
        // Hides the listing panel, because zooming into a district changes which communities are
        // shown.
        if (bottomHouseListAllLl.getVisibility() == View.VISIBLE) {
            bottomHouseListAllLl.setVisibility(View.GONE);
        }
        // Zoom 15 is above the threshold of 12, so community markers are shown rather than the
        // overview.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(mapCenter).zoom(15).build());
        baiduMap.setMapStatus(mapStatusUpdate);

        LatLng northeast = baiduMap.getMapStatus().bound.northeast;
        LatLng southwest = baiduMap.getMapStatus().bound.southwest;

        // The community request uses the bounds read from the map after the new status is set.
        getMapFindHouseCommunity(baiduMap.getMapStatus());
    }

    /**
     * Re-queries the communities for the given status's bounds. The community success callback
     * then replaces every marker on the map.
     */
    private void updateHouseMap(MapStatus mapStatus) {
        LatLng northeast = mapStatus.bound.northeast;
        LatLng southwest = mapStatus.bound.southwest;

        getMapFindHouseCommunity(mapStatus);
    }


    @OnClick({
            R.id.option_area_dismiss_view,
            R.id.option_price_dismiss_view,
            R.id.option_hx_dismiss_view,
            R.id.option_more_dismiss_view,
            R.id.option_more_reset_tv,
            R.id.option_more_submit_tv,
            R.id.area_ll,
            R.id.price_ll,
            R.id.hx_ll,
            R.id.more_ll,})
    public void onViewClicked(View view) {
        // Each dismiss view closes every panel. Each tab toggles its own panel; reset and submit
        // act on the "more" panel.
        switch (view.getId()) {
            case R.id.option_area_dismiss_view://区域蒙版
            case R.id.option_price_dismiss_view://价格蒙版
            case R.id.option_hx_dismiss_view://户型蒙版
            case R.id.option_more_dismiss_view://更多蒙版
                setOptionLayoutVisibility(Option_AllHide);
                break;
            case R.id.option_more_reset_tv://重置
                // Reset clears only the "more" filters, and the map is not refreshed until submit
                // is pressed.
                moreArea = "";
                houseType = -1;
                // Rows move back to index 0 only when a real option is selected. When the
                // placeholder is already selected (0) or the list is unloaded (-1), nothing
                // changes.
                if (moreAreaCheckPosition > 0 && moreAreaBeanList.size() > moreAreaCheckPosition) {
                    moreAreaBeanList.get(moreAreaCheckPosition).setSelect(false);
                    moreAreaCheckPosition = 0;
                    moreAreaBeanList.get(moreAreaCheckPosition).setSelect(true);
                    moreAreaRvAdapter.notifyDataSetChanged();
                }
                if (moreTypeCheckPosition > 0 && moreTypeBeanList.size() > moreTypeCheckPosition) {
                    moreTypeBeanList.get(moreTypeCheckPosition).setSelect(false);
                    moreTypeCheckPosition = 0;
                    moreTypeBeanList.get(moreTypeCheckPosition).setSelect(true);
                    moreTypeRvAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.option_more_submit_tv://确定
                // Sends one community request with every current filter, including the "more"
                // choices recorded since the panel opened.
                updateHouseMap(baiduMap.getMapStatus());//筛选条件变更后刷新地图
                setOptionLayoutVisibility(Option_AllHide);
                break;
            case R.id.area_ll://区域
                setOptionLayoutVisibility(Option_Area);
                break;
            case R.id.price_ll:
                setOptionLayoutVisibility(Option_Price);
                break;
            case R.id.hx_ll:
                setOptionLayoutVisibility(Option_Type);
                break;
            case R.id.more_ll:
                setOptionLayoutVisibility(Option_More);
                break;
        }
    }

    /**
     * The open panel's tab label takes the highlight colour and an up-arrow icon. Each other tab
     * resets to the default colour only while its label still reads as its default text, so a tab
     * showing a chosen filter stays highlighted. At most one panel is visible after any call.
     */
    private void setOptionLayoutVisibility(int optionType) {
        // Any panel change hides the bottom listing panel first.
        if (bottomHouseListAllLl.getVisibility() == View.VISIBLE) {
            bottomHouseListAllLl.setVisibility(View.GONE);
        }
        switch (optionType) {
            case Option_Area://区域
                // Choosing the tab whose panel is already open closes every panel instead. That is
                // how a second tap on a tab, or a row pick in a list, closes the panel.
                if (optionAreaLl.getVisibility() == View.VISIBLE) {
                    setOptionLayoutVisibility(Option_AllHide);
                } else {
                    optionAreaLl.setVisibility(View.VISIBLE);
                    optionPriceLl.setVisibility(View.GONE);
                    optionHxLl.setVisibility(View.GONE);
                    optionMoreLl.setVisibility(View.GONE);

                    areaTv.setTextColor(Color.parseColor("#E93B3D"));
                    if ("价格".equals(priceTv.getText().toString())) {
                        priceTv.setTextColor(Color.parseColor("#74797B"));
                    }
                    if ("户型".equals(hxTv.getText().toString())) {
                        hxTv.setTextColor(Color.parseColor("#74797B"));
                    }
                    if ("更多".equals(moreTv.getText().toString())) {
                        moreTv.setTextColor(Color.parseColor("#74797B"));
                    }

                    // The shangjt icon marks the open tab, and every other tab shows the position
                    // icon.
                    areaIv.setImageResource(R.drawable.shangjt);
                    priceIv.setImageResource(R.drawable.position);
                    hxIv.setImageResource(R.drawable.position);
                    moreIv.setImageResource(R.drawable.position);
                }
                break;
            case Option_Price://价格
                if (optionPriceLl.getVisibility() == View.VISIBLE) {
                    setOptionLayoutVisibility(Option_AllHide);
                } else {
                    optionAreaLl.setVisibility(View.GONE);
                    optionPriceLl.setVisibility(View.VISIBLE);
                    optionHxLl.setVisibility(View.GONE);
                    optionMoreLl.setVisibility(View.GONE);

                    if ("区域".equals(areaTv.getText().toString())) {
                        areaTv.setTextColor(Color.parseColor("#74797B"));
                    }
                    priceTv.setTextColor(Color.parseColor("#E93B3D"));
                    if ("户型".equals(hxTv.getText().toString())) {
                        hxTv.setTextColor(Color.parseColor("#74797B"));
                    }
                    if ("更多".equals(moreTv.getText().toString())) {
                        moreTv.setTextColor(Color.parseColor("#74797B"));
                    }

                    areaIv.setImageResource(R.drawable.position);
                    priceIv.setImageResource(R.drawable.shangjt);
                    hxIv.setImageResource(R.drawable.position);
                    moreIv.setImageResource(R.drawable.position);
                }
                break;
            case Option_Type://户型
                if (optionHxLl.getVisibility() == View.VISIBLE) {
                    setOptionLayoutVisibility(Option_AllHide);
                } else {
                    optionAreaLl.setVisibility(View.GONE);
                    optionPriceLl.setVisibility(View.GONE);
                    optionHxLl.setVisibility(View.VISIBLE);
                    optionMoreLl.setVisibility(View.GONE);

                    if ("区域".equals(areaTv.getText().toString())) {
                        areaTv.setTextColor(Color.parseColor("#74797B"));
                    }
                    if ("价格".equals(priceTv.getText().toString())) {
                        priceTv.setTextColor(Color.parseColor("#74797B"));
                    }
                    hxTv.setTextColor(Color.parseColor("#E93B3D"));
                    if ("更多".equals(moreTv.getText().toString())) {
                        moreTv.setTextColor(Color.parseColor("#74797B"));
                    }

                    areaIv.setImageResource(R.drawable.position);
                    priceIv.setImageResource(R.drawable.position);
                    hxIv.setImageResource(R.drawable.shangjt);
                    moreIv.setImageResource(R.drawable.position);
                }
                break;
            case Option_More://更多
                if (optionMoreLl.getVisibility() == View.VISIBLE) {
                    setOptionLayoutVisibility(Option_AllHide);
                } else {
                    optionAreaLl.setVisibility(View.GONE);
                    optionPriceLl.setVisibility(View.GONE);
                    optionHxLl.setVisibility(View.GONE);
                    optionMoreLl.setVisibility(View.VISIBLE);

                    if ("区域".equals(areaTv.getText().toString())) {
                        areaTv.setTextColor(Color.parseColor("#74797B"));
                    }
                    if ("价格".equals(priceTv.getText().toString())) {
                        priceTv.setTextColor(Color.parseColor("#74797B"));
                    }
                    if ("户型".equals(hxTv.getText().toString())) {
                        hxTv.setTextColor(Color.parseColor("#74797B"));
                    }
                    moreTv.setTextColor(Color.parseColor("#E93B3D"));

                    areaIv.setImageResource(R.drawable.position);
                    priceIv.setImageResource(R.drawable.position);
                    hxIv.setImageResource(R.drawable.position);
                    moreIv.setImageResource(R.drawable.shangjt);
                }
                break;
            case Option_AllHide:
                // All four panels are closed, and each label still at its default text returns to
                // the default colour.
                optionAreaLl.setVisibility(View.GONE);
                optionPriceLl.setVisibility(View.GONE);
                optionHxLl.setVisibility(View.GONE);
                optionMoreLl.setVisibility(View.GONE);

                if ("区域".equals(areaTv.getText().toString())) {
                    areaTv.setTextColor(Color.parseColor("#74797B"));
                }
                if ("价格".equals(priceTv.getText().toString())) {
                    priceTv.setTextColor(Color.parseColor("#74797B"));
                }
                if ("户型".equals(hxTv.getText().toString())) {
                    hxTv.setTextColor(Color.parseColor("#74797B"));
                }
                if ("更多".equals(moreTv.getText().toString())) {
                    moreTv.setTextColor(Color.parseColor("#74797B"));
                }

                areaIv.setImageResource(R.drawable.position);
                priceIv.setImageResource(R.drawable.position);
                hxIv.setImageResource(R.drawable.position);
                moreIv.setImageResource(R.drawable.position);
                break;
        }

    }

    @Override
    public void getMapFindHouseAreaSuccess(Response<List<MapFindHouseAreaZpbBean>> areaRes) {
        // Nothing is added when the reply is empty, so areaBeanList stays empty and the overview
        // is never drawn.
        if (areaRes.getContent() != null && areaRes.getContent().size() > 0) {
            // The placeholder goes in at index 0 and is preselected, so areaCheckPosition starts
            // at 0.
            MapFindHouseAreaZpbBean area = new MapFindHouseAreaZpbBean();
            area.setAreaName("不限");
            area.setSelect(true);
            areaCheckPosition = 0;
            areaBeanList.add(area);
            areaBeanList.addAll(areaRes.getContent());
            areaRvAdapter.notifyDataSetChanged();

            // If the city centre arrived first, the overview is drawn now; otherwise
            // getWebsiteLatLngSuccess draws it later.
            if (cityLatLng != null) {
                initAllAreaMap();
            }
        }
    }

    @Override
    public void getMapFindHouseAreaError(String message) {

    }

    @Override
    public void getMapFindHouseTypeSuccess(Response<List<MapFindHouseTypeZpbBean>> typeRes) {
        // Unlike the other lists, the type placeholder is added even when the reply is empty, so
        // the type grid always has a row once this callback runs.
        MapFindHouseTypeZpbBean type = new MapFindHouseTypeZpbBean();
        type.setC_Name("不限");
        type.setHouse_type_id(-1);
        type.setSelect(true);
        moreTypeCheckPosition = 0;
        moreTypeBeanList.add(type);
        if (typeRes.getContent() != null && typeRes.getContent().size() > 0) {
            moreTypeBeanList.addAll(typeRes.getContent());
        }
        moreTypeRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMapFindHouseTypeError(String message) {

    }

    @Override
    public void getMapFindHouseOptionSuccess(Response<List<MapFindHouseOptionZpbBean>> optionRes) {
        // The three placeholders are added only when the reply has items. Each is preselected and
        // its check position set to 0.
        if (optionRes.getContent() != null && optionRes.getContent().size() > 0) {
            MapFindHouseOptionZpbBean price = new MapFindHouseOptionZpbBean();
            price.setSetingName("不限");
            price.setSelect(true);
            // Giving the price placeholder an empty value lets the price click handler assign ""
            // to price, which sends no price filter.
            price.setSetingVal("");
            priceCheckPosition = 0;
            priceBeanList.add(price);

            MapFindHouseOptionZpbBean hx = new MapFindHouseOptionZpbBean();
            hx.setSetingName("不限");
            hx.setSelect(true);
            hxCheckPosition = 0;
            hxBeanList.add(hx);

            MapFindHouseOptionZpbBean moreArea = new MapFindHouseOptionZpbBean();
            moreArea.setSetingName("不限");
            moreArea.setSelect(true);
            moreAreaCheckPosition = 0;
            moreAreaBeanList.add(moreArea);

            // A single reply carries all three option groups. Each item goes to a list by its
            // setType, and items of any other type are dropped.
            for (int i = 0; i < optionRes.getContent().size(); i++) {
                MapFindHouseOptionZpbBean bean = optionRes.getContent().get(i);
                switch (bean.getSetType()) {
                    case "SalePrice":
                        priceBeanList.add(bean);
                        break;
                    case "hx":
                        hxBeanList.add(bean);
                        break;
                    case "AreaRange":
                        moreAreaBeanList.add(bean);
                        break;
                }
            }

            priceRvAdapter.notifyDataSetChanged();
            hxRvAdapter.notifyDataSetChanged();
            moreAreaRvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getMapFindHouseOptionError(String message) {

    }

    @Override
    public void getWebsiteLatLngSuccess(Response<WebsiteLatLngData> wesiteLatLngRes) {
        if (wesiteLatLngRes.getContent() != null) {
            // The centre is stored before the check below so that a later district reply can also
            // draw the overview.
            cityLatLng = new LatLng(wesiteLatLngRes.getContent().getLat(), wesiteLatLngRes.getContent().getLng());
            // The overview is drawn only if the districts are already in. Otherwise
            // getMapFindHouseAreaSuccess draws it once they arrive.
            if (areaBeanList.size() > 0) {
                initAllAreaMap();//进入找房初始化显示城区地图
            }
        }

    }

    @Override
    public void getWebsiteLatLngError(String message) {

    }

    @Override
    public void getMapFindHouseCommunitySuccess(Response<MapFindHouseCommunityZpbData> communityRes) {
        // The map and list are cleared before the content check, so an empty reply leaves an empty
        // map.
        baiduMap.clear();
        communityBeanList.clear();
        if (communityRes.getContent() != null && communityRes.getContent().getCommunities() != null && communityRes.getContent().getCommunities().size() > 0) {
            communityBeanList.addAll(communityRes.getContent().getCommunities());
            for (int i = 0; i < communityBeanList.size(); i++) {
                String price = "";
                // The price suffix appears only for a count above zero. A count of 0.8 gives
                // "8000元/㎡", while 0 gives just the name.
                if (communityBeanList.get(i).getCount() > 0) {
                    price = (int) (communityBeanList.get(i).getCount() * 10000) + "元/㎡";
                }
                // Stops adding markers if the fragment has lost its context, because the bitmap
                // below needs it.
                if (getContext() == null) {
                    return;
                }
                // The three spaces separate the community name from the price in the marker text.
                BitmapDescriptor viewBitmap = BitmapUtil.getViewBitmap(getContext().getApplicationContext(), communityBeanList.get(i).getCM_Name() + "   " + price);
                MarkerOptions options = new MarkerOptions().position(new LatLng(communityBeanList.get(i).getLat_baidu(), communityBeanList.get(i).getLng_baidu())).icon(viewBitmap);
                Marker marker = (Marker) baiduMap.addOverlay(options);
                Bundle bundle = new Bundle();
                // The community bean and MarkerType_House are stored so a tap can highlight the
                // marker and load its listings.
                bundle.putSerializable("marker_info", communityBeanList.get(i));
                bundle.putInt("marker_type", MarkerType_House);
                marker.setExtraInfo(bundle);
                viewBitmap.recycle();
            }
        }
    }

    @Override
    public void getMapFindHouseCommunityError(String message) {
        // A failed request also leaves the map empty, matching the empty-reply case.
        baiduMap.clear();
        communityBeanList.clear();
    }

    @Override
    public void getMapFindHouseListSuccess(Response<MapFindHouseListZpbData> houseListRes) {
        // The panel opens on every page reply, so the first page of a tapped community shows it.
        if (bottomHouseListAllLl.getVisibility() == View.GONE) {
            bottomHouseListAllLl.setVisibility(View.VISIBLE);
        }
        // Page 1 replaces the old community's rows; later pages append.
        if (pageIndex == 1) {
            saleHouseBeanList.clear();
        }
        // totalCount is updated only from a page that has items, so an empty page keeps the
        // previous total.
        if (houseListRes.getContent() != null && houseListRes.getContent().getSales() != null && houseListRes.getContent().getSales().size() > 0) {
            totalCount = houseListRes.getContent().getTotalCount();
            saleHouseBeanList.addAll(houseListRes.getContent().getSales());
        }
        saleHouseAdapter.notifyDataSetChanged();
        // Example: with totalCount 23 and pageSize 10, pages 1 and 2 hold 20 rows, which is below
        // 23, so load-more stays open. Page 3 brings the list to 23, and loadMoreEnd stops paging.
        // When totalCount is 0, the load-more state is left as it is.
        if (totalCount > 0) {
            if (totalCount <= saleHouseBeanList.size()) {
                saleHouseAdapter.loadMoreEnd();
            } else {
                saleHouseAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getMapFindHouseListError(String message) {
        // Rolls back the increment from onLoadMoreRequested so a retry asks for the same page.
        // Page 1 is never lowered.
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (bottomHouseListAllLl.getVisibility() == View.VISIBLE) {
            bottomHouseListAllLl.setVisibility(View.GONE);
        }
        // Paging ends if the list already holds the total; otherwise the adapter shows a failed
        // load-more that can be retried.
        if (totalCount > 0) {
            if (totalCount <= saleHouseBeanList.size()) {
                saleHouseAdapter.loadMoreEnd();
            } else {
                saleHouseAdapter.loadMoreFail();
            }
        }
    }

    /**
     * The community marker highlighted by the last tap, with its bean, so its normal icon can be
     * restored when another marker is tapped.
     */
    private MarkerZpbInfo lastMarkerInfo;
    private BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Markers without extras are ignored, such as the city-centre marker and the search
            // marker.
            if (marker.getExtraInfo() != null && marker.getExtraInfo().getSerializable("marker_info") != null) {
                int markerType = marker.getExtraInfo().getInt("marker_type");
                switch (markerType) {
                    case MarkerType_AllArea:
                        MapFindHouseAreaZpbBean areaBean = (MapFindHouseAreaZpbBean) marker.getExtraInfo().getSerializable("marker_info");
                        // A district tap zooms to 15 on that district, which loads its
                        // communities.
                        initHouseMap(new LatLng(areaBean.getBd_lat(), areaBean.getBd_lng()));
                        break;
                    case MarkerType_House:
                        MapFindHouseCommunityZpbData.CommunitiesBean houseBean = (MapFindHouseCommunityZpbData.CommunitiesBean) marker.getExtraInfo().getSerializable("marker_info");
                        String price = "";
                        if (houseBean.getCount() > 0) {
                            price = (int) (houseBean.getCount() * 10000) + "元/㎡";
                        }
                        // The tapped marker gets the highlighted icon, built from the same
                        // name-and-price text as its normal icon.
                        BitmapDescriptor viewBitmap = BitmapUtil.getMarkerBitmapCheck(getContext().getApplicationContext(), houseBean.getCM_Name() + "   " + price);
                        marker.setIcon(viewBitmap);
                        if (lastMarkerInfo != null) {
                            // The previous marker goes back to its normal icon unless it is the
                            // one just tapped, which keeps its highlight.
                            if (lastMarkerInfo.getMarker() != marker) {
                                String price2 = "";
                                if (lastMarkerInfo.getHouseBean().getCount() > 0) {
                                    price2 = (int) (lastMarkerInfo.getHouseBean().getCount() * 10000) + "元/㎡";
                                }
                                BitmapDescriptor viewBitmap2 = BitmapUtil.getViewBitmap(getContext().getApplicationContext(), lastMarkerInfo.getHouseBean().getCM_Name() + "   " + price2);
                                lastMarkerInfo.getMarker().setIcon(viewBitmap2);
                                viewBitmap2.recycle();
                            }
                        }
                        // Raised above nearby markers so the highlighted label is not covered.
                        marker.setToTop();
                        lastMarkerInfo = new MarkerZpbInfo(houseBean, marker);
                        viewBitmap.recycle();

                        bottomHouseListNameTv.setText(houseBean.getCM_Name());
                        bottomHouseListPriceTv.setText(price);

                        // Starts the listing from page 1 for the new community. The success
                        // callback then clears the old rows and opens the bottom panel.
                        pageIndex = 1;
                        communityId = houseBean.getCommunityID();
                        getMapFindHouseList(baiduMap.getMapStatus());
                        break;

                }
            }
            return false;
        }
    };


    /**
     * Builds the community query from the bounds of the given status: the south-west corner gives
     * startLat and startLng, the north-east corner gives endLat and endLng. The current filter
     * fields are added as well. A JSON error is only printed, and no request is sent.
     */
    private void getMapFindHouseCommunity(MapStatus mapStatus) {
        LatLng northeast = mapStatus.bound.northeast;
        LatLng southwest = mapStatus.bound.southwest;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("startLat", southwest.latitude);
            jsonObject.put("startLng", southwest.longitude);
            jsonObject.put("endLat", northeast.latitude);
            jsonObject.put("endLng", northeast.longitude);
            // The paging values here are fixed (page 1, size 20, num 20), so a single request
            // fetches every marker for the view.
            jsonObject.put("type", 1);
            // Sends the houseType field, which is -1 unless a type has been picked in the "more"
            // panel.
            jsonObject.put("HouseType", houseType);
            jsonObject.put("pageIndex", 1);
            jsonObject.put("pageSize", 20);
            jsonObject.put("orderid", 0);
            jsonObject.put("ordertype", 1);
            jsonObject.put("websiteId", ZPApplication.websiteId);
            jsonObject.put("num", 20);

            if (areaId > 0) {
                jsonObject.put("AreaID", areaId);
            }

            // "100-200" is split into StartPrice "100" and EndPrice "200". A single value "300"
            // gives StartPrice "300" with an empty EndPrice. "100-" splits into one element, since
            // trailing empties are dropped, so no price keys are sent.
            if (price.contains("-")) {
                String[] prices = price.split("-");
                if (prices != null && prices.length > 1) {
                    jsonObject.put("StartPrice", prices[0]);
                    jsonObject.put("EndPrice", prices[1]);
                }
            } else if (!StringUtil.isEmpty(price)) {
                jsonObject.put("StartPrice", price);
                jsonObject.put("EndPrice", "");
            }
            // Room is sent only when a layout other than "不限" is chosen.
            if (!StringUtil.isEmpty(roomNum)) {
                jsonObject.put("Room", roomNum);
            }
            // The floor-area value follows the same rule as the price: a range fills StartArea and
            // EndStartAres, and a single value fills StartArea only.
            if (!StringUtil.isEmpty(moreArea)) {
                if (moreArea.contains("-")) {
                    String[] moreAreas = moreArea.split("-");
                    if (moreAreas != null && moreAreas.length > 1) {
                        jsonObject.put("StartArea", moreAreas[0]);
                        jsonObject.put("EndStartAres", moreAreas[1]);
                    }
                } else if (!StringUtil.isEmpty(moreArea)) {
                    jsonObject.put("StartArea", moreArea);
                    jsonObject.put("EndStartAres", "");
                }
            }

            // The reply comes back through getMapFindHouseCommunitySuccess or
            // getMapFindHouseCommunityError.
            presenter.getMapFindHouseCommunity(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one listing page for the selected community, using pageIndex and pageSize and the
     * same bounds and filters as the community query.
     */
    private void getMapFindHouseList(MapStatus mapStatus) {
        LatLng northeast = mapStatus.bound.northeast;
        LatLng southwest = mapStatus.bound.southwest;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("startLat", southwest.latitude);
            jsonObject.put("startLng", southwest.longitude);
            jsonObject.put("endLat", northeast.latitude);
            jsonObject.put("endLng", northeast.longitude);
            jsonObject.put("type", 1);
            // Unlike the community query, HouseType is fixed at -1 here and AreaID is not sent.
            jsonObject.put("HouseType", -1);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("orderid", 0);
            jsonObject.put("ordertype", 1);
            jsonObject.put("websiteId", ZPApplication.websiteId);

            // communityId comes from the last tapped community marker.
            jsonObject.put("Communityid", communityId);

            if (price.contains("-")) {
                String[] prices = price.split("-");
                if (prices != null && prices.length > 1) {
                    jsonObject.put("StartPrice", prices[0]);
                    jsonObject.put("EndPrice", prices[1]);
                }
            } else if (!StringUtil.isEmpty(price)) {
                jsonObject.put("StartPrice", price);
                jsonObject.put("EndPrice", "");
            }
            if (!StringUtil.isEmpty(roomNum)) {
                jsonObject.put("Room", roomNum);
            }
            if (!StringUtil.isEmpty(moreArea)) {
                if (moreArea.contains("-")) {
                    String[] moreAreas = moreArea.split("-");
                    if (moreAreas != null && moreAreas.length > 1) {
                        jsonObject.put("StartArea", moreAreas[0]);
                        jsonObject.put("EndStartAres", moreAreas[1]);
                    }
                } else if (!StringUtil.isEmpty(moreArea)) {
                    jsonObject.put("StartArea", moreArea);
                    jsonObject.put("EndStartAres", "");
                }
            }

            // The reply goes to getMapFindHouseListSuccess or getMapFindHouseListError, which
            // manage the page list and the load-more state.
            presenter.getMapFindHouseList(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Public entry point that centres the map at zoom 15 on a search result and marks it with the
     * highlighted icon. It expects the fragment to be attached with its views bound, since it uses
     * getContext() and the bound views directly.
     */
    public void showSearchResult(MapSearchContentInfo searchBean) {
        // The map is cleared first, so the search marker is the only overlay added here.
        baiduMap.clear();
        LatLng serachLatLng = new LatLng(searchBean.getLat(), searchBean.getLng());
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(serachLatLng).zoom(15).build());
        BitmapDescriptor viewBitmap = BitmapUtil.getMarkerBitmapCheck(getContext().getApplicationContext(), searchBean.getName());
        MarkerOptions overlayOptions = new MarkerOptions().position(serachLatLng).icon(viewBitmap);
        baiduMap.addOverlay(overlayOptions);
        baiduMap.setMapStatus(mapStatusUpdate);
        // The descriptor is recycled once addOverlay has used it.
        viewBitmap.recycle();

        // Hides any open listing panel, since it belongs to a community that is no longer
        // highlighted.
        if (bottomHouseListAllLl.getVisibility() == View.VISIBLE) {
            bottomHouseListAllLl.setVisibility(View.GONE);
        }
    }
}
