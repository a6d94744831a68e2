/*
 * Shows new-house listings on a BaiduMap, with four filter panels (area, price, type, sale status)
 * above it and a detail card below. onCreateView starts loading by asking the presenter for filter
 * options. getMapFindHouseOptionSuccess fills the panel lists and, once a city location arrives,
 * draws a zoom-12 overview with one marker per area. Picking an area or tapping an area marker
 * moves the map to zoom 15; after that, any finished move above zoom 12 or any filter change asks
 * the presenter for houses inside the visible bounds, and getMapFindHouseDataSuccess redraws them
 * as labeled markers. Each marker carries a Bundle holding its item and a type tag, which the
 * single marker-click listener uses to choose between zooming in and showing the house card, while
 * statusIntStr, houseType and price are shared state sent with every house request.
 */
package pelvevio.zpchat.fragment.map;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.chatroom.WebActivity;
import pelvevio.zpchat.adapter.map.MapAreaRvAdapter;
import pelvevio.zpchat.adapter.map.MapPriceRvAdapter;
import pelvevio.zpchat.adapter.map.MapStatusRvAdapter;
import pelvevio.zpchat.adapter.map.MapTypeRvAdapter;
import pelvevio.zpchat.base.BaseFragment;
import pelvevio.zpchat.model.map.MapFindHouseBean;
import pelvevio.zpchat.model.map.MapFindHouseOptionData;
import pelvevio.zpchat.model.map.MapFindHouseOptionStatusBean;
import pelvevio.zpchat.model.map.MapSearchContentInfo;
import pelvevio.zpchat.model.map.MarkerInfo;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.map.MapFindHousePresenter;
import pelvevio.zpchat.network.view.map.MapFindHouseView;
import pelvevio.zpchat.util.BitmapUtil;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.StateUtil;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;

/**
 * 地图找房
 */
public class MapFindHouseNewFragment extends BaseFragment implements MapFindHouseView {

    /**
     * Bound by ButterKnife in onCreateView; its lifecycle is forwarded from onResume, onPause and
     * onDestroyView.
     */
    @BindView(R.id.map_view)
    MapView mapView;


    /**
     * Each filter header is a title plus an arrow icon. setOptionLayoutVisibility recolors the
     * titles and swaps the arrows, and the item handlers replace a title with the chosen value.
     */
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.area_iv)
    ImageView areaIv;

    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.price_iv)
    ImageView priceIv;

    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.type_iv)
    ImageView typeIv;

    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.more_iv)
    ImageView moreIv;

    /**
     * 地图
     */
    private BaiduMap baiduMap;

    /**
     * Receives its callbacks through the MapFindHouseView interface; it is built once per view in
     * onCreateView, before any request is made.
     */
    private MapFindHousePresenter presenter;
    private MapAreaRvAdapter areaRvAdapter;
    private MapPriceRvAdapter priceRvAdapter;
    private MapTypeRvAdapter typeRvAdapter;
    private MapStatusRvAdapter statusRvAdapter;

    /**
     * Values 1 to 4 pick which filter panel setOptionLayoutVisibility opens, and Option_AllHide
     * closes all of them.
     */
    private final int Option_Area = 1;
    private final int Option_Price = 2;
    private final int Option_Type = 3;
    private final int Option_More = 4;
    private final int Option_AllHide = 5;
    /**
     * Stored under "marker_type" in each marker's extra Bundle, so the marker-click listener knows
     * whether the serialized item is an area or a house.
     */
    private final int MarkerType_AllArea = 10;
    private final int MarkerType_House = 11;

    /**
     * These backing lists are handed to the adapters by reference, so they are changed in place
     * and followed by notifyDataSetChanged rather than replaced.
     */
    private List<MapFindHouseOptionData.AreasBean> areaBeanList;
    private List<MapFindHouseOptionData.PricesBean> priceBeanList;
    private List<MapFindHouseOptionData.HouseTypesBean> typeBeanList;
    /**
     * Status entries shown in the more panel; each carries its own select flag, which the adapter
     * reads.
     */
    private List<MapFindHouseOptionStatusBean> moreBeanList;
    private List<MapFindHouseBean> houseBeanList;

    /**
     * Checked status entries in the order they were checked, sharing objects with moreBeanList; it
     * is joined into statusIntStr after each toggle.
     */
    private List<MapFindHouseOptionStatusBean> checkStatusList;
    /**
     * Comma-joined status codes sent to the presenter. It starts as "1,2" to match the two entries
     * initData marks selected, and becomes empty when none are checked.
     */
    private String statusIntStr = "1,2";
    /**
     * An empty string means no type or price restriction; the synthetic "无限" rows map to empty
     * values.
     */
    private String houseType = "";
    private String price = "";

    /**
     * Index of the selected row in each list, or -1 before options load; set to 0 when the
     * synthetic "无限" row is inserted at the head.
     */
    private int areaCheckPosition = -1, priceCheckPosition = -1, typeCheckPosition = -1;
    /**
     * City center taken from the option response. It stays null until then, and while it is null
     * neither the zoomed-out redraw nor the "无限" area choice draws the overview.
     */
    private LatLng cityLatLng;
    /**
     * The house marker currently shown with the highlighted icon, kept so the next house tap can
     * put back its normal icon.
     */
    private MarkerInfo lastMarkerInfo;

    /**
     * Detail card for the tapped house; it is hidden when the map starts moving, when a panel
     * changes, or when a new area or search result is shown.
     */
    @BindView(R.id.bottom_new_house_detail_all_ll)
    LinearLayout bottomNewHouseDetailAllLl;
    @BindView(R.id.bottom_new_house_detail_iv)
    ImageView bottomNewHouseDetailIv;
    @BindView(R.id.bottom_new_house_detail_name_tv)
    TextView bottomNewHouseDetailNameTv;
    @BindView(R.id.bottom_new_house_detail_status_tv)
    TextView bottomNewHouseDetailStatusTv;
    @BindView(R.id.bottom_new_house_detail_price_tv)
    TextView bottomNewHouseDetailPriceTv;
    @BindView(R.id.bottom_new_house_detail_address_tv)
    TextView bottomNewHouseDetailAddressTv;
    @BindView(R.id.bottom_new_house_detail_open_time_tv)
    TextView bottomNewHouseDetailOpenTimeTv;

    /**
     * Drop-down panels, one per filter; after setOptionLayoutVisibility runs, at most one of them
     * is VISIBLE.
     */
    @BindView(R.id.option_area_ll)
    LinearLayout optionAreaLl;
    @BindView(R.id.option_area_rv)
    RecyclerView optionAreaRv;
    @BindView(R.id.option_price_ll)
    LinearLayout optionPriceLl;
    @BindView(R.id.option_price_rv)
    RecyclerView optionPriceRv;
    @BindView(R.id.option_type_ll)
    LinearLayout optionTypeLl;
    @BindView(R.id.option_type_rv)
    RecyclerView optionTypeRv;
    @BindView(R.id.option_more_ll)
    LinearLayout optionMoreLl;
    @BindView(R.id.option_more_rv)
    RecyclerView optionMoreRv;

    /**
     * Set true when a map move finishes above zoom 12, and cleared when a move starts with reason
     * 1. A move that finishes at zoom 12 or below redraws the area overview only while this is
     * true.
     */
    private boolean canInitAllAreaMap;
    /**
     * The house from the last tapped house marker; a click on the detail card reads its link.
     */
    private MapFindHouseBean houseBean;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here. Views must be bound before initViews touches mapView and the
        // recycler views, and initData must create the lists before the adapters wrap them. The
        // option request comes last, so its callback finds the adapters ready.
        View v = inflater.inflate(R.layout.fragment_map_find_house_new, container, false);
        unbinder = ButterKnife.bind(this, v);
        presenter = new MapFindHousePresenter(this);
        initData();
        initViews();
        presenter.getMapFindHouseOption();
        return v;
    }

    /**
     * Creates the empty lists and seeds two status entries with codes 1 and 2, both selected.
     * Copying them into checkStatusList keeps the initial statusIntStr "1,2" in line with what the
     * panel shows.
     */
    private void initData() {
        houseBeanList = new ArrayList<>();
        areaBeanList = new ArrayList<>();
        priceBeanList = new ArrayList<>();
        typeBeanList = new ArrayList<>();
        moreBeanList = new ArrayList<>();
        checkStatusList = new ArrayList<>();
        moreBeanList.add(new MapFindHouseOptionStatusBean(1, "待售", true));
        moreBeanList.add(new MapFindHouseOptionStatusBean(2, "在售", true));

        checkStatusList.addAll(moreBeanList);
    }

    private void initViews() {
        // One listener drives the zoom-dependent switch: at zoom 12 or below it shows the city
        // overview, and above that it shows houses inside the current bounds.
        baiduMap = mapView.getMap();
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // Hides the detail card as soon as any move begins, so the card never describes a
                // marker that may be redrawn.
                if (bottomNewHouseDetailAllLl.getVisibility() == View.VISIBLE)
                    bottomNewHouseDetailAllLl.setVisibility(View.GONE);
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                Log.e("TG", "onMapStatusChangeStart: " + i);
                //表示用户手势触发
                if (i == 1)
                    canInitAllAreaMap = false;
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Example: a pinch that ends at zoom 11 returns early if the city is unknown;
                // otherwise it hides the card and redraws the overview only when canInitAllAreaMap
                // is true. A move that ends at zoom 14 requests houses for the new bounds and sets
                // the flag again.
                if (mapStatus.zoom <= 12) {
                    if (cityLatLng == null) return;
                    bottomNewHouseDetailAllLl.setVisibility(View.GONE);
                    if (canInitAllAreaMap)
                        initAllAreaMap();
                } else {
                    updateHouseMap(mapStatus);
                    canInitAllAreaMap = true;
                }
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }
        });
        // Choosing an area only moves the map; it does not change any string sent to the
        // presenter.
        areaRvAdapter = new MapAreaRvAdapter(areaBeanList);
        optionAreaRv.setLayoutManager(new LinearLayoutManager(getContext()));
        areaRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting the row that is already selected does nothing. Otherwise the new row
                // is flagged, the previous one is unflagged if there was one, and the new index is
                // stored.
                if (areaCheckPosition != position) {
                    areaBeanList.get(position).setSelect(true);
                    if (areaCheckPosition > -1)
                        areaBeanList.get(areaCheckPosition).setSelect(false);
                    areaRvAdapter.notifyDataSetChanged();
                    areaCheckPosition = position;
                    // The panel is open while its rows are clicked, so this call takes the toggle
                    // branch and closes it.
                    setOptionLayoutVisibility(Option_Area);

                    // The synthetic head row resets the title to its default label and, when the
                    // city is known, returns to the overview. Any other row zooms to that area's
                    // coordinates at zoom 15 and loads its houses.
                    if ("无限".equals(areaBeanList.get(position).getName())) {
                        areaTv.setText("区域");
                        areaTv.setTextColor(Color.parseColor("#74797B"));
                        if (cityLatLng != null) {
                            initAllAreaMap();
                        }
                    } else {
                        areaTv.setText(areaBeanList.get(position).getName());
                        areaTv.setTextColor(Color.parseColor("#E93B3D"));
                        initHouseMap(new LatLng(areaBeanList.get(position).getLat(), areaBeanList.get(position).getLng()));
                    }
                }
            }
        });
        optionAreaRv.setAdapter(areaRvAdapter);
        priceRvAdapter = new MapPriceRvAdapter(priceBeanList);
        optionPriceRv.setLayoutManager(new LinearLayoutManager(getContext()));
        priceRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (priceCheckPosition != position) {
                    priceBeanList.get(position).setSelect(true);
                    if (priceCheckPosition > -1)
                        priceBeanList.get(priceCheckPosition).setSelect(false);
                    priceRvAdapter.notifyDataSetChanged();
                    priceCheckPosition = position;
                    // Example: the head row's ta_val was set to empty, so choosing it sends no
                    // price limit; every other row sends its own ta_val.
                    price = priceBeanList.get(position).getTa_val();
                    setOptionLayoutVisibility(Option_Price);
                    if ("无限".equals(priceBeanList.get(position).getTa_name())) {
                        priceTv.setText("价格");
                        priceTv.setTextColor(Color.parseColor("#74797B"));
                    } else {
                        priceTv.setText(priceBeanList.get(position).getTa_name());
                        priceTv.setTextColor(Color.parseColor("#E93B3D"));
                    }
                    // Reloads houses for the current view with the new price; this runs at any
                    // zoom, including the overview.
                    updateHouseMap(baiduMap.getMapStatus());
                }
            }
        });
        optionPriceRv.setAdapter(priceRvAdapter);

        typeRvAdapter = new MapTypeRvAdapter(typeBeanList);
        optionTypeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        typeRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (typeCheckPosition != position) {
                    typeBeanList.get(position).setSelect(true);
                    if (typeCheckPosition > -1)
                        typeBeanList.get(typeCheckPosition).setSelect(false);
                    typeRvAdapter.notifyDataSetChanged();
                    typeCheckPosition = position;
                    setOptionLayoutVisibility(Option_Type);
                    // House type is sent as the row's display name, and the head row resets it to
                    // empty.
                    if ("无限".equals(typeBeanList.get(position).getTypeName())) {
                        houseType = "";
                        typeTv.setText("类型");
                        typeTv.setTextColor(Color.parseColor("#74797B"));
                    } else {
                        houseType = typeBeanList.get(position).getTypeName();
                        typeTv.setText(typeBeanList.get(position).getTypeName());
                        typeTv.setTextColor(Color.parseColor("#E93B3D"));
                    }
                    updateHouseMap(baiduMap.getMapStatus());
                }
            }
        });
        optionTypeRv.setAdapter(typeRvAdapter);

        statusRvAdapter = new MapStatusRvAdapter(moreBeanList);
        optionMoreRv.setLayoutManager(new LinearLayoutManager(getContext()));
        statusRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles one status. On uncheck, the entry with the same status code is dropped
                // from checkStatusList; on check, the entry is appended.
                if (moreBeanList.get(position).isSelect()) {
                    moreBeanList.get(position).setSelect(false);
                    for (int i = 0; i < checkStatusList.size(); i++) {
                        if (checkStatusList.get(i).getStatus() == moreBeanList.get(position).getStatus())
                            checkStatusList.remove(i);
                    }
                } else {
                    moreBeanList.get(position).setSelect(true);
                    checkStatusList.add(moreBeanList.get(position));
                }
                statusRvAdapter.notifyDataSetChanged();
                // Example: after both statuses are cleared, checking 2 and then 1 gives "2,1".
                // With a single entry the title shows that entry's own name; with two or more it
                // shows "多选".
                if (checkStatusList.size() > 0) {
                    for (int i = 0; i < checkStatusList.size(); i++) {
                        if (i == 0)
                            statusIntStr = checkStatusList.get(i).getStatus() + "";
                        else
                            statusIntStr = statusIntStr + "," + checkStatusList.get(i).getStatus();
                    }

                    if (checkStatusList.size() == 1) {
                        moreTv.setText(checkStatusList.get(0).getName());
                        moreTv.setTextColor(Color.parseColor("#E93B3D"));
                    } else {
                        moreTv.setText("多选");
                        moreTv.setTextColor(Color.parseColor("#E93B3D"));
                    }
                } else {
                    // With nothing checked the title goes back to "更多" without a color change. The
                    // closing call below then resets its color, because the text matches the
                    // default label.
                    statusIntStr = "";
                    moreTv.setText("更多");
                }
                setOptionLayoutVisibility(Option_More);
                updateHouseMap(baiduMap.getMapStatus());
            }
        });
        optionMoreRv.setAdapter(statusRvAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the host's resume forwarded to it to keep rendering.
        mapView.onResume();
    }

    @Override
    public void getMapFindHouseOptionSuccess(Response<MapFindHouseOptionData> response) {
        // Each list gets a synthetic "无限" row at index 0, selected, ahead of the server rows, but
        // only when the server sent a non-empty list. Otherwise that list stays empty and its
        // check position stays -1.
        if (response.getContent().getAreas() != null && response.getContent().getAreas().size() > 0) {
            MapFindHouseOptionData.AreasBean areasBean = new MapFindHouseOptionData.AreasBean();
            areasBean.setName("无限");
            areasBean.setSelect(true);
            areaCheckPosition = 0;
            areaBeanList.add(areasBean);
            areaBeanList.addAll(response.getContent().getAreas());
            areaRvAdapter.notifyDataSetChanged();
        }
        if (response.getContent().getPrices() != null && response.getContent().getPrices().size() > 0) {
            MapFindHouseOptionData.PricesBean pricesBean = new MapFindHouseOptionData.PricesBean();
            pricesBean.setTa_name("无限");
            pricesBean.setSelect(true);
            pricesBean.setTa_val("");
            priceCheckPosition = 0;
            priceBeanList.add(pricesBean);
            priceBeanList.addAll(response.getContent().getPrices());
            priceRvAdapter.notifyDataSetChanged();
        }
        if (response.getContent().getHouseTypes() != null && response.getContent().getHouseTypes().size() > 0) {
            MapFindHouseOptionData.HouseTypesBean houseTypesBean = new MapFindHouseOptionData.HouseTypesBean();
            houseTypesBean.setTypeName("无限");
            houseTypesBean.setSelect(true);
            typeCheckPosition = 0;
            typeBeanList.add(houseTypesBean);
            typeBeanList.addAll(response.getContent().getHouseTypes());
            typeRvAdapter.notifyDataSetChanged();
        }
        // Stops if the fragment's view is gone before the response arrives, because the overview
        // draws with the fragment's context. Otherwise it stores the city and draws the overview.
        if (response.getContent().getLocation() != null) {
            if (getContext() == null || getView() == null) return;
            cityLatLng = new LatLng(response.getContent().getLocation().getLat(), response.getContent().getLocation().getLng());
            initAllAreaMap();
        }
    }

    /**
     * Clears all overlays, centers on the city at zoom 12 with a city marker, then adds one
     * labeled marker per area.
     */
    private void initAllAreaMap() {
        baiduMap.clear();
        // Zoom 12 is the boundary the status listener uses, so this view counts as the overview
        // range.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(cityLatLng).zoom(12).build());
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.xf_raddress_big);
        MarkerOptions option = new MarkerOptions().position(cityLatLng).icon(bitmapDescriptor);
        baiduMap.addOverlay(option);
        baiduMap.setMapStatus(mapStatusUpdate);
        // Each descriptor is recycled once its overlay or icon has been set.
        bitmapDescriptor.recycle();
        LatLng northeast = baiduMap.getMapStatus().bound.northeast;
        LatLng southwest = baiduMap.getMapStatus().bound.southwest;

        if (areaBeanList.size() > 0) {
            // Starts at index 1 because index 0 is the synthetic "无限" row, which was built with
            // only a name.
            for (int i = 1; i < areaBeanList.size(); i++) {
                BitmapDescriptor bitmap = BitmapUtil.getMarkerBitmapAllArea(getContext().getApplicationContext(), areaBeanList.get(i).getName(), areaBeanList.get(i).getNum());
                MarkerOptions overLayOptionCheck = new MarkerOptions().position(new LatLng(areaBeanList.get(i).getLat(), areaBeanList.get(i).getLng())).icon(bitmap);

                // addOverlay returns an Overlay, which is cast to Marker so the item and its type
                // tag can be attached for the click listener.
                Marker overLayMarker = (Marker) baiduMap.addOverlay(overLayOptionCheck);
                Bundle bundle = new Bundle();
                bundle.putSerializable("marker_info", areaBeanList.get(i));
                bundle.putInt("marker_type", MarkerType_AllArea);
                overLayMarker.setExtraInfo(bundle);
                bitmap.recycle();
            }
        }
        // The listener is set here but serves markers from every drawing method. Markers without
        // an extra Bundle, such as the city marker or a search result, fall through untouched.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.getExtraInfo() != null && marker.getExtraInfo().getSerializable("marker_info") != null) {
                    int markerType = marker.getExtraInfo().getInt("marker_type");
                    switch (markerType) {
                        case MarkerType_AllArea:
                            // An area tap zooms into that area exactly as picking the area from
                            // the panel does.
                            MapFindHouseOptionData.AreasBean areaBean = (MapFindHouseOptionData.AreasBean) marker.getExtraInfo().getSerializable("marker_info");
                            initHouseMap(new LatLng(areaBean.getLat(), areaBean.getLng()));
                            break;
                        case MarkerType_House:
                            // A house tap swaps in the highlighted icon, gives the previous
                            // selection back its normal icon, lifts the tapped marker above the
                            // others, remembers it and opens the card.
                            houseBean = (MapFindHouseBean) marker.getExtraInfo().getSerializable("marker_info");
                            BitmapDescriptor bitmapDescriptor = BitmapUtil.getMarkerBitmapCheck(getContext().getApplicationContext(), houseBean.getHouse_name() + "   " + houseBean.getPrice_show());
                            marker.setIcon(bitmapDescriptor);

                            if (lastMarkerInfo != null && lastMarkerInfo.getMarker() != marker) {
                                // The normal icon is rebuilt with getViewBitmap and the same "name
                                // + three spaces + price" label used in
                                // getMapFindHouseDataSuccess, so the marker looks as it did before
                                // it was selected.
                                BitmapDescriptor bitmapDescriptorOld = BitmapUtil.getViewBitmap(getContext().getApplicationContext(), lastMarkerInfo.getHouseBean().getHouse_name() + "   " + lastMarkerInfo.getHouseBean().getPrice_show());
                                lastMarkerInfo.getMarker().setIcon(bitmapDescriptorOld);
                                bitmapDescriptorOld.recycle();
                            }

                            marker.setToTop();
                            lastMarkerInfo = new MarkerInfo(houseBean, marker);
                            showBottomNewHouseDetail(houseBean);
                            bitmapDescriptor.recycle();
                            break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Fills the card from one house; the opening-time line puts a fixed label in front of the
     * value.
     */
    private void showBottomNewHouseDetail(MapFindHouseBean houseBean) {
        bottomNewHouseDetailAllLl.setVisibility(View.VISIBLE);
        GlideUtil.loadImageZwt(bottomNewHouseDetailIv, houseBean.getImg_url());
        bottomNewHouseDetailNameTv.setText(houseBean.getHouse_name());
        StateUtil.setUpStateTv(houseBean.getSale_info(), bottomNewHouseDetailStatusTv);
        bottomNewHouseDetailPriceTv.setText(houseBean.getPrice_show());
        bottomNewHouseDetailAddressTv.setText(houseBean.getHouse_address());
        bottomNewHouseDetailOpenTimeTv.setText("开盘时间：" + houseBean.getHouse_openning());
    }

    /**
     * Hides the card, moves to the given point at zoom 15, and requests houses within the bounds
     * read back from the map using the current filters.
     */
    private void initHouseMap(LatLng latLng) {
        if (bottomNewHouseDetailAllLl.getVisibility() == View.VISIBLE)
            bottomNewHouseDetailAllLl.setVisibility(View.GONE);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(15).build());
        baiduMap.setMapStatus(mapStatusUpdate);
        LatLng northeast = baiduMap.getMapStatus().bound.northeast;
        LatLng southwest = baiduMap.getMapStatus().bound.southwest;
        presenter.getMapFindHouseData(northeast, southwest, statusIntStr, houseType, price);
    }

    /**
     * Requests houses for the given status's bounds with all three filter strings; the result
     * arrives in getMapFindHouseDataSuccess or getMapFindHouseDataError.
     */
    private void updateHouseMap(MapStatus mapStatus) {
        LatLng northeast = mapStatus.bound.northeast;
        LatLng southwest = mapStatus.bound.southwest;
        presenter.getMapFindHouseData(northeast, southwest, statusIntStr, houseType, price);
    }

    @Override
    public void getMapFindHouseDataSuccess(Response<List<MapFindHouseBean>> response) {
        // Replaces every overlay, including any city or area markers, with the new result; an
        // empty or null result leaves the map blank.
        baiduMap.clear();
        houseBeanList.clear();
        if (response.getContent() != null && response.getContent().size() > 0) {
            houseBeanList.addAll(response.getContent());
            for (int i = 0; i < houseBeanList.size(); i++) {
                // Stops drawing if the fragment loses its context partway through the loop,
                // keeping the markers added so far.
                if(getContext() == null) return;
                BitmapDescriptor bitmapDescriptor2 = BitmapUtil.getViewBitmap(getContext().getApplicationContext(), houseBeanList.get(i).getHouse_name() + "   " + houseBeanList.get(i).getPrice_show());
                MarkerOptions overLayOptionCheck2 = new MarkerOptions().position(new LatLng(houseBeanList.get(i).getLat(), houseBeanList.get(i).getLng())).icon(bitmapDescriptor2);
                Marker overLayMarker = (Marker) baiduMap.addOverlay(overLayOptionCheck2);
                Bundle bundle = new Bundle();
                // The house bean goes into the Bundle so the click listener can rebuild its label
                // and fill the card without another lookup.
                bundle.putSerializable("marker_info", houseBeanList.get(i));
                bundle.putInt("marker_type", MarkerType_House);
                overLayMarker.setExtraInfo(bundle);
                bitmapDescriptor2.recycle();
            }
        }
    }

    @Override
    public void getMapFindHouseDataError(String description) {
        // On failure the map and the list are emptied, the same as for an empty result.
        baiduMap.clear();
        houseBeanList.clear();
    }

    @Override
    public void getMapFindHouseOptionError(String description) {

    }

    @OnClick({R.id.area_ll, R.id.bottom_new_house_detail_all_ll, R.id.more_ll, R.id.option_area_dismiss_view, R.id.option_more_dismiss_view, R.id.option_price_dismiss_view, R.id.option_type_dismiss_view, R.id.price_ll, R.id.type_ll})
    public void onViewClicked(View view) {
        // Header rows toggle their panel, the dismiss areas behind the panels close all of them,
        // and the card opens the house's link.
        switch (view.getId()) {
            case R.id.area_ll:
                setOptionLayoutVisibility(Option_Area);
                break;
            case R.id.price_ll:
                setOptionLayoutVisibility(Option_Price);
                break;
            case R.id.type_ll:
                setOptionLayoutVisibility(Option_Type);
                break;
            case R.id.more_ll:
                setOptionLayoutVisibility(Option_More);
                break;
            case R.id.option_area_dismiss_view:
            case R.id.option_price_dismiss_view:
            case R.id.option_type_dismiss_view:
            case R.id.option_more_dismiss_view:
                setOptionLayoutVisibility(Option_AllHide);
                break;

            case R.id.bottom_new_house_detail_all_ll:
                // Uses the house from the last marker tap. A non-empty link opens WebActivity with
                // it under "url"; otherwise a short toast is shown.
                if (!StringUtil.isEmpty(houseBean.getLink_url_3g())) {
                    Intent goWebActivity = new Intent(getContext(), WebActivity.class);
                    goWebActivity.putExtra("url", houseBean.getLink_url_3g());
                    startActivity(goWebActivity);
                } else {
                    ToastUtil.showShort(getContext(), "无楼盘详情链接");
                }
                break;
        }
    }

    /**
     * @param type 1区域 2价格 3类型 4更多
     */
    private void setOptionLayoutVisibility(int type) {
        // Any panel change hides the card first.
        if (bottomNewHouseDetailAllLl.getVisibility() == View.VISIBLE)
            bottomNewHouseDetailAllLl.setVisibility(View.GONE);
        switch (type) {
            case Option_Area:
                // Asking to open a panel that is already open closes all panels instead, so each
                // header acts as a toggle.
                if (optionAreaLl.getVisibility() == View.VISIBLE) {
                    setOptionLayoutVisibility(Option_AllHide);
                    return;
                }
                optionAreaLl.setVisibility(View.VISIBLE);
                optionPriceLl.setVisibility(View.GONE);
                optionTypeLl.setVisibility(View.GONE);
                optionMoreLl.setVisibility(View.GONE);
                // The open panel's title gets the active color. Any other title goes back to
                // #74797B only while its text is still the default label, so a title showing a
                // chosen value keeps #E93B3D and active filters stay marked.
                areaTv.setTextColor(Color.parseColor("#E93B3D"));
                if ("价格".equals(priceTv.getText().toString()))
                    priceTv.setTextColor(Color.parseColor("#74797B"));
                if ("类型".equals(typeTv.getText().toString()))
                    typeTv.setTextColor(Color.parseColor("#74797B"));
                if ("更多".equals(moreTv.getText().toString()))
                    moreTv.setTextColor(Color.parseColor("#74797B"));

                // The open panel's arrow gets shangjt, and every other arrow gets position.
                areaIv.setImageResource(R.drawable.shangjt);
                priceIv.setImageResource(R.drawable.position);
                typeIv.setImageResource(R.drawable.position);
                moreIv.setImageResource(R.drawable.position);
                break;
            case Option_Price:
                if (optionPriceLl.getVisibility() == View.VISIBLE) {
                    setOptionLayoutVisibility(Option_AllHide);
                    return;
                }
                optionAreaLl.setVisibility(View.GONE);
                optionPriceLl.setVisibility(View.VISIBLE);
                optionTypeLl.setVisibility(View.GONE);
                optionMoreLl.setVisibility(View.GONE);

                if ("区域".equals(areaTv.getText().toString()))
                    areaTv.setTextColor(Color.parseColor("#74797B"));
                priceTv.setTextColor(Color.parseColor("#E93B3D"));
                if ("类型".equals(typeTv.getText().toString()))
                    typeTv.setTextColor(Color.parseColor("#74797B"));
                if ("更多".equals(moreTv.getText().toString()))
                    moreTv.setTextColor(Color.parseColor("#74797B"));

                areaIv.setImageResource(R.drawable.position);
                priceIv.setImageResource(R.drawable.shangjt);
                typeIv.setImageResource(R.drawable.position);
                moreIv.setImageResource(R.drawable.position);
                break;
            case Option_Type:
                if (optionTypeLl.getVisibility() == View.VISIBLE) {
                    setOptionLayoutVisibility(Option_AllHide);
                    return;
                }
                optionAreaLl.setVisibility(View.GONE);
                optionPriceLl.setVisibility(View.GONE);
                optionTypeLl.setVisibility(View.VISIBLE);
                optionMoreLl.setVisibility(View.GONE);

                if ("区域".equals(areaTv.getText().toString()))
                    areaTv.setTextColor(Color.parseColor("#74797B"));
                if ("价格".equals(priceTv.getText().toString()))
                    priceTv.setTextColor(Color.parseColor("#74797B"));
                typeTv.setTextColor(Color.parseColor("#E93B3D"));
                if ("更多".equals(moreTv.getText().toString()))
                    moreTv.setTextColor(Color.parseColor("#74797B"));

                areaIv.setImageResource(R.drawable.position);
                priceIv.setImageResource(R.drawable.position);
                typeIv.setImageResource(R.drawable.shangjt);
                moreIv.setImageResource(R.drawable.position);
                break;
            case Option_More:
                if (optionMoreLl.getVisibility() == View.VISIBLE) {
                    setOptionLayoutVisibility(Option_AllHide);
                    return;
                }
                optionAreaLl.setVisibility(View.GONE);
                optionPriceLl.setVisibility(View.GONE);
                optionTypeLl.setVisibility(View.GONE);
                optionMoreLl.setVisibility(View.VISIBLE);

                if ("区域".equals(areaTv.getText().toString()))
                    areaTv.setTextColor(Color.parseColor("#74797B"));
                if ("价格".equals(priceTv.getText().toString()))
                    priceTv.setTextColor(Color.parseColor("#74797B"));
                if ("类型".equals(typeTv.getText().toString()))
                    typeTv.setTextColor(Color.parseColor("#74797B"));
                moreTv.setTextColor(Color.parseColor("#E93B3D"));

                areaIv.setImageResource(R.drawable.position);
                priceIv.setImageResource(R.drawable.position);
                typeIv.setImageResource(R.drawable.position);
                moreIv.setImageResource(R.drawable.shangjt);
                break;
            case Option_AllHide:
                // Closes every panel and resets every arrow; titles that show chosen values keep
                // their color.
                optionAreaLl.setVisibility(View.GONE);
                optionPriceLl.setVisibility(View.GONE);
                optionTypeLl.setVisibility(View.GONE);
                optionMoreLl.setVisibility(View.GONE);

                if ("区域".equals(areaTv.getText().toString()))
                    areaTv.setTextColor(Color.parseColor("#74797B"));
                if ("价格".equals(priceTv.getText().toString()))
                    priceTv.setTextColor(Color.parseColor("#74797B"));
                if ("类型".equals(typeTv.getText().toString()))
                    typeTv.setTextColor(Color.parseColor("#74797B"));
                if ("更多".equals(moreTv.getText().toString()))
                    moreTv.setTextColor(Color.parseColor("#74797B"));

                areaIv.setImageResource(R.drawable.position);
                priceIv.setImageResource(R.drawable.position);
                typeIv.setImageResource(R.drawable.position);
                moreIv.setImageResource(R.drawable.position);
                break;
        }
    }

    @Override
    public void onPause() {
        // Pauses the MapView before the fragment's own pause, the reverse of the order in
        // onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The MapView is destroyed together with the fragment's view, and the ButterKnife bindings
        // are released after super.
        mapView.onDestroy();
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Public entry point for showing one search hit. It clears the overlays, draws a single
     * highlighted marker without an extra Bundle (so the marker listener ignores taps on it),
     * moves there at zoom 15 and hides the card.
     */
    public void showSearchResult(MapSearchContentInfo mapSearchContentInfo) {
        baiduMap.clear();
        LatLng latLng = new LatLng(mapSearchContentInfo.getLat(), mapSearchContentInfo.getLng());
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(15).build());
        BitmapDescriptor bitmapDescriptor2 = BitmapUtil.getMarkerBitmapCheck(getContext().getApplicationContext(), mapSearchContentInfo.getName());
        MarkerOptions overLayOptionCheck2 = new MarkerOptions().position(latLng).icon(bitmapDescriptor2);
        baiduMap.addOverlay(overLayOptionCheck2);
        baiduMap.setMapStatus(mapStatusUpdate);
        bitmapDescriptor2.recycle();
        if (bottomNewHouseDetailAllLl.getVisibility() == View.VISIBLE)
            bottomNewHouseDetailAllLl.setVisibility(View.GONE);
    }
}
