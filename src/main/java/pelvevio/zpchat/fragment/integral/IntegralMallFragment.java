/*
 * Shows the points mall screen: the user's avatar and points total, three two-column gift grids
 * and an ad banner. Two presenters fill the screen and call back into this fragment. onCreate
 * makes the presenters and the three backing lists, and onCreateView binds the views, wires each
 * grid to its list and sends both requests. The success and error callbacks then switch between
 * the loading, error and content panels. Pull-to-refresh and the retry button resend only the mall
 * request, and the shown points total is posted on HermesEventBus both when new data arrives and
 * when the view is torn down.
 */
package pelvevio.zpchat.fragment.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.personal.IntegralGiftDetailActivity;
import pelvevio.zpchat.adapter.mine.IntegralMallRvAdapter;
import pelvevio.zpchat.evnt.MyIntegralEvent;
import pelvevio.zpchat.model.ad.AdBean;
import pelvevio.zpchat.model.mine.IntegralMallData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.ad.AdPresenter;
import pelvevio.zpchat.network.presenter.mine.IntegralMallPresenter;
import pelvevio.zpchat.network.view.AdView;
import pelvevio.zpchat.network.view.mine.IntegralMallView;
import pelvevio.zpchat.util.AdUtil;
import pelvevio.zpchat.util.GlideUtil;

/**
 * Receives the callbacks of both IntegralMallPresenter and AdPresenter, and listens for refreshes
 * from its own SwipeRefreshLayout.
 */
public class IntegralMallFragment extends IntegralBaseFragment implements IntegralMallView, SwipeRefreshLayout.OnRefreshListener, AdView {


    /**
     * Bound fields are package-private because the binding class in the same package writes them
     * directly, and sets them back to null on unbind.
     */
    @BindView(R.id.action_bar_title_tv)
    TextView actionBarTitleTv;
    @BindView(R.id.loading_ll)
    LinearLayout loadingLl;
    @BindView(R.id.load_error_ll)
    LinearLayout loadErrorLl;
    @BindView(R.id.init_all_ll)
    LinearLayout initAllLl;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.integral_num_tv)
    TextView integralNumTv;
    @BindView(R.id.get_integral_cue_tv)
    TextView getIntegralCueTv;
    @BindView(R.id.benefit_rv)
    RecyclerView benefitRv;
    @BindView(R.id.hot_rv)
    RecyclerView hotRv;
    @BindView(R.id.new_rv)
    RecyclerView newRv;

    /**
     * Created in onCreate, so it already exists when onCreateView sends the first request.
     */
    private IntegralMallPresenter presenter;
    private IntegralMallRvAdapter benefitAdapter;  //福利
    /**
     * Cleared and refilled on every successful load and read by position in the click handler, so
     * it must stay the same instance that benefitAdapter was built with; the hot and new lists
     * follow the same rule.
     */
    private List<IntegralMallData.Bean> benefitBeanList;
    private IntegralMallRvAdapter hotAdapter;  //热点
    private List<IntegralMallData.Bean> hotBeanList;
    private IntegralMallRvAdapter newAdapter;  //最新
    private List<IntegralMallData.Bean> newBeanList;

    /**
     * Holds the result of ButterKnife.bind from onCreateView until onDestroyView releases it; only
     * between those two points are the bound view fields non-null.
     */
    Unbinder unbinder;
    @BindView(R.id.ad_banner_rl)
    RelativeLayout adRl;
    @BindView(R.id.ad_banner)
    Banner adBanner;

    //广告
    private AdPresenter adPresenter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_integral_mall, container, false);
        unbinder = ButterKnife.bind(this, view);
        actionBarTitleTv.setText("积分商城");
        // Starts in the loading state: the cover panel shows the loading view until
        // getIntegralMallSuccess hides the cover or getIntegralMallError swaps in the error view.
        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.VISIBLE);
        loadErrorLl.setVisibility(View.GONE);
        // Nested scrolling is turned off so the grid does not take scroll gestures for itself; the
        // hot and new grids get the same setting.
        benefitRv.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshListener(this);
        // benefitBeanList is already non-null here because onCreate runs before onCreateView.
        benefitAdapter = new IntegralMallRvAdapter(benefitBeanList);
        benefitRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The empty view shows while the list has no items, for example before the first response
        // arrives.
        benefitAdapter.setEmptyView(R.layout.empty_view_text, benefitRv);
        benefitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(view.getContext(), IntegralGiftDetailActivity.class);
                // The position indexes benefitBeanList directly, so tapping cell 3 opens the gift
                // at index 3 and passes its ID as the "gift_id" extra.
                intent.putExtra("gift_id", benefitBeanList.get(position).getGiftID());
                startActivity(intent);
            }
        });
        benefitRv.setAdapter(benefitAdapter);
        hotRv.setNestedScrollingEnabled(false);
        hotAdapter = new IntegralMallRvAdapter(hotBeanList);
        hotRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        hotAdapter.setEmptyView(R.layout.empty_view_text, hotRv);
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(view.getContext(), IntegralGiftDetailActivity.class);
                intent.putExtra("gift_id", hotBeanList.get(position).getGiftID());
                startActivity(intent);
            }
        });
        hotRv.setAdapter(hotAdapter);
        newRv.setNestedScrollingEnabled(false);
        newAdapter = new IntegralMallRvAdapter(newBeanList);
        newRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        newAdapter.setEmptyView(R.layout.empty_view_text, newRv);
        newAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(view.getContext(), IntegralGiftDetailActivity.class);
                intent.putExtra("gift_id", newBeanList.get(position).getGiftID());
                startActivity(intent);
            }
        });
        newRv.setAdapter(newAdapter);
        // The mall request and the ad request are independent; either one may return first, and
        // each updates only its own views.
        presenter.getIntegralMall(ZPApplication.websiteId);
        adPresenter.getAd(ZPApplication.websiteId,"app_2018_list_gifts_top");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // integralNumTv is read before unbinder.unbind sets it to null, so swapping these two
        // lines would throw. The posted value is whatever the label shows at that moment.
        HermesEventBus.getDefault().post(new MyIntegralEvent("" + integralNumTv.getText().toString().trim()));
        unbinder.unbind();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both presenters take this fragment as their view, so their results arrive in the
        // callbacks below.
        presenter = new IntegralMallPresenter(this);
        adPresenter=new AdPresenter(this);
        benefitBeanList = new ArrayList<>();
        hotBeanList = new ArrayList<>();
        newBeanList = new ArrayList<>();
    }

    @OnClick({R.id.action_bar_back_iv, R.id.can_exchange_tv, R.id.load_again_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_iv:
                activity.finish();
                break;
            case R.id.load_again_tv:
                // Retry puts the screen back into the loading state and resends only the mall
                // request; the ad is not fetched again.
                initAllLl.setVisibility(View.VISIBLE);
                loadingLl.setVisibility(View.VISIBLE);
                loadErrorLl.setVisibility(View.GONE);
                presenter.getIntegralMall(ZPApplication.websiteId);
                break;
            case R.id.can_exchange_tv:

                break;
        }
    }

    @Override
    public void getIntegralMallSuccess(Response<IntegralMallData> response) {
        // The result can arrive after onDestroyView has nulled the bound views, so refreshLayout
        // and initAllLl are checked first.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (initAllLl != null) {
            initAllLl.setVisibility(View.GONE);
        }
        // When info is null, the avatar and total keep their previous values and no event is
        // posted.
        if (response.getContent().getInfo() != null) {
            if (avatarIv != null && integralNumTv != null) {
                GlideUtil.loadOfAvatar(avatarIv, response.getContent().getInfo().getPhoto());
                // The sum is turned into text by concatenating it with an empty string; the same text
                // is posted to other listeners on the next line.
                integralNumTv.setText("" + response.getContent().getInfo().getSumIntegral());
            }
            HermesEventBus.getDefault().post(new MyIntegralEvent("" + response.getContent().getInfo().getSumIntegral()));
        }
        // Each list is cleared before it is refilled, so a refresh replaces the previous gifts
        // instead of adding to them.
        benefitBeanList.clear();
        if (response.getContent().getBenefitGift() != null && response.getContent().getBenefitGift().size() > 0) {
            benefitBeanList.addAll(response.getContent().getBenefitGift());
        }
        benefitAdapter.notifyDataSetChanged();
        hotBeanList.clear();
        if (response.getContent().getHotGift() != null && response.getContent().getHotGift().size() > 0) {
            hotBeanList.addAll(response.getContent().getHotGift());
        }
        hotAdapter.notifyDataSetChanged();
        newBeanList.clear();
        if (response.getContent().getNewGift() != null && response.getContent().getNewGift().size() > 0) {
            newBeanList.addAll(response.getContent().getNewGift());
        }
        newAdapter.notifyDataSetChanged();
    }

    @Override
    public void getIntegralMallError(String message) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // On failure the cover panel is shown again with the error view in place of the loading
        // view, so the user can press retry.
        if (initAllLl != null) {
            initAllLl.setVisibility(View.VISIBLE);
            loadingLl.setVisibility(View.GONE);
            loadErrorLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped in whichever mall callback runs next.
        presenter.getIntegralMall(ZPApplication.websiteId);
    }

    @Override
    public void getAdSuccess(Response<List<AdBean>> response) {
        // A non-empty ad list shows the container and fills the centered banner; an empty list
        // hides the container.
        if (adRl == null) {
            return;
        }
        if(response.getContent().size()>0){
            adRl.setVisibility(View.VISIBLE);
            AdUtil.initBannerCenter(adBanner,response.getContent());
        }else{
            adRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void getAdError(String message) {
        // The container is hidden only if it is currently shown, so an ad that loaded earlier
        // stays hidden after a failed request.
        if (adRl == null) {
            return;
        }
        if(adRl.getVisibility()==View.VISIBLE){
            adRl.setVisibility(View.GONE);
        }
    }
}
