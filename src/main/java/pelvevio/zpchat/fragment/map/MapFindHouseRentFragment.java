/*
 * Shows rental listings on a Baidu map, with area, price, room-layout and "more" filters that
 * narrow what is fetched. onCreateView fires four independent presenter requests, and the results
 * come back in any order through the view callbacks. Area options and city coordinates must both
 * arrive before the zoomed-out area markers are drawn. Map gestures, filter clicks and marker
 * clicks all rebuild a JSON request from the shared filter fields and the visible map bounds:
 * community markers when zoomed in, or a paged house list for one clicked community.
 * setOptionLayoutVisibility keeps the four dropdown panels mutually exclusive and hides the bottom
 * list whenever a panel changes.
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
import com.baidu.mapapi.map.OverlayOptions;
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
import pelvevio.zpchat.adapter.map.MapHouseListRentRvAdapter;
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
 * The presenter reports every request result through the paired Success and Error callbacks of
 * MapFindHouseOldView implemented here, and all of them update the lists and adapters set up in
 * initViews.
 */
public class MapFindHouseRentFragment extends BaseFragment implements MapFindHouseOldView {

    @BindView(R.id.map_view)
    MapView mapView;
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
    @BindView(R.id.more_iv)
    ImageView moreIv;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.option_area_rv)
    RecyclerView optionAreaRv;
    @BindView(R.id.option_area_ll)
    LinearLayout optionAreaLl;
    @BindView(R.id.option_price_rv)
    RecyclerView optionPriceRv;
    @BindView(R.id.option_price_ll)
    LinearLayout optionPriceLl;
    @BindView(R.id.option_hx_rv)
    RecyclerView optionHxRv;
    @BindView(R.id.option_hx_ll)
    LinearLayout optionHxLl;
    @BindView(R.id.option_more_area_rv)
    RecyclerView optionMoreAreaRv;
    @BindView(R.id.option_more_type_rv)
    RecyclerView optionMoreTypeRv;
    @BindView(R.id.option_more_ll)
    LinearLayout optionMoreLl;

    @BindView(R.id.bottom_house_list_all_ll)
    LinearLayout bottomHouseListAllLl;
    @BindView(R.id.bottom_house_list_name_tv)
    TextView bottomHouseListNameTv;
    @BindView(R.id.bottom_house_list_price_tv)
    TextView bottomHouseListPriceTv;
    @BindView(R.id.bottom_house_list_rv)
    RecyclerView bottomHouseListRv;

    /**
     * Created in onCreateView with this fragment as its view; every network request goes through
     * it and returns through one of the callback methods below.
     */
    private MapFindHouseOldPresenter presenter;
    private BaiduMap baiduMap;
    private MapAreaZpbRvAdapter areaRvAdapter;
    private MapOptionZpbRvAdapter priceRvAdapter;
    private MapOptionZpbRvAdapter hxRvAdapter;
    private MapMoreAreaZpbRvAdapter moreAreaRvAdapter;
    private MapMoreTypeZpbRvAdapter moreTypeRvAdapter;
    /**
     * Backs the paged house list in the bottom panel and reads saleHouseBeanList, which
     * getMapFindHouseListSuccess refills or extends.
     */
    private MapHouseListRentRvAdapter saleHouseAdapter;

    /**
     * Cleared before each community response is applied, so it only ever holds the communities
     * whose markers are currently on the map.
     */
    private List<MapFindHouseCommunityZpbData.CommunitiesBean> communityBeanList;  //小区列表

    /**
     * After the success callbacks run, index 0 of each option list is a locally built "不限" row and
     * the server rows follow. The check-position fields index into these lists, and loops that
     * draw area markers start at 1 to skip that row.
     */
    private List<MapFindHouseAreaZpbBean> areaBeanList;                 //区域选项
    private List<MapFindHouseOptionZpbBean> priceBeanList;              //价格选项
    private List<MapFindHouseOptionZpbBean> hxBeanList;                 //户型选项
    private List<MapFindHouseOptionZpbBean> moreAreaBeanList;           //更多-面积选项
    private List<MapFindHouseTypeZpbBean> moreTypeBeanList;             //更多-类型选项

    private List<MapFindHouseListZpbData.SalesBean> saleHouseBeanList; //房源列表

    private List<MapFindHouseOptionStatusBean> checkStatusList;          //状态选中列表
    private String statusIntStr = "";
    /**
     * Set only by getWebsiteLatLngSuccess. While it is null the city-wide area view is never
     * drawn, either by callbacks or by zooming out.
     */
    private LatLng cityLatLng;   //城市坐标
    private boolean canInitAllAreaMap;  //可以加载地图覆盖物标志
    /**
     * Remembers the community bean and marker last highlighted, so the next community click can
     * repaint that marker with its normal icon.
     */
    private MarkerZpbInfo lastMarkerInfo;  //上次点击的小区兴趣点

    /**
     * The Option_ values tell setOptionLayoutVisibility which dropdown panel to toggle;
     * Option_AllHide closes all four panels.
     */
    private final int Option_Area = 1;
    private final int Option_Price = 2;
    private final int Option_Type = 3;
    private final int Option_More = 4;
    private final int Option_AllHide = 5;
    /**
     * The MarkerType_ values are stored under "marker_type" in each marker's extra bundle and
     * switched on in onMarkerClickListener to tell area markers from community markers.
     */
    private final int MarkerType_AllArea = 10;
    private final int MarkerType_House = 11;

    //选中状态的位置 从0开始表示"不限"的位置  负数表示未选中
    private int areaCheckPosition = -1;
    /**
     * 0 means no area filter: getMapFindHouseCommunity sends AreaID only when this is greater than
     * 0, and choosing the "不限" area row resets it to 0.
     */
    private int areaId;     //区域ID
    /**
     * Set when a community marker is clicked and sent as Communityid in every house-list request,
     * including load-more pages.
     */
    private int communityId;  //小区ID
    /**
     * Holds the setingVal of the chosen price row, either a single value or "low-high". The "不限"
     * row's value is "", which leaves both price keys out of requests.
     */
    private String price = "";           //选中的价格
    /**
     * All check positions are -1 until the matching option callback inserts its "不限" row and sets
     * them to 0. Click handlers compare against them so that tapping the already-selected row does
     * nothing.
     */
    private int priceCheckPosition = -1;
    private int hxCheckPosition = -1;
    /**
     * Null until a layout row is chosen; requests add the Room key only when StringUtil.isEmpty
     * says it has a value.
     */
    private String roomNum;   //户型
    private int moreAreaCheckPosition = -1;   //以下为更多部分
    private int moreTypeCheckPosition = -1;
    /**
     * moreArea and houseType change only inside the More panel. They go into the next community
     * request, which the More submit button issues explicitly.
     */
    private String moreArea = "";
    /**
     * -1 is the house_type_id given to the "不限" type row, and it is the value the More reset
     * button restores.
     */
    private int houseType = -1;  //房屋类型

    //房源列表分页
    private int pageIndex = 1;
    /**
     * Used only by the house-list request; the community request always asks for page 1 with a
     * size of 20.
     */
    private int pageSize = 10;
    /**
     * Taken from the last list response that had rows. While it is 0, neither callback touches the
     * adapter's load-more state.
     */
    private int totalCount;

    /**
     * Released in onDestroyView after the map view has been destroyed.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_find_house_old, container, false);
        // Views must be bound before initViews runs, because initViews reads mapView and the
        // RecyclerViews straight away.
        unbinder = ButterKnife.bind(this, view);
        presenter = new MapFindHouseOldPresenter(this);

        // initData must run before initViews because the adapters are built on these list
        // instances. From here on the lists are only cleared or appended to, never reassigned, and
        // each change is followed by a notify call.
        initData();
        initViews();

        // The four requests are independent. getMapFindHouseAreaSuccess and
        // getWebsiteLatLngSuccess each check whether the other has already arrived, so whichever
        // lands second draws the city view.
        presenter.getMapFindHouseArea(3);
        presenter.getMapFindHouseOption();
        presenter.getHouseType();
        presenter.getWebsiteLatLng();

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

        // Only onMapStatusChangeFinish does work, so markers are reloaded once a gesture or
        // animation settles rather than on every intermediate frame.
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Zoom 12 or below switches to the city-wide area markers and hides the house
                // list. A higher zoom, say 14, re-queries communities for the new visible bounds
                // instead.
                if (mapStatus.zoom <= 12f) {  //12级及以下，显示全部区域
                    // Before the city coordinates arrive, zooming out leaves the current markers
                    // in place.
                    if (cityLatLng != null) {
                        if (bottomHouseListAllLl.getVisibility() == View.VISIBLE) {
                            bottomHouseListAllLl.setVisibility(View.GONE);
                        }
                        initAllAreaMap();
                    }
                } else {
                    updateHouseMap(mapStatus);
                }
            }
        });

        areaRvAdapter = new MapAreaZpbRvAdapter(areaBeanList);
        optionAreaRv.setLayoutManager(new LinearLayoutManager(getContext()));
        areaRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the new row, then unmarks the old one; the -1 guard covers the case where
                // no row has been selected yet, so no index is out of range.
                if (areaCheckPosition != position) {
                    areaBeanList.get(position).setSelect(true);
                    if (areaCheckPosition > -1)
                        areaBeanList.get(areaCheckPosition).setSelect(false);
                    areaRvAdapter.notifyDataSetChanged();
                    areaCheckPosition = position;
                    // Calling with Option_Area while the area panel is open closes every panel, so
                    // picking a row also dismisses the dropdown.
                    setOptionLayoutVisibility(Option_Area);

                    // The "不限" row carries no area data of its own, so the label returns to its
                    // default text, the area filter is cleared and the whole city is shown again.
                    if ("不限".equals(areaBeanList.get(position).getAreaName())) {
                        areaTv.setText("区域");
                        areaTv.setTextColor(Color.parseColor("#74797B"));
                        areaId = 0;
                        if (cityLatLng != null)
                            initAllAreaMap();  //显示所有覆盖物
                    } else {
                        areaTv.setText(areaBeanList.get(position).getAreaName());
                        areaTv.setTextColor(Color.parseColor("#E93B3D"));
                        areaId = areaBeanList.get(position).getAreaID();
                        // Any other row zooms to that area's coordinates at level 15, and
                        // initHouseMap then loads the communities inside the new bounds.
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
                    if (priceCheckPosition > -1)
                        priceBeanList.get(priceCheckPosition).setSelect(false);
                    priceRvAdapter.notifyDataSetChanged();
                    priceCheckPosition = position;
                    // The row's setingVal is stored as it is. For example, "1500-3000" later
                    // becomes StartPrice "1500" and EndPrice "3000" in both request builders.
                    price = priceBeanList.get(position).getSetingVal();
                    setOptionLayoutVisibility(Option_Price);

                    if ("不限".equals(priceBeanList.get(position).getSetingName())) {
                        priceTv.setText("价格");
                        priceTv.setTextColor(Color.parseColor("#74797B"));
                    } else {
                        priceTv.setText(priceBeanList.get(position).getSetingName());
                        priceTv.setTextColor(Color.parseColor("#E93B3D"));
                    }
                    // Re-queries communities for the current bounds so the markers reflect the new
                    // price filter immediately.
                    updateHouseMap(baiduMap.getMapStatus());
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
                    if (hxCheckPosition > -1)
                        hxBeanList.get(hxCheckPosition).setSelect(false);
                    hxRvAdapter.notifyDataSetChanged();
                    hxCheckPosition = position;
                    setOptionLayoutVisibility(Option_Type);

                    if ("不限".equals(hxBeanList.get(position).getSetingName())) {
                        // Set to "" rather than left stale, so the Room key is dropped from later
                        // requests.
                        roomNum = "";
                        hxTv.setText("户型");
                        hxTv.setTextColor(Color.parseColor("#74797B"));
                    } else {
                        roomNum = hxBeanList.get(position).getSetingVal();
                        hxTv.setText(hxBeanList.get(position).getSetingName());
                        hxTv.setTextColor(Color.parseColor("#E93B3D"));
                    }
                    updateHouseMap(baiduMap.getMapStatus());
                }
            }
        });
        optionHxRv.setAdapter(hxRvAdapter);

        moreAreaRvAdapter = new MapMoreAreaZpbRvAdapter(moreAreaBeanList);
        // Area-range and house-type choices in the More panel are laid out as four-column grids.
        optionMoreAreaRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        moreAreaRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the other panels, selecting a row here only stores the value; nothing is
                // requested until the submit button is pressed.
                if (moreAreaCheckPosition != position) {
                    moreAreaBeanList.get(position).setSelect(true);
                    if (moreAreaCheckPosition > -1)
                        moreAreaBeanList.get(moreAreaCheckPosition).setSelect(false);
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
                    if (moreTypeCheckPosition > -1)
                        moreTypeBeanList.get(moreTypeCheckPosition).setSelect(false);
                    moreTypeRvAdapter.notifyDataSetChanged();
                    moreTypeCheckPosition = position;
                    // Choosing the "不限" row sets houseType back to -1, the same value the reset
                    // button uses.
                    houseType = moreTypeBeanList.get(position).getHouse_type_id();
                }
            }
        });
        optionMoreTypeRv.setAdapter(moreTypeRvAdapter);

        saleHouseAdapter = new MapHouseListRentRvAdapter(saleHouseBeanList);
        bottomHouseListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        saleHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions that fall outside the current list, then opens the row's link
                // in WebActivity under the "url" extra.
                if (saleHouseBeanList.size() > position) {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("url", saleHouseBeanList.get(position).getLinkurl());
                    startActivity(intent);
                }
            }
        });
        // Load-more is tied to bottomHouseListRv; each request asks for the page after the current
        // one.
        saleHouseAdapter.setEnableLoadMore(true);
        // Incrementing before the request means the request fetches the next page. A failed load
        // rolls pageIndex back.
        saleHouseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                getMapFindHouseList(baiduMap.getMapStatus());
            }
        }, bottomHouseListRv);
        bottomHouseListRv.setAdapter(saleHouseAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView must receive the host lifecycle events; onPause and onDestroyView below
        // forward the rest.
        mapView.onResume();
    }

    @Override
    public void getWebsiteLatLngSuccess(Response<WebsiteLatLngData> response) {
        // A response with null content leaves cityLatLng null, and the zoomed-out view then stays
        // blank.
        if (response.getContent() != null) {
            cityLatLng = new LatLng(response.getContent().getLat(), response.getContent().getLng());
            // Draws the city view only if the area list has already arrived; otherwise
            // getMapFindHouseAreaSuccess does it later.
            if (areaBeanList.size() > 0)
                initAllAreaMap();
        }
    }

    @Override
    public void getWebsiteLatLngError(String errorMsg) {
    }

    @Override
    public void getMapFindHouseAreaSuccess(Response<List<MapFindHouseAreaZpbBean>> response) {
        // A null or empty response leaves areaBeanList empty, and then neither callback ever calls
        // initAllAreaMap.
        if (response.getContent() != null && response.getContent().size() > 0) {
            MapFindHouseAreaZpbBean bean = new MapFindHouseAreaZpbBean();
            bean.setAreaName("不限");
            bean.setSelect(true);
            // The synthetic "不限" row is selected at position 0 so the first real click always
            // differs from the stored position.
            areaCheckPosition = 0;
            areaBeanList.add(bean);
            areaBeanList.addAll(response.getContent());
            areaRvAdapter.notifyDataSetChanged();
            if (cityLatLng != null)
                initAllAreaMap();
        }
    }

    @Override
    public void getMapFindHouseAreaError(String error) {
    }

    @Override
    public void getMapFindHouseTypeSuccess(Response<List<MapFindHouseTypeZpbBean>> response) {
        // Unlike the other option lists, the "不限" type row is added even when the response is
        // empty, so position 0 always exists here.
        MapFindHouseTypeZpbBean bean = new MapFindHouseTypeZpbBean();
        bean.setC_Name("不限");
        bean.setHouse_type_id(-1);
        bean.setSelect(true);
        moreTypeCheckPosition = 0;
        moreTypeBeanList.add(bean);

        if (response.getContent() != null && response.getContent().size() > 0) {
            moreTypeBeanList.addAll(response.getContent());
        }
        moreTypeRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMapFindHouseTypeError(String error) {
    }

    @Override
    public void getMapFindHouseOptionSuccess(Response<List<MapFindHouseOptionZpbBean>> response) {
        // One response carries three option kinds, sorted by setType into the layout, price and
        // area-range lists; rows with any other setType are dropped. Each list receives its own
        // "不限" row first, so server rows start at index 1.
        if (response.getContent() != null && response.getContent().size() > 0) {
            MapFindHouseOptionZpbBean bean1 = new MapFindHouseOptionZpbBean();
            bean1.setSetingName("不限");
            bean1.setSelect(true);
            // The empty value makes choosing this row set price to "", which omits both price keys
            // from requests.
            bean1.setSetingVal("");
            priceCheckPosition = 0;
            priceBeanList.add(bean1);
            MapFindHouseOptionZpbBean bean2 = new MapFindHouseOptionZpbBean();
            bean2.setSetingName("不限");
            bean2.setSelect(true);
            hxCheckPosition = 0;
            hxBeanList.add(bean2);
            MapFindHouseOptionZpbBean bean3 = new MapFindHouseOptionZpbBean();
            bean3.setSetingName("不限");
            bean3.setSelect(true);
            moreAreaCheckPosition = 0;
            moreAreaBeanList.add(bean3);
            for (int i = 0; i < response.getContent().size(); i++) {
                MapFindHouseOptionZpbBean bean = response.getContent().get(i);
                switch (bean.getSetType()) {
                    case "hx":    //户型
                        hxBeanList.add(bean);
                        break;
                    case "RentPrice":  //价格
                        priceBeanList.add(bean);
                        break;
                    case "AreaRange":  //面积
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
    public void getMapFindHouseOptionError(String error) {
    }

    @Override
    public void getMapFindHouseCommunitySuccess(Response<MapFindHouseCommunityZpbData> response) {
        // The map and list are cleared before the response is checked, so an empty or failed
        // response leaves the map with no markers, including the city marker.
        baiduMap.clear();
        communityBeanList.clear();
        if (response.getContent() != null && response.getContent().getCommunities() != null
                && response.getContent().getCommunities().size() > 0) {
            communityBeanList.addAll(response.getContent().getCommunities());
            for (int i = 0; i < communityBeanList.size(); i++) {
                String priceStr = "";
                if (communityBeanList.get(i).getCount() > 0)
                    priceStr = (int) (communityBeanList.get(i).getCount() * 10000) + "元/月";
                // Stops drawing if the fragment is detached mid-loop; markers added so far stay on
                // the map.
                if (getContext() == null)
                    return;
                BitmapDescriptor bitmap = BitmapUtil.getViewBitmap(getContext().getApplicationContext(), communityBeanList.get(i).getCM_Name() + "   " + priceStr);
                OverlayOptions option = new MarkerOptions().
                        position(new LatLng(communityBeanList.get(i).getLat_baidu(), communityBeanList.get(i).getLng_baidu()))
                        .icon(bitmap);
                Marker marker = (Marker) baiduMap.addOverlay(option);
                Bundle bundle = new Bundle();
                bundle.putSerializable("marker_info", communityBeanList.get(i));
                // The bean and type stored here are exactly what onMarkerClickListener reads back
                // when this marker is tapped.
                bundle.putInt("marker_type", MarkerType_House);
                marker.setExtraInfo(bundle);
                bitmap.recycle();
            }
        }
    }

    @Override
    public void getMapFindHouseCommunityError(String error) {
        baiduMap.clear();
        communityBeanList.clear();
    }

    @Override
    public void getMapFindHouseListSuccess(Response<MapFindHouseListZpbData> response) {
        // The bottom panel is shown on any successful reply, even one with no rows.
        if (bottomHouseListAllLl.getVisibility() == View.GONE)
            bottomHouseListAllLl.setVisibility(View.VISIBLE);
        // Page 1 replaces the list, while later pages append to it.
        if (pageIndex == 1)
            saleHouseBeanList.clear();
        if (response.getContent() != null && response.getContent().getSales() != null && response.getContent().getSales().size() > 0) {
            // totalCount changes only when the reply has rows, so an empty page keeps the previous
            // total.
            totalCount = response.getContent().getTotalCount();
            saleHouseBeanList.addAll(response.getContent().getSales());
        }
        saleHouseAdapter.notifyDataSetChanged();

        // Example with 25 results and pageSize 10: after page 2 the list holds 20, so
        // loadMoreComplete allows another page; after page 3 it holds 25, so loadMoreEnd stops
        // further loads.
        if (totalCount > 0) {
            if (totalCount <= saleHouseBeanList.size()) {
                saleHouseAdapter.loadMoreEnd();
            } else {
                saleHouseAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getMapFindHouseListError(String error) {
        // Rolls back the increment from the load-more listener so a retry asks for the same page;
        // page 1 is never decremented.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Any failure hides the list panel, even when earlier pages had loaded.
        if (bottomHouseListAllLl.getVisibility() == View.VISIBLE)
            bottomHouseListAllLl.setVisibility(View.GONE);
        if (totalCount > 0) {
            if (totalCount <= saleHouseBeanList.size()) {
                saleHouseAdapter.loadMoreEnd();
            } else {
                saleHouseAdapter.loadMoreFail();
            }
        }
    }


    private void initAllAreaMap() {
        // Guards against running after the fragment has lost its context or view, because marker
        // bitmaps need the application context.
        if (getContext() == null || getView() == null) return;
        // Removes community markers and any earlier area markers before the city-wide set is
        // redrawn.
        baiduMap.clear();
        // Zoom 12 sits exactly on the threshold in onMapStatusChangeFinish, so this view counts as
        // zoomed out.
        MapStatusUpdate cityUpdate = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder()
                        .target(cityLatLng)
                        .zoom(12)
                        .build());
        BitmapDescriptor bdCity = BitmapDescriptorFactory
                .fromResource(R.drawable.xf_raddress_big);

        OverlayOptions cityOption = new MarkerOptions()
                .position(cityLatLng)
                .icon(bdCity);
        baiduMap.addOverlay(cityOption);
        baiduMap.setMapStatus(cityUpdate);

        LatLng ne = baiduMap.getMapStatus().bound.northeast;
        LatLng sw = baiduMap.getMapStatus().bound.southwest;

        if (areaBeanList.size() > 0) {
            // Starts at 1 to skip the "不限" row, which has no coordinates or count.
            for (int i = 1; i < areaBeanList.size(); i++) {
                // Each label is the area name plus its sale count truncated to an int; for example
                // a saleCount of 37.0 gives "37套".
                BitmapDescriptor bitmap = BitmapUtil.getMarkerBitmapAllAreaZpb(getContext().getApplicationContext(), areaBeanList.get(i).getAreaName(), (int) areaBeanList.get(i).getSaleCount() + "套");
                OverlayOptions option = new MarkerOptions().
                        position(new LatLng(areaBeanList.get(i).getBd_lat(), areaBeanList.get(i).getBd_lng()))
                        .icon(bitmap);
                Marker marker = (Marker) baiduMap.addOverlay(option);
                Bundle bundle = new Bundle();
                bundle.putSerializable("marker_info", areaBeanList.get(i));
                bundle.putInt("marker_type", MarkerType_AllArea);
                marker.setExtraInfo(bundle);
                bitmap.recycle();
            }
        }

        // The single marker-click listener is attached here, and it also handles the community
        // markers added later by getMapFindHouseCommunitySuccess.
        baiduMap.setOnMarkerClickListener(onMarkerClickListener);
    }

    //单击某区域后的地图初始化
    private void initHouseMap(LatLng point) {
        // The bottom panel belongs to a previously clicked community, so it is hidden before
        // moving to a new area.
        if (bottomHouseListAllLl.getVisibility() == View.VISIBLE)
            bottomHouseListAllLl.setVisibility(View.GONE);
        MapStatusUpdate houseUpdate = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder()
                        .target(point)
                        .zoom(15)
                        .build());
        // Zoom 15 is above the level-12 threshold, so this counts as the community view.
        baiduMap.setMapStatus(houseUpdate);

        LatLng ne = baiduMap.getMapStatus().bound.northeast;
        LatLng sw = baiduMap.getMapStatus().bound.southwest;

        // Reads the status back after applying it, so the request uses the bounds of the new view
        // rather than the old one.
        getMapFindHouseCommunity(baiduMap.getMapStatus());
    }

    //地图状态改变覆盖物更新
    private void updateHouseMap(MapStatus mapStatus) {
        LatLng ne = mapStatus.bound.northeast;
        LatLng sw = mapStatus.bound.southwest;

        // Used for status changes that do not move the camera, such as a gesture ending or a
        // filter change; it re-queries for whatever bounds are given.
        getMapFindHouseCommunity(mapStatus);
    }

    //地图覆盖物获取
    private void getMapFindHouseCommunity(MapStatus mapStatus) {
        // The southwest corner becomes the request's start point and the northeast corner its end
        // point.
        LatLng ne = mapStatus.bound.northeast;
        LatLng sw = mapStatus.bound.southwest;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("startLat", sw.latitude);
            jsonObject.put("startLng", sw.longitude);
            jsonObject.put("endLat", ne.latitude);
            jsonObject.put("endLng", ne.longitude);
            // Community markers always come from the first page of 20 results, with no load-more.
            jsonObject.put("type", 3);
            jsonObject.put("HouseType", houseType);
            jsonObject.put("pageIndex", 1);
            jsonObject.put("pageSize", 20);
            jsonObject.put("orderid", 0);
            jsonObject.put("ordertype", 1);
            jsonObject.put("websiteId", ZPApplication.websiteId);
            jsonObject.put("num", 20);
            // AreaID is sent only when a specific area row is selected.
            if (areaId > 0)
                jsonObject.put("AreaID", areaId);
            // "1000-2000" splits into StartPrice "1000" and EndPrice "2000". A value without a
            // dash, such as "5000", is sent as StartPrice with an empty EndPrice. A value like
            // "1000-" splits into one part, so neither key is added.
            if (price.contains("-")) {     //连接符
                String[] priceStrs = price.split("-");
                if (priceStrs != null && priceStrs.length > 1) {
                    jsonObject.put("StartPrice", priceStrs[0]);
                    jsonObject.put("EndPrice", priceStrs[1]);
                }
            } else {
                if (!StringUtil.isEmpty(price)) {
                    jsonObject.put("StartPrice", price);
                    jsonObject.put("EndPrice", "");
                }
            }
            // The Room key is sent only when a layout other than "不限" is chosen.
            if (!StringUtil.isEmpty(roomNum))
                jsonObject.put("Room", roomNum);
            // Follows the same dash rule as price. For example, "50-90" becomes StartArea "50" and
            // EndStartAres "90", while "120" becomes StartArea "120" with an empty EndStartAres.
            if (!StringUtil.isEmpty(moreArea)) {      //更多面积
                if (moreArea.contains("-")) {     //连接符
                    String[] areaStrs = moreArea.split("-");
                    if (areaStrs != null && areaStrs.length > 1) {
                        jsonObject.put("StartArea", areaStrs[0]);
                        jsonObject.put("EndStartAres", areaStrs[1]);
                    }
                } else {
                    if (!StringUtil.isEmpty(moreArea)) {
                        jsonObject.put("StartArea", moreArea);
                        jsonObject.put("EndStartAres", "");
                    }
                }
            }
            // The request runs asynchronously; its result replaces all markers in
            // getMapFindHouseCommunitySuccess or clears them in getMapFindHouseCommunityError.
            presenter.getMapFindHouseCommunity(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //房源列表获取
    private void getMapFindHouseList(MapStatus mapStatus) {
        // Builds the same bounds and filter keys as the community request, but adds paging from
        // pageIndex and pageSize and the clicked communityId.
        LatLng ne = mapStatus.bound.northeast;
        LatLng sw = mapStatus.bound.southwest;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("startLat", sw.latitude);
            jsonObject.put("startLng", sw.longitude);
            jsonObject.put("endLat", ne.latitude);
            jsonObject.put("endLng", ne.longitude);
            jsonObject.put("type", 3);
            // HouseType is fixed at -1 here, so the More type filter does not reach the house
            // list; area range does reach it.
            jsonObject.put("HouseType", -1);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("orderid", 0);
            jsonObject.put("ordertype", 1);
            jsonObject.put("websiteId", ZPApplication.websiteId);
            jsonObject.put("Communityid", communityId);
            if (price.contains("-")) {     //连接符
                String[] priceStrs = price.split("-");
                if (priceStrs != null && priceStrs.length > 1) {
                    jsonObject.put("StartPrice", priceStrs[0]);
                    jsonObject.put("EndPrice", priceStrs[1]);
                }
            } else {
                if (!StringUtil.isEmpty(price)) {
                    jsonObject.put("StartPrice", price);
                    jsonObject.put("EndPrice", "");
                }
            }
            if (!StringUtil.isEmpty(roomNum))
                jsonObject.put("Room", roomNum);
            if (!StringUtil.isEmpty(moreArea)) {      //更多面积
                if (moreArea.contains("-")) {     //连接符
                    String[] areaStrs = moreArea.split("-");
                    if (areaStrs != null && areaStrs.length > 1) {
                        jsonObject.put("StartArea", areaStrs[0]);
                        jsonObject.put("EndStartAres", areaStrs[1]);
                    }
                } else {
                    if (!StringUtil.isEmpty(moreArea)) {
                        jsonObject.put("StartArea", moreArea);
                        jsonObject.put("EndStartAres", "");
                    }
                }
            }
            // The result arrives in getMapFindHouseListSuccess, or in getMapFindHouseListError,
            // which rolls pageIndex back.
            presenter.getMapFindHouseList(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //点击某个覆盖物监听事件
    private BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Markers without extras, such as the city marker and the search-result marker, are
            // ignored.
            if (marker.getExtraInfo() != null && marker.getExtraInfo().getSerializable("marker_info") != null) {
                int markerType = marker.getExtraInfo().getInt("marker_type");
                switch (markerType) {
                    case MarkerType_AllArea:   //区域
                        MapFindHouseAreaZpbBean bean = (MapFindHouseAreaZpbBean) marker.getExtraInfo().getSerializable("marker_info");
                        // An area marker zooms into that area and loads its communities, just like
                        // choosing the area in the dropdown.
                        initHouseMap(new LatLng(bean.getBd_lat(), bean.getBd_lng()));
                        break;
                    case MarkerType_House:   //单个小区
                        MapFindHouseCommunityZpbData.CommunitiesBean communitiesBean = (MapFindHouseCommunityZpbData.CommunitiesBean) marker.getExtraInfo().getSerializable("marker_info");

                        //改变该小区的样式
                        String priceStr = "";
                        // Rebuilds the same label as the community marker, so the highlighted icon
                        // shows the same text.
                        if (communitiesBean.getCount() > 0)
                            priceStr = (int) (communitiesBean.getCount() * 10000) + "元/月";
                        BitmapDescriptor bitmap = BitmapUtil.getMarkerBitmapCheck(getContext().getApplicationContext(), communitiesBean.getCM_Name() + "   " + priceStr);
                        // The tapped marker gets the highlighted bitmap, and the previously tapped
                        // one gets its normal icon back below.
                        marker.setIcon(bitmap);

                        //恢复上次点击的兴趣点样式
                        if (lastMarkerInfo != null && lastMarkerInfo.getMarker() != marker) {
                            // Skipped when the same marker is tapped twice, so it stays
                            // highlighted instead of being reset.
                            String lastPriceStr = "";
                            if (lastMarkerInfo.getHouseBean().getCount() > 0)
                                lastPriceStr = (int) (lastMarkerInfo.getHouseBean().getCount() * 10000) + "元/月";
                            BitmapDescriptor lastBitmap = BitmapUtil.getViewBitmap(getContext().getApplicationContext(), lastMarkerInfo.getHouseBean().getCM_Name() + "   " + lastPriceStr);
                            lastMarkerInfo.getMarker().setIcon(lastBitmap);
                            lastBitmap.recycle();
                        }

                        //把选中的marker置顶
                        marker.setToTop();

                        //保存当前点击的marker信息
                        lastMarkerInfo = new MarkerZpbInfo(communitiesBean, marker);
                        bitmap.recycle();

                        //下方房源列表
                        bottomHouseListNameTv.setText(communitiesBean.getCM_Name());
                        bottomHouseListPriceTv.setText(priceStr);
                        // pageIndex goes back to 1 so the list is replaced rather than extended.
                        // communityId must be set before getMapFindHouseList, because the request
                        // reads it.
                        pageIndex = 1;
                        communityId = communitiesBean.getCommunityID();
                        getMapFindHouseList(baiduMap.getMapStatus());
                        break;
                }
            }
            // Returning false lets the map SDK continue its own handling of the marker click.
            return false;
        }
    };

    @OnClick({R.id.area_ll, R.id.price_ll, R.id.hx_ll, R.id.more_ll, R.id.option_area_dismiss_view,
            R.id.option_price_dismiss_view, R.id.option_hx_dismiss_view, R.id.option_more_dismiss_view, R.id.option_more_reset_tv, R.id.option_more_submit_tv})
    public void onViewClicked(View view) {
        // Header taps toggle their panel, mask taps close every panel, and the More panel's reset
        // and submit buttons are handled at the end.
        switch (view.getId()) {
            case R.id.area_ll:
                setOptionLayoutVisibility(Option_Area);
                break;
            case R.id.price_ll:
                setOptionLayoutVisibility(Option_Price);
                break;
            case R.id.hx_ll:  //户型
                setOptionLayoutVisibility(Option_Type);
                break;
            case R.id.more_ll:
                setOptionLayoutVisibility(Option_More);
                break;
            case R.id.option_area_dismiss_view:  //点击遮罩层，遮罩层消失
            case R.id.option_price_dismiss_view:
            case R.id.option_hx_dismiss_view:
            case R.id.option_more_dismiss_view:
                setOptionLayoutVisibility(Option_AllHide);
                break;
            case R.id.option_more_reset_tv:  //更多重置按钮
                // The values are cleared at once. The rows are only moved back to "不限" when
                // another row was selected and its position is still in range.
                moreArea = "";
                houseType = -1;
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
            case R.id.option_more_submit_tv:   //更多确定按钮
                // Applies every stored filter, including the More choices, to the current bounds,
                // then closes the panels.
                updateHouseMap(baiduMap.getMapStatus());
                setOptionLayoutVisibility(Option_AllHide);
                break;
        }
    }

    private void setOptionLayoutVisibility(int type) {
        // Opening or closing any panel hides the community house list first.
        if (bottomHouseListAllLl.getVisibility() == View.VISIBLE)
            bottomHouseListAllLl.setVisibility(View.GONE);
        switch (type) {
            case Option_Area:
                // Tapping the header of an open panel closes everything; tapping any other header
                // switches panels.
                if (optionAreaLl.getVisibility() == View.VISIBLE) {   //已经可见 直接隐藏
                    setOptionLayoutVisibility(Option_AllHide);
                } else {  //未显示 先隐藏其余的，再显示当前选择的
                    optionAreaLl.setVisibility(View.VISIBLE);
                    optionPriceLl.setVisibility(View.GONE);
                    optionHxLl.setVisibility(View.GONE);
                    optionMoreLl.setVisibility(View.GONE);

                    // The opened header is always highlighted. Other headers go back to #74797B
                    // only if they still show their default label, so a header showing a chosen
                    // value, such as a price range, stays #E93B3D.
                    areaTv.setTextColor(Color.parseColor("#E93B3D"));
                    if ("价格".equals(priceTv.getText().toString()))
                        priceTv.setTextColor(Color.parseColor("#74797B"));
                    if ("户型".equals(hxTv.getText().toString()))
                        hxTv.setTextColor(Color.parseColor("#74797B"));
                    if ("更多".equals(moreTv.getText().toString()))
                        moreTv.setTextColor(Color.parseColor("#74797B"));

                    // The opened header's arrow uses shangjt and the others use position.
                    areaIv.setImageResource(R.drawable.shangjt);
                    priceIv.setImageResource(R.drawable.position);
                    hxIv.setImageResource(R.drawable.position);
                    moreIv.setImageResource(R.drawable.position);
                }
                break;
            case Option_Price:
                if (optionPriceLl.getVisibility() == View.VISIBLE) {   //已经可见 直接隐藏
                    setOptionLayoutVisibility(Option_AllHide);
                } else {  //未显示 先隐藏其余的，再显示当前选择的
                    optionAreaLl.setVisibility(View.GONE);
                    optionPriceLl.setVisibility(View.VISIBLE);
                    optionHxLl.setVisibility(View.GONE);
                    optionMoreLl.setVisibility(View.GONE);

                    if ("区域".equals(areaTv.getText().toString()))
                        areaTv.setTextColor(Color.parseColor("#74797B"));
                    priceTv.setTextColor(Color.parseColor("#E93B3D"));
                    if ("户型".equals(hxTv.getText().toString()))
                        hxTv.setTextColor(Color.parseColor("#74797B"));
                    if ("更多".equals(moreTv.getText().toString()))
                        moreTv.setTextColor(Color.parseColor("#74797B"));

                    areaIv.setImageResource(R.drawable.position);
                    priceIv.setImageResource(R.drawable.shangjt);
                    hxIv.setImageResource(R.drawable.position);
                    moreIv.setImageResource(R.drawable.position);
                }
                break;
            case Option_Type:
                if (optionHxLl.getVisibility() == View.VISIBLE) {   //已经可见 直接隐藏
                    setOptionLayoutVisibility(Option_AllHide);
                } else {  //未显示 先隐藏其余的，再显示当前选择的
                    optionAreaLl.setVisibility(View.GONE);
                    optionPriceLl.setVisibility(View.GONE);
                    optionHxLl.setVisibility(View.VISIBLE);
                    optionMoreLl.setVisibility(View.GONE);

                    if ("区域".equals(areaTv.getText().toString()))
                        areaTv.setTextColor(Color.parseColor("#74797B"));
                    if ("价格".equals(priceTv.getText().toString()))
                        priceTv.setTextColor(Color.parseColor("#74797B"));
                    hxTv.setTextColor(Color.parseColor("#E93B3D"));
                    if ("更多".equals(moreTv.getText().toString()))
                        moreTv.setTextColor(Color.parseColor("#74797B"));

                    areaIv.setImageResource(R.drawable.position);
                    priceIv.setImageResource(R.drawable.position);
                    hxIv.setImageResource(R.drawable.shangjt);
                    moreIv.setImageResource(R.drawable.position);
                }
                break;
            case Option_More:
                if (optionMoreLl.getVisibility() == View.VISIBLE) {   //已经可见 直接隐藏
                    setOptionLayoutVisibility(Option_AllHide);
                } else {  //未显示 先隐藏其余的，再显示当前选择的
                    optionAreaLl.setVisibility(View.GONE);
                    optionPriceLl.setVisibility(View.GONE);
                    optionHxLl.setVisibility(View.GONE);
                    optionMoreLl.setVisibility(View.VISIBLE);

                    if ("区域".equals(areaTv.getText().toString()))
                        areaTv.setTextColor(Color.parseColor("#74797B"));
                    if ("价格".equals(priceTv.getText().toString()))
                        priceTv.setTextColor(Color.parseColor("#74797B"));
                    if ("户型".equals(hxTv.getText().toString()))
                        hxTv.setTextColor(Color.parseColor("#74797B"));
                    moreTv.setTextColor(Color.parseColor("#E93B3D"));

                    areaIv.setImageResource(R.drawable.position);
                    priceIv.setImageResource(R.drawable.position);
                    hxIv.setImageResource(R.drawable.position);
                    moreIv.setImageResource(R.drawable.shangjt);
                }
                break;
            // Closes every panel and returns each header to its default color and icon unless it
            // shows a chosen value.
            case Option_AllHide:  //所有选项隐藏
                optionAreaLl.setVisibility(View.GONE);
                optionPriceLl.setVisibility(View.GONE);
                optionHxLl.setVisibility(View.GONE);
                optionMoreLl.setVisibility(View.GONE);

                if ("区域".equals(areaTv.getText().toString()))
                    areaTv.setTextColor(Color.parseColor("#74797B"));
                if ("价格".equals(priceTv.getText().toString()))
                    priceTv.setTextColor(Color.parseColor("#74797B"));
                if ("户型".equals(hxTv.getText().toString()))
                    hxTv.setTextColor(Color.parseColor("#74797B"));
                if ("更多".equals(moreTv.getText().toString()))
                    moreTv.setTextColor(Color.parseColor("#74797B"));

                areaIv.setImageResource(R.drawable.position);
                priceIv.setImageResource(R.drawable.position);
                hxIv.setImageResource(R.drawable.position);
                moreIv.setImageResource(R.drawable.position);
                break;
        }
    }

    @Override
    public void onPause() {
        // The map view is paused before the fragment's own pause handling.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed before unbinding, while the bound mapView field still refers
        // to it.
        mapView.onDestroy();
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Public entry point that replaces all markers with a single highlighted marker for a search
     * result and centers the map on it at zoom 15.
     */
    public void showSearchResult(MapSearchContentInfo contentInfo) {
        baiduMap.clear();
        LatLng latLng = new LatLng(contentInfo.getLat(), contentInfo.getLng());

        MapStatusUpdate latlngUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(15).build());

        // The marker gets no extra bundle, so onMarkerClickListener ignores taps on it.
        BitmapDescriptor bitmap = BitmapUtil.getMarkerBitmapCheck(getContext().getApplicationContext(), contentInfo.getName());
        OverlayOptions option = new MarkerOptions().
                position(latLng)
                .icon(bitmap);
        baiduMap.addOverlay(option);
        baiduMap.setMapStatus(latlngUpdate);
        bitmap.recycle();
        // Hides any community list left over from an earlier marker click.
        if (bottomHouseListAllLl.getVisibility() == View.VISIBLE) {
            bottomHouseListAllLl.setVisibility(View.GONE);
        }
    }
}
