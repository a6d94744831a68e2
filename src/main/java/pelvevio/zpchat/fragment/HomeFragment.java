/*
 * Drives the home screen: a consultant's business card header, bound houses, points tasks, a top
 * notice and a paged feed of the user's own posts. onCreateView builds the header, attaches it to
 * the feed adapter and starts four presenter requests. The HomeView callbacks then fill the fields
 * and views those requests feed. Swipe refresh, load more, popups and HomeUpdateEvent messages go
 * back into the same presenter. The shared paging state is pageIndex, totalCount and newsBeanList.
 * Many actions are blocked by a review-status check on values read from SPHelper.
 */
package pelvevio.zpchat.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.EditPersonalNewsDialogActivity;
import pelvevio.zpchat.activity.EditSignatureActivity;
import pelvevio.zpchat.activity.HouseDpEditActivity;
import pelvevio.zpchat.activity.chatroom.WebActivity;
import pelvevio.zpchat.activity.hlw.HlwEditQuestionActivity;
import pelvevio.zpchat.activity.hlw.HlwListActivity;
import pelvevio.zpchat.activity.login.LoginActivity;
import pelvevio.zpchat.activity.news.EditVideoNewsActivity;
import pelvevio.zpchat.activity.personal.MyBinHouseActivity;
import pelvevio.zpchat.activity.personal.TaskCenterActivity;
import pelvevio.zpchat.activity.send.BindHouseActivity;
import pelvevio.zpchat.activity.share.BusinessCardShareActivity;
import pelvevio.zpchat.activity.share.CreatePosterActivity;
import pelvevio.zpchat.activity.upload_house.UploadHouseInfoActivity;
import pelvevio.zpchat.activity.video.VideoPlayerActivity;
import pelvevio.zpchat.adapter.HomeBindHouseRvAdapter;
import pelvevio.zpchat.adapter.HomeDtRvAdapter;
import pelvevio.zpchat.adapter.home.MyPointsAdapter;
import pelvevio.zpchat.adapter.mine.IntegralActivity;
import pelvevio.zpchat.base.BaseFragment;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.dao.SharePreferenceUtil;
import pelvevio.zpchat.evnt.HomeUpdateEvent;
import pelvevio.zpchat.model.BusinessCardData;
import pelvevio.zpchat.model.PersonalNewsData;
import pelvevio.zpchat.model.User;
import pelvevio.zpchat.model.find_fm.FindFmData;
import pelvevio.zpchat.model.home.TopNoticeData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.HomePresenter;
import pelvevio.zpchat.network.view.HomeView;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.ShareUtil;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;

/**
 * Passes itself to HomePresenter as the HomeView, so each request ends in one of the matching
 * *Success or *Error methods below. It also listens for load-more requests from the feed adapter,
 * which call onLoadMoreRequested.
 */
public class HomeFragment extends BaseFragment implements HomeView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.dt_rv)
    RecyclerView dtRv;

    /**
     * Adapter for the horizontal bound-house list. It is shown only when the card has zero houses
     * or more than one.
     */
    private HomeBindHouseRvAdapter houseRvAdapter;
    private TextView dtNumTv;
    /**
     * Total post count reported by the server. Paging compares it with newsBeanList.size() to tell
     * the adapter whether more pages exist.
     */
    private int totalCount;
    private TextView bindHouseMoreTv;
    private LinearLayout oneHouseAllLl;
    private ImageView oneHouseIv;
    private TextView oneHouseNameTv;
    private TextView oneHousePriceTv;
    private TextView oneHouseAddressTv;
    private RecyclerView bindHouseRv;
    /**
     * Houses from the last card response. It is cleared and refilled on every
     * getPersonalInfoSuccess, and initShareData reads its first entry for the share title.
     */
    private List<BusinessCardData.HouseBean> houseBeanList;
    /**
     * Posts shown in the feed. They accumulate across pages and are cleared only when a page-1
     * response arrives.
     */
    private List<PersonalNewsData.DataListBean> newsBeanList;
    private HomeDtRvAdapter dtRvAdapter;
    private ImageView personalAvatarIv, imgPersonalLevel;
    private TextView personalNameTv;
    private TextView personalTypeTv, tvTitlePoints;
    private TextView personalPhoneTv;
    private ImageView browseAvatarRightIv;
    private ImageView browseAvatarCenterIv;
    private ImageView browseAvatarLeftIv;
    private TextView browseNumTv;
    private TextView likeNumTv;
    private LinearLayout signatureLl;
    private TextView signatureTv;
    private TextView shareCardTv;

    private PopupWindow sharePopupWindow;
    private HomePresenter mPresenter;
    /**
     * Web page for the single bound house, set only when exactly one house is bound. The
     * single-house click does nothing while it is empty.
     */
    private String oneBindHouseH5Url;
    /**
     * Read once in onCreate. A value of 0 or less skips every post-list request, so the feed stays
     * empty for such users.
     */
    private int passId;
    /**
     * One-based page number of the feed. Refresh and event type 2 reset it to 1, load-more
     * increments it, and a failed page steps it back.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    LinearLayout llTopNotice;
    SwipeRefreshLayout refreshLayout;
    Unbinder unbinder;
    TextView tvTopNotice;
    TextView tvTopNoticeBtn;

    /**
     * 所有的分享字段
     */
    private String shareUrl, shareTitle, shareText, shareImageUrl;
    /**
     * Ids taken from the loaded card. dataPassId stays 0 until getPersonalInfoSuccess runs, which
     * is how the share button tells that no card is loaded yet.
     */
    private int dataPersonalId, dataPassId;
    /**
     * Adapter position of the post whose menu was opened last. postDeletePersonalNewsSuccess
     * removes this position once the server confirms the deletion.
     */
    private int dtDeletePosition;
    private TextView myPoints;
    private RecyclerView rvPoints;
    private MyPointsAdapter myPointsAdapter;
    private RelativeLayout rlTitlePoints;
    @BindView(R.id.release_dt_iv)
    ImageView imgReleaseDt;
    private ImageView imgHotTips;
    /**
     * Link opened by tapping the top notice. An empty value turns those taps into no-ops.
     */
    private String topNoticeUrl = "";
    /**
     * Points total kept as text so it can be passed as an Intent extra. It is null until
     * getFindFmPageDataSuccess runs.
     */
    private String totalIntegral;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once per fragment instance. Later refreshes reuse this value, while initShareData
        // reads the same key again from preferences.
        passId = SPHelper.getInt(getContext(), "key_pass_id");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding happens before any @BindView field such as dtRv or imgReleaseDt is used below.
        // onDestroyView releases both this binding and the event-bus registration.
        unbinder = ButterKnife.bind(this, view);
        HermesEventBus.getDefault().register(this);
        //顶部消息公告
        llTopNotice = view.findViewById(R.id.ll_top_notice);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        tvTopNotice = view.findViewById(R.id.tv_top_notice);
        tvTopNoticeBtn = view.findViewById(R.id.tv_top_notice_btn);
        mPresenter = new HomePresenter(this);
        houseBeanList = new ArrayList<>();
        newsBeanList = new ArrayList<>();
        // Blocked accounts (a non-empty state other than "0") only stop the spinner. Everyone else
        // reloads page 1 of the feed and the card data; the notice and points data are not
        // refetched here.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                String zygw_state = SPHelper.getString(getContext(), "key_zygw_state");
                if (StringUtil.isNotEmpty(zygw_state) && !zygw_state.equals("0")) {
                    refreshLayout.setRefreshing(false);
                } else {
                    pageIndex = 1;

                    if (passId > 0)
                        mPresenter.getPersonalNews(pageIndex, pageSize, passId);
                    mPresenter.getBusinessCardData(SPHelper.getInt(getActivity(), "key_personal_id"), passId);
                }


            }
        });
        // The header is inflated without a parent because it is handed to
        // dtRvAdapter.addHeaderView below, so it scrolls as the first row of the feed.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_view_home, null, false);
        personalAvatarIv = headerView.findViewById(R.id.personal_avatar_iv);
        personalNameTv = headerView.findViewById(R.id.personal_name_tv);
        personalTypeTv = headerView.findViewById(R.id.personal_type_tv);
        personalPhoneTv = headerView.findViewById(R.id.personal_phone_tv);
        browseAvatarRightIv = headerView.findViewById(R.id.browse_avatar_right_iv);
        browseAvatarCenterIv = headerView.findViewById(R.id.browse_avatar_center_iv);
        browseAvatarLeftIv = headerView.findViewById(R.id.browse_avatar_left_iv);
        browseNumTv = headerView.findViewById(R.id.browse_num_tv);
        likeNumTv = headerView.findViewById(R.id.like_num_tv);
        signatureLl = headerView.findViewById(R.id.signature_ll);
        signatureTv = headerView.findViewById(R.id.signature_tv);
        shareCardTv = headerView.findViewById(R.id.share_card_tv);
        TextView sharePosterTv = headerView.findViewById(R.id.tv_share_poster);
        dtNumTv = headerView.findViewById(R.id.dt_num_tv);
        bindHouseMoreTv = headerView.findViewById(R.id.bind_house_more_tv);
        oneHouseAllLl = headerView.findViewById(R.id.one_house_all_ll);
        oneHouseIv = headerView.findViewById(R.id.one_house_iv);
        oneHouseNameTv = headerView.findViewById(R.id.one_house_name_tv);
        oneHousePriceTv = headerView.findViewById(R.id.one_house_price_tv);
        oneHouseAddressTv = headerView.findViewById(R.id.one_house_address_tv);
        imgPersonalLevel = headerView.findViewById(R.id.personal_level_img);
        bindHouseRv = headerView.findViewById(R.id.bind_house_rv);
        myPoints = headerView.findViewById(R.id.my_point);
        myPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty pass uid is treated as not logged in, so the login screen opens instead
                // of the points detail.
                if (StringUtil.isEmpty(SPHelper.getString(getContext(), "key_pass_uid"))) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getContext(), IntegralActivity.class);
                    intent.putExtra("total_integral", totalIntegral);
                    intent.putExtra("index", 2);
                    startActivity(intent);
                }
            }
        });

        imgHotTips = headerView.findViewById(R.id.hot_tips_img);
        tvTitlePoints = headerView.findViewById(R.id.title_points_tv);
        rlTitlePoints = headerView.findViewById(R.id.task_center_rl);
        TextView tvTaskCenter = headerView.findViewById(R.id.task_center_tv);
        tvTaskCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TaskCenterActivity.class);
                if (StringUtil.isNotEmpty(totalIntegral)) {
                    intent.putExtra("total_integral", totalIntegral);
                }
                startActivity(intent);
            }
        });
        rvPoints = headerView.findViewById(R.id.points_rv);
        // myPointsList is a field initialised where it is declared, so it already exists here.
        // getFindFmPageDataSuccess later fills it in place and then calls notifyDataSetChanged.
        myPointsAdapter = new MyPointsAdapter(getContext(), myPointsList);
        rvPoints.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvPoints.setAdapter(myPointsAdapter);
        myPointsAdapter.setOnItemClickListener((adapter, view1, position) -> {

            // Dispatches on the task's key string. Keys not listed fall into default and do
            // nothing. Question answering and house upload check key_zygw_state, posting checks
            // key_zygw_au_progress, and the two remaining tasks only require a login.
            switch (myPointsList.get(position).getTaskKey()) {
                case "AnswerQuestionZygw":
                    String zygwState = SPHelper.getString(getContext(), "key_zygw_state");
                    if (StringUtil.isNotEmpty(zygwState) && !zygwState.equals("0")) {
                        showAuDialog("账号审核提示", SPHelper.getString(getContext(), "key_zygw_au_msg"));
                    } else {
                        startActivity(new Intent(getContext(), HlwListActivity.class));
                    }
                    break;
                case "ReleaseDynamicZygw":
                    String string = SPHelper.getString(getContext(), "key_zygw_au_progress");
                    if (StringUtil.isNotEmpty(string) && !string.equals("0")) {
                        showAuDialog("账号审核提示", SPHelper.getString(getContext(), "key_zygw_au_msg"));
                    } else {
                        showFullScreenDialog();
                    }
                    break;
                case "CommentHouseZygw":
                    if (StringUtil.isEmpty(SPHelper.getString(getContext(), "key_pass_uid"))) {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), HouseDpEditActivity.class));
                    }
                    break;
                case "ReleaseQuestionZygw":
                    if (StringUtil.isEmpty(SPHelper.getString(getContext(), "key_pass_uid"))) {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else {
                        Intent intent = new Intent(getContext(), HlwEditQuestionActivity.class);
                        intent.putExtra("website_id", ZPApplication.websiteId);
                        startActivity(intent);
                    }
                    break;
                case "HouseData":
                    String state = SPHelper.getString(getContext(), "key_zygw_state");
                    if (StringUtil.isNotEmpty(state) && !state.equals("0")) {
                        showAuDialog("账号审核提示", SPHelper.getString(getContext(), "key_zygw_au_msg"));
                    } else {
                        startActivity(new Intent(getContext(), UploadHouseInfoActivity.class));
                    }
                    break;
                default:
                    break;
            }
        });

        houseRvAdapter = new HomeBindHouseRvAdapter(houseBeanList);
        bindHouseRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        houseRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the house page from the house's website id and its NewHouse01 value, in
                // the same way oneBindHouseH5Url is built for the single-house card.
                String url = "http://m.homesite.example/" + houseBeanList.get(position).getWebsiteID() + "/Newhouse/Info/" + houseBeanList.get(position).getNewHouse01();
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        bindHouseRv.setAdapter(houseRvAdapter);
        //编辑个性签名
        signatureLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String zygwState = SPHelper.getString(getContext(), "key_zygw_state");
                if (StringUtil.isNotEmpty(zygwState) && !zygwState.equals("0")) {
                    showAuDialog("账号审核提示", SPHelper.getString(getContext(), "key_zygw_au_msg"));
                } else {
                    Intent intent = new Intent(getContext(), EditSignatureActivity.class);
                    // The placeholder prompt is not sent as old content, so the editor opens blank
                    // when no signature has been set.
                    if (!"亲还未设置个性签名，赶快去设置吧~".equals(signatureTv.getText())) {
                        intent.putExtra("old_content", signatureTv.getText());
                    }
                    startActivity(intent);
                }
            }
        });
        //生成名片分享
        shareCardTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String zygwState = SPHelper.getString(getContext(), "key_zygw_state");

                if (StringUtil.isNotEmpty(zygwState) && !zygwState.equals("0")) {

                    showAuDialog("账号审核提示", SPHelper.getString(getContext(), "key_zygw_au_msg"));
                } else {
                    // Share fields are rebuilt just before the popup opens, so the title uses the
                    // current name and first house. dataPassId is 0 until the card has loaded, and
                    // in that case a toast is shown instead.
                    initShareData();
                    if (dataPassId != 0) {
                        showSharePopupWindow();
                    } else {
                        ToastUtil.showShort(getContext(), "无分享信息");
                    }
                }

            }
        });
        sharePosterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String zygwState = SPHelper.getString(getContext(), "key_zygw_state");

                if (StringUtil.isNotEmpty(zygwState) && !zygwState.equals("0")) {

                    showAuDialog("账号审核提示", SPHelper.getString(getContext(), "key_zygw_au_msg"));
                } else {
                    startActivity(new Intent(getActivity(), CreatePosterActivity.class));
                }
            }
        });
        //绑定楼盘更多
        bindHouseMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), BindHouseActivity.class));
            }
        });
        //只绑定了一个楼盘时
        oneHouseAllLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtil.isEmpty(oneBindHouseH5Url)) {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("url", oneBindHouseH5Url);
                    startActivity(intent);
                }
            }
        });

        // Nested scrolling is turned off so the RecyclerView handles its own scrolling inside the
        // refresh layout.
        dtRv.setNestedScrollingEnabled(false);
        //动态列表
        dtRvAdapter = new HomeDtRvAdapter(newsBeanList);
        dtRvAdapter.addHeaderView(headerView);
        dtRv.setLayoutManager(new LinearLayoutManager(getContext()));
        dtRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The switch handles the more button. The video check below is separate, so a tap
                // on a video view opens the player with that post's media URL.
                switch (view.getId()) {
                    case R.id.more_iv:
                        String string = SPHelper.getString(getContext(), "key_zygw_au_progress");
                        if (StringUtil.isNotEmpty(string) && !string.equals("0")) {
                            Toast.makeText(context, SPHelper.getString(getContext(), "key_zygw_au_msg"), Toast.LENGTH_LONG).show();
                        } else {
                            dtDeletePosition = position;
                            // The position is saved before the menu opens, because the delete
                            // request is asynchronous and its success callback needs to know which
                            // row to remove.
                            showDtItemPopupWindow(view, newsBeanList.get(position));
                        }
                        break;
                }
                if (view.getId() == R.id.rl_video || view.getId() == R.id.top_video_iv || view.getId() == R.id.video_preview_img) {
                    Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                    intent.putExtra("video_url", newsBeanList.get(position).getMediaUrl());
                    startActivity(intent);
                }
            }
        });
        // Load-more is bound to dtRv. The adapter calls onLoadMoreRequested when the user nears
        // the end and waits for loadMoreComplete, loadMoreEnd or loadMoreFail.
        dtRvAdapter.setEnableLoadMore(true);
        dtRvAdapter.setOnLoadMoreListener(this, dtRv);
        dtRv.setAdapter(dtRvAdapter);


        dtRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is enabled only while the first visible child's top is at or
                // below the list top. For example, after scrolling 30px the top is -30 and refresh
                // is disabled. An empty list counts as 0 and keeps it enabled.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);

            }
        });

        // First load: page 1 of posts (only with a positive passId), the card, the top notice and
        // the points data, all started without waiting on each other.
        if (passId > 0)
            mPresenter.getPersonalNews(pageIndex, pageSize, passId);
        mPresenter.getBusinessCardData(SPHelper.getInt(getActivity(), "key_personal_id"), passId);
        mPresenter.getHomeTopNotice();
        mPresenter.getFindFmPageData();

        initAuthernTopTipic();
        return view;
    }

    /**
     * Shows a fixed pending-review notice for blocked accounts and hides the bar otherwise. Both
     * branches clear topNoticeUrl, so tapping the fixed notice opens nothing.
     * getHomeTopNoticeSuccess can later replace this text, link and visibility.
     */
    private void initAuthernTopTipic() {
        //判断认证状态
        String zygwState = SPHelper.getString(getContext(), "key_zygw_state");
        if (StringUtil.isNotEmpty(zygwState) && !zygwState.equals("0")) {
            topNoticeUrl = "";
            llTopNotice.setVisibility(View.VISIBLE);
            tvTopNotice.setText("注：您账号当前为待审核状态，工作人员通过后方可使用住朋聊功能");

        } else {
            topNoticeUrl = "";
            llTopNotice.setVisibility(View.GONE);
            tvTopNotice.setText("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the ButterKnife binding and the event-bus registration made in onCreateView.
        // Without unregistering, events could reach a fragment whose views are gone.
        unbinder.unbind();
        HermesEventBus.getDefault().unregister(this);
    }

    /**
     * Receives the share result from ShareUtil.sharepyq and shows a toast for success, failure or
     * cancel.
     */
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform plat, int i, HashMap<String, Object> hashMap) {
            Log.e("TG", "分享成功");
            ToastUtil.showShort(getContext(), "分享成功");
        }

        @Override
        public void onError(Platform plat, int i, Throwable t) {
            Log.e("TG", "分享失败");
            ToastUtil.showShort(getContext(), "分享失败");
        }

        @Override
        public void onCancel(Platform plat, int i) {
            Log.e("TG", "分享取消");
            ToastUtil.showShort(getContext(), "分享取消");
        }
    };


    @OnClick({R.id.load_again_tv, R.id.release_dt_iv, R.id.ll_top_notice, R.id.tv_top_notice, R.id.tv_top_notice_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.load_again_tv:
                // Retries only the card request. The feed, notice and points data are not reloaded
                // here.
                mPresenter.getBusinessCardData(SPHelper.getInt(getActivity(), "key_personal_id"), passId);
                break;

            case R.id.release_dt_iv:
                // Posting is gated on key_zygw_au_progress rather than key_zygw_state. A non-empty
                // value other than "0" shows the stored message as a long toast.
                String string = SPHelper.getString(getContext(), "key_zygw_au_progress");
                if (StringUtil.isNotEmpty(string) && !string.equals("0")) {
                    Toast.makeText(context, SPHelper.getString(getContext(), "key_zygw_au_msg"), Toast.LENGTH_LONG).show();
                } else {
                    showFullScreenDialog();
                }

                break;
            case R.id.ll_top_notice:
            case R.id.tv_top_notice:
            case R.id.tv_top_notice_btn:
                // Only a URL set by getHomeTopNoticeSuccess opens a page. The pending-review text
                // set in initAuthernTopTipic leaves the URL empty, so tapping it does nothing.
                if (StringUtil.isNotEmpty(topNoticeUrl)) {
                    Intent topIntent = new Intent(getContext(), WebActivity.class);
                    topIntent.putExtra("url", topNoticeUrl);
                    startActivity(topIntent);
                }

                break;
        }
    }

    /**
     * Fills the four share fields plus the card link. The link carries PersonalID=0 and the pass
     * id read fresh from preferences.
     */
    private void initShareData() {
        //名片网址
        shareUrl = "http://m.homesite.example/" + ZPApplication.websiteId + "/CustomerService/businessCard?PersonalID=0&PassID=" + SPHelper.getInt(getContext(), "key_pass_id");

        // The fallback image is used only when shareImageUrl is empty and key_photo is empty as
        // well.
        if (!StringUtil.isEmpty(shareImageUrl)) {
            //保持原样
        } else {
            if (!StringUtil.isEmpty(SPHelper.getString(getContext(), "key_photo"))) {
                //保持原样
            } else {
                shareImageUrl = "http://image.homesite.example/no.jpg";
            }
        }
        // The title is prefixed with the first bound house's name when there is one. For example,
        // house "A" and name "B" give "A" + label + "B"; with no houses it starts at the label.
        if (houseBeanList != null && houseBeanList.size() > 0) {
            shareTitle = houseBeanList.get(0).getNewHouse02() + "置业顾问:" + personalNameTv.getText().toString();
        } else {
            shareTitle = "置业顾问:" + personalNameTv.getText().toString();
        }
        //分享内容
        shareText = "点击查看置业顾问名片";
    }

    @Override
    public void getPersonalInfoSuccess(Response<BusinessCardData> response) {

        // The house list is cleared before the response is inspected. A response with no content
        // or no houses therefore ends with zero houses and triggers the unbound-house prompt
        // below.
        refreshLayout.setRefreshing(false);
        houseBeanList.clear();
        if (response.getContent() != null) {
            if (response.getContent().getPersonal() != null) {
                BusinessCardData.PersonalBean personal = response.getContent().getPersonal();
                //顾问LOGO
                GlideUtil.loadOfAvatar(personalAvatarIv, personal.getPersonalLogo());
                // Logo values without "http" are treated as paths on the image host. For example,
                // "x/y.jpg" becomes the host prefix followed by "x/y.jpg"; a full URL is used
                // unchanged.
                if (!personal.getPersonalLogo().contains("http")) {
                    shareImageUrl = "http://image.homesite.example/" + personal.getPersonalLogo();
                } else {
                    shareImageUrl = personal.getPersonalLogo();
                }

                if (StringUtil.isNotEmpty(personal.getPersonalStarLevel())) {
                    personalTypeTv.setText(personal.getPersonalStarLevel() + "星级顾问");
                } else {
                    personalTypeTv.setText("1星级顾问");
                }
                // A level image replaces the text label when present, and the image URL is saved
                // to preferences. Without it, an empty string is saved and the text label is
                // shown, defaulting to level 1.
                if (StringUtil.isNotEmpty(personal.getPersonalStarLevelImg())) {
                    imgPersonalLevel.setVisibility(View.VISIBLE);
                    personalTypeTv.setVisibility(View.GONE);
                    GlideUtil.loadOfZwt(imgPersonalLevel, personal.getPersonalStarLevelImg());

                    SPHelper.putString(getContext(), "key_personal_star_img", personal.getPersonalStarLevelImg());
                } else {
                    SPHelper.putString(getContext(), "key_personal_star_img", "");
                    imgPersonalLevel.setVisibility(View.GONE);
                    personalTypeTv.setVisibility(View.VISIBLE);
                    if (StringUtil.isNotEmpty(personal.getPersonalStarLevel())) {
                        personalTypeTv.setText(personal.getPersonalStarLevel() + "星级顾问");
                    } else {
                        personalTypeTv.setText("1星级顾问");
                    }
                }


                dataPassId = personal.getPassID();
                dataPersonalId = personal.getPersonalID();


                personalNameTv.setText(personal.getPersonalName());
                personalPhoneTv.setText(personal.getPersonalMobile());
                browseNumTv.setText("浏览人数：" + personal.getPersonalView());
                likeNumTv.setText("共  " + personal.getPersonalGoodView() + "  赞");
                // An empty introduction leaves signatureTv unchanged, so the signature shown
                // before the reload stays.
                if (!StringUtil.isEmpty(personal.getPersonalIntroduction())) {
                    signatureTv.setText(personal.getPersonalIntroduction());
                }
            }

            if (response.getContent().getHouse() != null && response.getContent().getHouse().size() > 0) {
                houseBeanList.addAll(response.getContent().getHouse());
            }
        }
        // Exactly one house uses the single-house card and fills oneBindHouseH5Url. Zero or
        // several houses use the horizontal list, which is empty when there are none.
        if (houseBeanList.size() == 1) {
            oneHouseAllLl.setVisibility(View.VISIBLE);
            bindHouseRv.setVisibility(View.GONE);
            //楼盘LOGO
            GlideUtil.loadOfZwt(oneHouseIv, houseBeanList.get(0).getNewHouse03());
            //楼盘H5
            oneBindHouseH5Url = "http://m.homesite.example/" + houseBeanList.get(0).getWebsiteID() + "/Newhouse/Info/" + houseBeanList.get(0).getNewHouse01();
            //楼盘名
            oneHouseNameTv.setText(houseBeanList.get(0).getNewHouse02());
            //楼盘均价
            oneHousePriceTv.setText(houseBeanList.get(0).getPriceInfo());
            //楼盘地址
            oneHouseAddressTv.setText(houseBeanList.get(0).getNewHouse04());
        } else {
            oneHouseAllLl.setVisibility(View.GONE);
            bindHouseRv.setVisibility(View.VISIBLE);
        }
        houseRvAdapter.notifyDataSetChanged();
        // With no bound houses, a prompt is shown 1700ms later and then after another 200ms, but
        // only for a cached user with a non-zero id. Each step returns early if the fragment has
        // lost its context, so no dialog is built for a detached fragment.
        if (houseBeanList.size() == 0) {
            //获取当前用户信息
            ZPApplication.getHandler().postDelayed(() -> {
                //如果当前用户不为空，则提示是否去绑定楼盘
                if (getContext() == null) return;
                User cacheUser = SharePreferenceUtil.getCacheUser(getContext());
                if (cacheUser.getId() != 0) {
                    ZPApplication.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getContext() == null) return;
                            new AlertDialog.Builder(getContext()).setTitle("未绑定楼盘").setMessage("是否去绑定楼盘？")
                                    .setPositiveButton("去操作", (dialog, which) -> {
                                        Intent intent = new Intent(getContext(), MyBinHouseActivity.class);
                                        intent.putExtra("id", cacheUser.getId());
                                        startActivity(intent);
                                    }).setNegativeButton("取消操作", null).show();
                        }
                    }, 200);

                }
            }, 1700);

        }
    }

    @Override
    public void getPersonalInfoError(String error) {
        refreshLayout.setRefreshing(false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getPersonalNewsSuccess(Response<PersonalNewsData> response) {
        refreshLayout.setRefreshing(false);
        // Page 1 replaces the list and later pages append. totalCount and the count label change
        // only when the page actually holds items.
        if (pageIndex == 1) {
            newsBeanList.clear();
        }
        if (response.getContent() != null && response.getContent().getDataList() != null && response.getContent().getDataList().size() > 0) {
            totalCount = response.getContent().getTotalCount();
            dtNumTv.setText("(" + totalCount + ")");
            newsBeanList.addAll(response.getContent().getDataList());
        }
        dtRvAdapter.notifyDataSetChanged();
        // With pageSize 10 and 23 posts in total, pages 1 and 2 leave 20 loaded, so
        // loadMoreComplete is called. Page 3 brings the count to 23 and ends loading with
        // loadMoreEnd. While totalCount is 0, neither call is made.
        if (totalCount > 0) {
            if (totalCount <= newsBeanList.size()) {
                dtRvAdapter.loadMoreEnd();
            } else {
                dtRvAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getPersonalNewsError(String error) {
        refreshLayout.setRefreshing(false);
        // Stepping back means the next load-more request asks for the same page again. Page 1 is
        // never decremented.
        if (pageIndex > 1) pageIndex--;
        if (totalCount > 0) {
            if (totalCount <= newsBeanList.size()) {
                dtRvAdapter.loadMoreEnd();
            } else {
                // Marks the load as failed so the adapter can offer a retry, but only while fewer
                // than totalCount posts are loaded.
                dtRvAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void postDeletePersonalNewsSuccess(Response  response) {
        dismissPostingDialog();
        ToastUtil.showShort(getContext(), response.getResult());
        // Removes the row recorded when the menu opened and lowers the shown count by one, without
        // reloading the feed.
        dtRvAdapter.remove(dtDeletePosition);
        totalCount--;
        dtNumTv.setText("(" + totalCount + ")");

    }

    @Override
    public void postDeletePersonalNewsError(String error) {
        dismissPostingDialog();
        ToastUtil.showShort(getContext(), error);
    }

    @Override
    public void getHomeTopNoticeSuccess(Response<TopNoticeData> response) {
        // Only the first content entry is displayed, and only when the server's show flag is set.
        // An empty list or a cleared flag hides the bar.
        if (response != null && response.getContent() != null && response.getContent().getContents().size() > 0) {
            if (response.getContent().isIsShow()) {
                llTopNotice.setVisibility(View.VISIBLE);
                TopNoticeData.ContentsBean contentsBean = response.getContent().getContents().get(0);
                tvTopNotice.setText(contentsBean.getTitle());
                // Selecting the TextView allows a marquee ellipsize to scroll long notice titles.
                tvTopNotice.setSelected(true);
                topNoticeUrl = contentsBean.getUrl();
                tvTopNoticeBtn.setText(contentsBean.getBtnText());
            } else {
                if (llTopNotice.getVisibility() == View.VISIBLE) {
                    llTopNotice.setVisibility(View.GONE);
                }
            }
        } else {
            if (llTopNotice.getVisibility() == View.VISIBLE) {
                llTopNotice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getHomeTopNoticeError(String s) {
        if (llTopNotice.getVisibility() == View.VISIBLE) {
            llTopNotice.setVisibility(View.GONE);
        }
    }

    private List<FindFmData.ReTaskBean> myPointsList = new ArrayList<>();

    @Override
    public void getFindFmPageDataSuccess(Response<FindFmData> response) {
        if (response != null) {

            FindFmData content = response.getContent();
            // The total is stored as text for the IntegralActivity and TaskCenterActivity extras,
            // and also shown in the header.
            totalIntegral = "" + content.getIntegralTotal();
            myPoints.setText("我的积分" + content.getIntegralTotal() + "      明细>");
            myPointsList.clear();
            // The task list is replaced in place. The tasks row and its title show only when at
            // least one task exists.
            myPointsList.addAll(content.getReTask());
            if (myPointsList.size() > 0) {
                rvPoints.setVisibility(View.VISIBLE);
                rlTitlePoints.setVisibility(View.VISIBLE);
            } else {
                rvPoints.setVisibility(View.GONE);
                rlTitlePoints.setVisibility(View.GONE);
            }
            myPointsAdapter.notifyDataSetChanged();
            if (content.getReTask().size() > 0) {
                // The hot badge follows the first task's hot icon. If the task list is empty, the
                // badge's visibility is left unchanged.
                if (StringUtil.isNotEmpty(content.getReTask().get(0).getHotIcon())) {
                    imgHotTips.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageGray(imgHotTips, content.getReTask().get(0).getHotIcon());
                } else {
                    imgHotTips.setVisibility(View.GONE);
                }
            }

        } else {
            rvPoints.setVisibility(View.GONE);
            rlTitlePoints.setVisibility(View.GONE);
        }
    }

    @Override
    public void getFindFmPageDataError(String s) {
        // On failure, any earlier tasks are dropped and the whole points section is hidden.
        myPointsList.clear();
        myPointsAdapter.notifyDataSetChanged();
        rvPoints.setVisibility(View.GONE);
        rlTitlePoints.setVisibility(View.GONE);
    }

    private void showSharePopupWindow() {

        // The share popup is built once and reused. Its click handlers read shareUrl and the other
        // fields at click time, so values set later by initShareData are still used.
        if (null == sharePopupWindow) {
            View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_share, null, false);
            sharePopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            sharePopupWindow.setContentView(popupView);
            sharePopupWindow.setWidth(-1);
            sharePopupWindow.setHeight(-1);
            sharePopupWindow.setOutsideTouchable(true);
            sharePopupWindow.setTouchable(true);

            LinearLayout weixinLl = popupView.findViewById(R.id.share_weixin_ll);
            LinearLayout pyqLl = popupView.findViewById(R.id.share_pyq_ll);
            LinearLayout weiboLl = popupView.findViewById(R.id.share_weibo_ll);
            LinearLayout linkLl = popupView.findViewById(R.id.share_link_ll);
            TextView cancelTv = popupView.findViewById(R.id.share_cancel_tv);

            weixinLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sharePopupWindow.dismiss();
                    // This option opens a separate card-share screen with the card ids and link
                    // instead of sharing directly.
                    Intent intent = new Intent(getContext(), BusinessCardShareActivity.class);
                    intent.putExtra("dataPersonalID", dataPersonalId);
                    intent.putExtra("dataPassId", dataPassId);
                    intent.putExtra("shareUrl", shareUrl);
                    startActivity(intent);

                }
            });
            pyqLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sharePopupWindow.dismiss();
                    ShareUtil.sharepyq(shareTitle, shareUrl, shareText, shareImageUrl, platformActionListener);

                }
            });
            linkLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sharePopupWindow.dismiss();
                    // Copies the card link as plain text to the system clipboard.
                    ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData data = ClipData.newPlainText("text", shareUrl);
                    manager.setPrimaryClip(data);
                    ToastUtil.showShort(getContext(), "已经将链接内容复制到系统剪贴板");
                }
            });
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sharePopupWindow.dismiss();
                }
            });
        }
        // Shown anchored to the bottom of the window. personalNameTv serves only as the window
        // token.
        sharePopupWindow.showAtLocation(personalNameTv, Gravity.BOTTOM, 0, 0);


    }

    /**
     * 展示动态子item的弹窗（编辑、删除）
     */
    private void showDtItemPopupWindow(View view, PersonalNewsData.DataListBean dataListBean) {

        // A new menu is built for each tap, so the bean captured by its handlers is always the
        // post that was tapped.
        View dtMorePopupWindowView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_dt_item_more, null, false);
        PopupWindow dtMorePopupWindow = new PopupWindow(dtMorePopupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        dtMorePopupWindow.setContentView(dtMorePopupWindowView);
        dtMorePopupWindow.setWidth(-2);
        dtMorePopupWindow.setHeight(-2);
        dtMorePopupWindow.setOutsideTouchable(true);
        dtMorePopupWindow.setTouchable(true);

        TextView editTv = dtMorePopupWindowView.findViewById(R.id.edit_tv);
        TextView deleteTv = dtMorePopupWindowView.findViewById(R.id.delete_tv);

        editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dtMorePopupWindow.dismiss();
                if (StringUtil.isEmpty(dataListBean.getCoverUrl())) {// 视频的封面url不为空 即为视频新闻跳转至 视频新闻界面 否则跳转至 图文新闻
                    Intent intent = new Intent(getContext(), EditPersonalNewsDialogActivity.class);
                    intent.putExtra("bean", dataListBean);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(getContext(), EditVideoNewsActivity.class);
                    intent.putExtra("bean", dataListBean);
                    startActivity(intent);
                }
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dtMorePopupWindow.dismiss();
                // The request body is {"id": newsId}. The posting dialog shown here is dismissed
                // by postDeletePersonalNewsSuccess or postDeletePersonalNewsError.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", dataListBean.getNewsId());
                    mPresenter.postDeletePersonalNews(jsonObject.toString());
                    showPostingDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        dtMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        dtMorePopupWindow.setFocusable(true);
        // Drops the menu 20px below the tapped more button.
        dtMorePopupWindow.showAsDropDown(view, 0, 20, Gravity.BOTTOM);

    }

    /**
     * 首页更新事件：1 刷新名片资料，2 刷新动态列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeUpdateEvent updateEvent) {
        // Other event types are ignored. Type 2 restarts at page 1 but sends no request when
        // passId is 0 or less.
        switch (updateEvent.getType()) {
            case 1:
                mPresenter.getBusinessCardData(SPHelper.getInt(getActivity(), "key_personal_id"), passId);
                break;
            case 2:
                pageIndex = 1;
                if (passId > 0)
                    mPresenter.getPersonalNews(pageIndex, pageSize, passId);
                break;
            default:
                break;
        }
    }

    /**
     * 发布动态全屏弹窗
     */
    private void showFullScreenDialog() {

        // A fresh full-screen popup is created on each call. Both editor choices start their
        // screen first and then dismiss the popup, and the close icon and background only dismiss
        // it.
        PopupWindow pop = new PopupWindow(getContext());
        View pView = LayoutInflater.from(getContext()).inflate(R.layout.popup_home_add, null);
        pop.setContentView(pView);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setOutsideTouchable(true);
        pop.setTouchable(true);
        pView.findViewById(R.id.pic_txt_dynamic_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), EditPersonalNewsDialogActivity.class));
                if (pop.isShowing()) {
                    pop.dismiss();
                }
            }
        });
        pView.findViewById(R.id.video_dynamic_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), EditVideoNewsActivity.class));

                if (pop.isShowing()) {
                    pop.dismiss();
                }
            }
        });
        pView.findViewById(R.id.img_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pop.isShowing()) {
                    pop.dismiss();
                }
            }
        });
        pView.findViewById(R.id.rl_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pop.isShowing()) {
                    pop.dismiss();
                }
            }
        });

        // Anchored below the release button, which ButterKnife binds from the fragment layout.
        pop.showAsDropDown(imgReleaseDt);


    }

    @Override
    public void onLoadMoreRequested() {
        // The page number advances before the request is sent. The matching error callback steps
        // it back if the page fails.
        pageIndex++;
        if (passId > 0)
            mPresenter.getPersonalNews(pageIndex, pageSize, passId);
    }
}
