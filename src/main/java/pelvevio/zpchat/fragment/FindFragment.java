/*
 * Drives a discovery screen made of a fixed grid of eight shortcut tiles, a list of tasks from the
 * server, the user's points total and a site label set from the device city or from a hand pick.
 * The presenter fetches the site list once per view creation. It fetches the tile counts and the
 * page data on every resume, and its success callbacks refill the shared lists and notify the two
 * adapters. The arrival of the site list starts the location client; after that, either its
 * listener or a LocationEvent from the bus sets ZPApplication.websiteId and the site label. Many
 * clicks first read stored state from SPHelper, then either show the stored message or open the
 * next screen.
 */
package pelvevio.zpchat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.AnswerCustomerActivity;
import pelvevio.zpchat.activity.CityPriceTrendActivity;
import pelvevio.zpchat.activity.EditPersonalNewsDialogActivity;
import pelvevio.zpchat.activity.HouseDpEditActivity;
import pelvevio.zpchat.activity.HouseNewsActivity;
import pelvevio.zpchat.activity.SignUpCustomerDialogActivity;
import pelvevio.zpchat.activity.WebsiteListActivity;
import pelvevio.zpchat.activity.chatroom.WebActivity;
import pelvevio.zpchat.activity.hlw.HlwEditQuestionActivity;
import pelvevio.zpchat.activity.hlw.HlwListActivity;
import pelvevio.zpchat.activity.login.LoginActivity;
import pelvevio.zpchat.activity.map.MapFindHouseActivity;
import pelvevio.zpchat.activity.news.EditVideoNewsActivity;
import pelvevio.zpchat.activity.upload_house.UploadHouseInfoActivity;
import pelvevio.zpchat.adapter.find_fragment.FindBottomAdapter;
import pelvevio.zpchat.adapter.find_fragment.TopGridAdapter;
import pelvevio.zpchat.adapter.mine.IntegralActivity;
import pelvevio.zpchat.base.BaseFragment;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.event.LocationEvent;
import pelvevio.zpchat.evnt.MyIntegralEvent;
import pelvevio.zpchat.model.FindTopNumData;
import pelvevio.zpchat.model.User;
import pelvevio.zpchat.model.WebsiteListBean;
import pelvevio.zpchat.model.find_fm.FindFmData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.FindPresenter;
import pelvevio.zpchat.network.view.FindView;
import pelvevio.zpchat.util.CommonUtils;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.PhoneUtil;
import pelvevio.zpchat.util.StringUtil;

/**
 * Serves as the FindView of its own FindPresenter, so the presenter's results land in the success
 * and error methods below. The fragment is also the click listener for the three views wired in
 * initView, and onClick delegates to the base class before its own switch.
 */
public class FindFragment extends BaseFragment implements FindView {

    /**
     * Created in onCreate, so it outlives any single view of this fragment.
     */
    private FindPresenter presenter;
    /**
     * Filled in a fixed order by initTopGridData. getFindTopNumSuccess writes counts into
     * positions 0 and 1, so reordering the tiles moves those counts onto other tiles.
     */
    private List<TopGridAdapter.FindFmTopData> topGridList = new ArrayList<>();
    /**
     * Replaced in full on each page data success and emptied on its error. The row click reads
     * getTaskKey from the entry at the clicked position.
     */
    private List<FindFmData.ReTaskBean> bottomList = new ArrayList<>();
    private TopGridAdapter topGridAdapter;
    private FindBottomAdapter bottomAdapter;
    private TextView tvMyIntegral;
    private CircleImageView myHeaderImg;
    /**
     * Points total as text, set from the page data. Until the first success it is null, and the
     * points mall then opens without the total_integral extra.
     */
    private String totalIntegral;
    /**
     * Bound in onCreateView and released in onDestroyView, once per view.
     */
    Unbinder unbinder;
    /**
     * Its visibility and its click target both come from the integral rule in the page data.
     */
    private TextView tvTips;
    private TextView goTo1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate and the bus is unregistered in onDestroy, so a view
        // recreated from the back stack without a new onCreate stays registered.
        HermesEventBus.getDefault().register(this);
        // The presenter gets this fragment as its view, so its callbacks reach the methods in this
        // class.
        presenter = new FindPresenter(this);
        // Created here, before any view or location result exists, so the bus handler and the
        // listener always find a list. While the list is empty, both skip the site matching.
        webSiteInfos = new ArrayList<>();

        //声明LocationClient类
        locationClient = new LocationClient(getActivity().getApplicationContext());
        // Address details are requested because the listener matches sites on the city name of the
        // result.
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        // The client is only configured here. It starts later in getWebsiteListSuccess, once there
        // are sites to match against.
        locationListener = new MyLocationListener(); //监听函数
        locationClient.registerLocationListener(locationListener); //注册监听函数
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, because the fragment container attaches the returned view
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_find, null, false);
        unbinder = ButterKnife.bind(this, inflate);
        // Views and adapters are created first, then the eight tiles are put into the list that
        // the top adapter was given.
        initView(inflate);
        initTopGridData();
        initData();
        // Requested once per view creation; a successful response starts the location client.
        presenter.getWebsiteListData();
        return inflate;
    }

    private void initData() {

    }

    /**
     * Each tile pairs a key, an icon and a label. The key is what the grid click switch matches,
     * so a new tile needs a matching case there, or clicks on it do nothing.
     */
    private void initTopGridData() {
        TopGridAdapter.FindFmTopData data_1 =
                new TopGridAdapter.FindFmTopData("key_sign", getDrawable_(R.drawable.find_fm_top_fx1), "报名客户");
        TopGridAdapter.FindFmTopData data_2 =
                new TopGridAdapter.FindFmTopData("key_answer", getDrawable_(R.drawable.find_fm_top_fx2), "抢答客户");
        TopGridAdapter.FindFmTopData data_3 =
                new TopGridAdapter.FindFmTopData("key_wd", getDrawable_(R.drawable.find_fm_top_fx3), "房产问答");
        TopGridAdapter.FindFmTopData data_4 =
                new TopGridAdapter.FindFmTopData("key_dp", getDrawable_(R.drawable.find_fm_top_fx4), "楼盘点评");
        TopGridAdapter.FindFmTopData data_5 =
                new TopGridAdapter.FindFmTopData("key_map_find", getDrawable_(R.drawable.find_fm_top_fx5), "地图找房");
        TopGridAdapter.FindFmTopData data_6 =
                new TopGridAdapter.FindFmTopData("key_news", getDrawable_(R.drawable.find_fm_top_fx6), "房产资讯");
        TopGridAdapter.FindFmTopData data_7 =
                new TopGridAdapter.FindFmTopData("key_calculator", getDrawable_(R.drawable.find_fm_top_fx7), "房贷计算");
        TopGridAdapter.FindFmTopData data_8 =
                new TopGridAdapter.FindFmTopData("key_price_trend", getDrawable_(R.drawable.find_fm_top_fx8), "房价走势");
        // Cleared first, so that a recreated view refills the list the fragment keeps instead of
        // appending a second set of eight tiles.
        topGridList.clear();
        topGridList.add(data_1);
        topGridList.add(data_2);
        topGridList.add(data_3);
        topGridList.add(data_4);
        topGridList.add(data_5);
        topGridList.add(data_6);
        topGridList.add(data_7);
        topGridList.add(data_8);
    }

    private void initView(View inflate) {

        websiteNameTv = inflate.findViewById(R.id.website_name_tv);
        // Tapping the site label opens the site list, where the user can pick a site by hand.
        websiteNameTv.setOnClickListener(this);
        tvMyIntegral = inflate.findViewById(R.id.my_integral_tv);
        myHeaderImg = inflate.findViewById(R.id.my_head_img);
        tvTips = inflate.findViewById(R.id.tv_tips);
        // Html.fromHtml renders the font tag, which gives the rule link text its colour. The text
        // only becomes clickable later, if the server sends an H5 URL.
        tvTips.setText(Html.fromHtml("积分说明：在APP上完成相应的操作，工作人员验证审核通过后即可获得积分奖励，" +
                "积分可用于兑换示例房产网展示位，置顶位及礼品等，积分获取规则请查看 <font color='#6069F4'>积分规则说明></font>"));
        inflate.findViewById(R.id.call_phone).setOnClickListener(this);
        inflate.findViewById(R.id.points_mall_tv).setOnClickListener(this);

        RecyclerView bottom_recycler = inflate.findViewById(R.id.bottom_recycler);
        bottomAdapter = new FindBottomAdapter(getContext(), bottomList);
        bottom_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        bottom_recycler.setAdapter(bottomAdapter);
        // The row switch compares exact task key strings from the server, so a key with no case
        // here does nothing on click.
        bottomAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (bottomList.get(position).getTaskKey()) {
                case "ReleaseDynamicZygw":
                    // The action goes ahead only when the stored value is missing, empty or "0".
                    // Any other value shows the message stored under key_zygw_au_msg instead.
                    String zygw_state = SPHelper.getString(getContext(), "key_zygw_au_progress");
                    if (StringUtil.isNotEmpty(zygw_state) && !zygw_state.equals("0")) {
                        // 显示未认证
                        String msg = SPHelper.getString(getContext(), "key_zygw_au_msg");
                        showAuDialog("账号审核提示", msg);
                    } else {
                        // The popup is anchored below the clicked row view.
                        showFullScreenDialog(view);
                    }
                    break;
                case "HouseData":
                    String zygw_state2 = SPHelper.getString(getContext(), "key_zygw_state");
                    // Same gate as above, with a different stored key. Here a blocked user sees
                    // the stored message as a long toast instead of a dialog.
                    if (StringUtil.isNotEmpty(zygw_state2) && !zygw_state2.equals("0")) {
                        // 显示未认证
                        String msg2 = SPHelper.getString(getContext(), "key_zygw_au_msg");
                        Toast.makeText(context, msg2, Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent2 = new Intent(getContext(), UploadHouseInfoActivity.class);
                        startActivity(intent2);
                    }
                    break;
                case "AnswerQuestionZygw":
                    String zygw_state3 = SPHelper.getString(getContext(), "key_zygw_state");
                    if (StringUtil.isNotEmpty(zygw_state3) && !zygw_state3.equals("0")) {
                        // 显示未认证
                        String msg3 = SPHelper.getString(getContext(), "key_zygw_au_msg");
                        showAuDialog("账号审核提示", msg3);
                    } else {
                        Intent intent3 = new Intent(getContext(), HlwListActivity.class);
                        startActivity(intent3);
                    }
                    break;
                case "CommentHouseZygw":
                    // 先判断是否登录
                    String uid = SPHelper.getString(getContext(), "key_pass_uid");
                    if (StringUtil.isEmpty(uid)) {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        startActivity(intent);
                    } else {
                        // 已登录
                    Intent intent5 = new Intent(getContext(), HouseDpEditActivity.class);
                    startActivity(intent5);
                    }
                    break;
                case "ReleaseQuestionZygw":
                    // 先判断是否登录
                    String uid4 = SPHelper.getString(getContext(), "key_pass_uid");
                    if (StringUtil.isEmpty(uid4)) {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        startActivity(intent);
                    } else {
                        // 已登录
                    Intent intent4 = new Intent(getContext(), HlwEditQuestionActivity.class);
                    // websiteId is read when the click happens, so the editor gets the site from
                    // the latest location result or hand pick.
                    intent4.putExtra("website_id",ZPApplication.websiteId);
                    startActivity(intent4);
                    }
                    break;
            }
        });

        RecyclerView top_grid_view = inflate.findViewById(R.id.top_grid_view);
        topGridAdapter = new TopGridAdapter(getContext(), topGridList);
        // Four columns, so the eight tiles form two rows of four.
        top_grid_view.setLayoutManager(new GridLayoutManager(getContext(), 4));
        top_grid_view.setAdapter(topGridAdapter);
        topGridAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (topGridList.get(position).getKey()) {
                case "key_sign":
                    String zygw_state = SPHelper.getString(getContext(), "key_zygw_state");
                    // Gated the same way as the row actions: a stored state other than empty or
                    // "0" shows the stored message in a dialog instead of opening the screen.
                    if (StringUtil.isNotEmpty(zygw_state) && !zygw_state.equals("0")) {
                        // 显示未认证
                        String msg = SPHelper.getString(getContext(), "key_zygw_au_msg");
                        showAuDialog("账号审核提示", msg);
                    } else {
                        Intent intent = new Intent(getContext(), SignUpCustomerDialogActivity.class);
                        startActivity(intent);
                    }
                    break;
                case "key_answer":
                    String zygw_state2 = SPHelper.getString(getContext(), "key_zygw_state");
                    if (StringUtil.isNotEmpty(zygw_state2) && !zygw_state2.equals("0")) {
                        // 显示未认证
                        String msg2 = SPHelper.getString(getContext(), "key_zygw_au_msg");
                        showAuDialog("账号审核提示", msg2);
                    } else {
                        Intent intent2 = new Intent(getContext(), AnswerCustomerActivity.class);
                        startActivity(intent2);
                    }
                    break;
                case "key_wd":
                    String zygw_state3 = SPHelper.getString(getContext(), "key_zygw_state");
                    if (StringUtil.isNotEmpty(zygw_state3) && !zygw_state3.equals("0")) {
                        // 显示未认证
                        String msg3 = SPHelper.getString(getContext(), "key_zygw_au_msg");
                        showAuDialog("账号审核提示", msg3);
                    } else {
                        Intent intent3 = new Intent(getContext(), HlwListActivity.class);
                        startActivity(intent3);
                    }
                    break;
                case "key_dp":
                    // Opens a fixed page in the in-app web view; this tile needs neither a stored
                    // state nor a login.
                    Intent intent4 = new Intent(getContext(), WebActivity.class);
                    intent4.putExtra("url", "http://m.housing.example/nn/NewHouse/Index");
                    startActivity(intent4);
                    break;
                case "key_map_find":
                    Intent intent5 = new Intent(getContext(), MapFindHouseActivity.class);
                    startActivity(intent5);
                    break;
                case "key_news":
                    Intent intent6 = new Intent(getContext(), HouseNewsActivity.class);
                    startActivity(intent6);
                    break;
                case "key_calculator":
                    Intent intent7 = new Intent(getContext(), WebActivity.class);
                    // The address is built at click time, with websiteId as a path segment. For
                    // example, a websiteId of 12 yields the segment 12 before the calculator path.
                    intent7.putExtra("url", "http://m.housing.example/" + ZPApplication.websiteId + "/Jsq/FundLoanCalculation");
                    startActivity(intent7);
                    break;
                case "key_price_trend":
                    Intent intent9 = new Intent(getContext(), CityPriceTrendActivity.class);
                    startActivity(intent9);
                    break;
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then this switch acts on the three ids wired in
        // initView.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.call_phone:
                PhoneUtil.call(getContext(), "90000");
                break;
            case R.id.points_mall_tv:
                Intent intent = new Intent(getContext(), IntegralActivity.class);
                // The extra is sent only once a points total is known; before the page data
                // arrives, the points screen opens without it.
                if (StringUtil.isNotEmpty(totalIntegral)) {
                    intent.putExtra("total_integral", totalIntegral);
                }
                startActivity(intent);
                break;
            case R.id.website_name_tv:
                Intent intent1 = new Intent(getContext(), WebsiteListActivity.class);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so the counts and the points reflect work done on
        // screens opened from here.
        presenter.getFindTopNum();
        presenter.getFindFmPageData();
        // The avatar loads only when CommonUtils.isEmpty reports a login user; without one, the
        // image keeps whatever it last showed.
        User oldUser = ZPApplication.getLoginUser();
        if (!CommonUtils.isEmpty(oldUser)) {
            String pic = oldUser.getPhoto();
            GlideUtil.loadAvatarOfPig(myHeaderImg, pic);
        }
    }

    @Override
    public void getFindTopNumSuccess(Response<FindTopNumData> response) {
        // Each count is parsed in its own try block, so a bad first value does not block the
        // second. For example, with customerNum "7" and rushAnswerCount "abc", tile 0 gets 7, the
        // second parse throws NumberFormatException, tile 1 keeps its previous count, and the
        // adapter is notified either way.
        try {
            int customerNum = Integer.parseInt(response.getContent().getCustomerNum());
            topGridList.get(0).setColume(customerNum);// 报名客户
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            int rushAnswerCount = Integer.parseInt(response.getContent().getRushAnswerCount());
            topGridList.get(1).setColume(rushAnswerCount);// 抢答客户
        } catch (Exception e) {
            e.printStackTrace();
        }
        topGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFindTopNumError(String msg) {

    }

    @Override
    public void getWebsiteListSuccess(Response<List<WebsiteListBean>> response) {
        if (response.getContent() != null) {
            if (response.getContent().size() > 0) {
                for (int i = 0; i < response.getContent().size(); i++) {
                    // Flattens the sites of every group into one list, which both the location
                    // listener and the LocationEvent handler search by name.
                    webSiteInfos.addAll(response.getContent().get(i).getSiteList());
                }
                if (webSiteInfos != null) {
                    //开始定位
                    locationClient.start();
                }
            }
        }
    }

    @Override
    public void getWebsiteListError(String msg) {

    }

    @Override
    public void getFindFmPageDataSuccess(Response<FindFmData> response) {
        if (response != null) {
            FindFmData content = response.getContent();
            // Appending "" turns the total into text whatever its numeric type; for example, 120
            // becomes "120".
            totalIntegral = content.getIntegralTotal() + "";
            tvMyIntegral.setText("我的积分：" + totalIntegral);
            bottomList.clear();
            // The whole task list is replaced, so rows from the previous resume do not remain.
            bottomList.addAll(response.getContent().getReTask());
            bottomAdapter.notifyDataSetChanged();

            // Posts the same total on the bus for other subscribers.
            HermesEventBus.getDefault().post(new MyIntegralEvent(content.getIntegralTotal() + ""));

            // The server flag decides whether the points explanation is shown at all.
            if (content.getIntegralRule().isIsShow()) {
                tvTips.setVisibility(View.VISIBLE);
            } else {
                tvTips.setVisibility(View.GONE);
            }

            if (StringUtil.isNotEmpty(content.getIntegralRule().getH5Url())) {
                // The lambda reads the URL from this response's content at click time, so it opens
                // the rule page delivered with this response.
                tvTips.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("url", content.getIntegralRule().getH5Url());
                    startActivity(intent);
                });
            }
        }
    }

    @Override
    public void getFindFmPageDataError(String msg) {
        // On failure the screen shows a placeholder total, empties the tasks and hides the tips.
        // totalIntegral keeps the value from the last success.
        tvMyIntegral.setText("我的积分：--");
        bottomList.clear();
        bottomAdapter.notifyDataSetChanged();
        tvTips.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the bind in onCreateView, once per view.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Undoes what onCreate set up: the bus registration, the location listener and the running
        // client.
        HermesEventBus.getDefault().unregister(this);
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        super.onDestroy();
    }

    /**
     * Starts true. The first location callback or any LocationEvent clears it, whichever comes
     * first, and nothing in this class sets it back to true.
     */
    private boolean isFirstIn = true;
    /**
     * Appended to on each site list success and read by both the location listener and the bus
     * handler.
     */
    private List<WebsiteListBean.SiteListBean> webSiteInfos;
    /**
     * Assigned in initView and written by both the listener and the bus handler.
     */
    TextView websiteNameTv;
    private LocationClient locationClient;
    private MyLocationListener locationListener;

    /**
     * Fills in the site name and ZPApplication.websiteId from the device city. It acts only while
     * isFirstIn is true: on the first location result, and not once the LocationEvent handler has
     * cleared it, so a city picked by hand is not changed by the location result.
     */
    private class  MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location){
            // 城市名去掉“市”后与站点名（去掉“站”）匹配
            String code = "";
            String city = "";
            if (location != null && location.getCity() != null && !StringUtil.isEmpty(location.getCity())){
                // replace strips every occurrence of the character, not only a trailing one,
                // before trimming.
                code = location.getCity().replace("市","").trim();
                city = code;
            }
            // The flag is cleared before the loop, so the listener stays inert for later location
            // callbacks.
            if (isFirstIn){
                isFirstIn = false;
                // If no site matches, websiteId keeps its earlier value, while the label still
                // shows the located city.
                if (webSiteInfos != null && webSiteInfos.size() > 0){
                    for (int i = 0; i < webSiteInfos.size(); i++) {
                        // A null entry or a null site name is skipped, and the sites after it are
                        // still checked.
                        if (webSiteInfos == null || webSiteInfos.get(i) == null || webSiteInfos.get(i).getSiteName() == null){
                            continue;
                        }
                        // There is no break after a match, so if two sites reduce to the same
                        // name, the last one in the list sets websiteId.
                        if (!StringUtil.isEmpty(webSiteInfos.get(i).getSiteName()) && code.equals(webSiteInfos.get(i).getSiteName().replace("站","").trim())){
                            ZPApplication.websiteId = webSiteInfos.get(i).getSiteID();
                        }
                    }
                }
                // With no city in the result, the label keeps its layout text.
                if (!StringUtil.isEmpty(city)){
                    websiteNameTv.setText(city);
                }
            }
        }
    }


    /**
     * Delivered on the main thread, so the label can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationEvent event) {
        // Cleared even when the title turns out empty, so any later location result is ignored
        // after this event.
        isFirstIn = false;
        String s = event.getWebSiteTitle();
        // Matches the event title against site names with the trailing mark stripped, the same
        // rule the listener uses. Without a match, websiteId stays unchanged but the label still
        // shows the title.
        if (!StringUtil.isEmpty(s)){
        if (webSiteInfos != null && webSiteInfos.size() > 0){
            for (int i = 0; i < webSiteInfos.size(); i++) {
                if (!StringUtil.isEmpty(webSiteInfos.get(i).getSiteName())
                        && s.equals(webSiteInfos.get(i).getSiteName().replace("站","").trim())){
                    ZPApplication.websiteId = webSiteInfos.get(i).getSiteID();
                }
            }
        }
            websiteNameTv.setText(s);
        }
    }

    /**
     * Builds a new full-size popup on each call. Two options open an editor and then dismiss the
     * popup; the close icon and the background only dismiss it.
     */
    private void showFullScreenDialog(View view) {
        PopupWindow mPopupWindow = new PopupWindow(getContext());
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_home_add, null, false);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Since the popup fills the screen, taps land on its own content; the background view's
        // listener is what dismisses it there.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);

        contentView.findViewById(R.id.pic_txt_dynamic_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), EditPersonalNewsDialogActivity.class));
                if (mPopupWindow.isShowing()) mPopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.video_dynamic_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), EditVideoNewsActivity.class));
                if (mPopupWindow.isShowing()) mPopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.img_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow.isShowing()) mPopupWindow.dismiss();
            }
        });

        contentView.findViewById(R.id.rl_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow.isShowing()) mPopupWindow.dismiss();
            }
        });
        // Anchored below the row view passed in from the task list click.
        mPopupWindow.showAsDropDown(view);
    }
}
