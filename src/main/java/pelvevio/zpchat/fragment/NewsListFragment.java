/*
 * Shows one paged news list for a type, house and house type, with pull-to-refresh, load-more and
 * an ad banner header. onCreateView starts both the first page request and the banner request.
 * getNewsListSuccess turns each page into typed MultiNewsItem rows and splices in ad rows at
 * positions the server gives. pageIndex is the shared cursor: onRefresh and NewsReEvent reset it
 * to 1, onLoadMoreRequested raises it, and a failed later page lowers it again; success clears the
 * list only for page 1. Later requests send the parent activity's search text, while the first
 * request sends an empty string.
 */
package pelvevio.zpchat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.HouseNewsActivity;
import pelvevio.zpchat.activity.chatroom.WebActivity;
import pelvevio.zpchat.activity.news.news.NewsPagerPresenter;
import pelvevio.zpchat.adapter.multi.MultiNewsRvAdapter;
import pelvevio.zpchat.evnt.NewsReEvent;
import pelvevio.zpchat.model.ad.AdBean;
import pelvevio.zpchat.model.ad.ListAdBean;
import pelvevio.zpchat.model.multi.MultiNewsItem;
import pelvevio.zpchat.model.news.NewsListData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.ad.AdPresenter;
import pelvevio.zpchat.network.view.AdView;
import pelvevio.zpchat.network.view.news.NewsPagerView;
import pelvevio.zpchat.util.AdUtil;

public class NewsListFragment extends Fragment implements NewsPagerView, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, AdView {

    /**
     * ButterKnife binds these in onCreateView, and unbind in onDestroyView sets them back to null.
     * The network callbacks check refreshLayout for null so they skip responses that arrive after
     * that.
     */
    @BindView(R.id.news_pager_rv)
    RecyclerView recyclerView;
    @BindView(R.id.news_pager_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.loading_ll)
    LinearLayout loadingLl;
    @BindView(R.id.load_error_ll)
    LinearLayout loadErrorLl;
    @BindView(R.id.init_all_ll)
    LinearLayout initAllLl;

    /**
     * Rebuilt on every successful ad response. It stays null until the first one, which getAdError
     * checks.
     */
    private RelativeLayout adBannerRl;
    private Banner adBanner;

    /**
     * typeId, houseId and houseType come from the arguments and are sent unchanged with every news
     * request.
     */
    private int typeId = 0;
    private int houseId;
    /**
     * totalCount is the server total from the last response that had content. While it is 0, none
     * of loadMoreEnd, loadMoreComplete or loadMoreFail is called.
     */
    private int pageIndex = 1, pageSize = 10, totalCount;
    private String houseType;
    /**
     * Holds both news rows and ad rows; ad rows count toward list.size() in the end-of-list
     * checks.
     */
    private List<MultiNewsItem> list;
    private MultiNewsRvAdapter adapter;
    private NewsPagerPresenter presenter;
    private AdPresenter adPresenter;
    Unbinder unbinder;

    private HouseNewsActivity parentActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new NewsPagerPresenter(this);
        adPresenter = new AdPresenter(this);
        list = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            typeId = arguments.getInt("type_id");
            houseId = arguments.getInt("house_id");
            houseType = arguments.getString("house_type");
        }
        // Read only once, here. Every later request checks it for null and uses an empty search
        // string in that case.
        parentActivity = (HouseNewsActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        HermesEventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(this);
        adapter = new MultiNewsRvAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setEmptyView(R.layout.empty_view_content, recyclerView);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 广告项（类型 4）不打开详情
                if (list.get(position).getItemType() != 4) {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("url", list.get(position).getNewsItemBean().getH5Url());
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // The first page always goes out with an empty search string. The overlay shown below
        // stays until a response hides it or the error path swaps in the retry view.
        presenter.getNewsList(pageIndex, pageSize, ZPApplication.websiteId, typeId, houseId, "", houseType);
        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.VISIBLE);
        loadErrorLl.setVisibility(View.GONE);
        // The banner request runs alongside the news request, and its result only adds or hides
        // the list header.
        adPresenter.getAd(ZPApplication.websiteId, "app_2018_list_news_top");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered in onCreateView and unregistered here, so registration follows the view.
        HermesEventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void getNewsListSuccess(Response<NewsListData> response) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
        initAllLl.setVisibility(View.GONE);
        // Page 1 replaces the rows, which covers both the first load and a refresh; later pages
        // are appended.
        if (pageIndex == 1) {
            list.clear();
        }
        if (response.getContent() != null) {
            totalCount = response.getContent().getTotalCount();
            List<NewsListData.DataListBean> dataList = response.getContent().getDataList();
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    // Rows are classified in order. A content image path with two or more
                    // comma-separated entries gives type 1 if the type name contains 土地, or type 2
                    // if not. Otherwise a non-blank picUrl gives type 2, and anything else gives
                    // type 3. For example, "a.jpg,b.jpg" splits into 2 entries and qualifies,
                    // while "a.jpg" splits into 1 and falls through to the picUrl check.
                    if (dataList.get(i).getContentImgsPath() != null && dataList.get(i).getContentImgsPath().split(",").length > 1) {
                        if (dataList.get(i).getTypeName().indexOf("土地") > -1) {
                            MultiNewsItem multiNewsItem = new MultiNewsItem(1);
                            multiNewsItem.setNewsItemBean(dataList.get(i));
                            list.add(multiNewsItem);
                        } else {
                            MultiNewsItem multiNewsItem = new MultiNewsItem(2);
                            multiNewsItem.setNewsItemBean(dataList.get(i));
                            list.add(multiNewsItem);
                        }
                    } else if (dataList.get(i).getPicUrl() != null && !dataList.get(i).getPicUrl().trim().equals("")) {
                        MultiNewsItem multiNewsItem = new MultiNewsItem(2);
                        multiNewsItem.setNewsItemBean(dataList.get(i));
                        list.add(multiNewsItem);
                    } else {
                        MultiNewsItem multiNewsItem = new MultiNewsItem(3);
                        multiNewsItem.setNewsItemBean(dataList.get(i));
                        list.add(multiNewsItem);
                    }
                }
            }
            // Ads are inserted one at a time at their positionNumber within the whole list, not
            // within this page. Each insert shifts the rows after it, so every position applies to
            // the list as it stands after the earlier ads.
            List<ListAdBean> adList = response.getContent().getAdList();
            if (adList != null && adList.size() > 0) {
                for (int i = 0; i < adList.size(); i++) {
                    MultiNewsItem multiNewsItem = new MultiNewsItem(4);
                    multiNewsItem.setListAdBean(adList.get(i));
                    list.add(adList.get(i).getPositionNumber(), multiNewsItem);
                }
            }

        }
        adapter.notifyDataSetChanged();
        // Example: with totalCount 25 and 10 rows per page, page 3 brings the list to 25 news
        // rows, and loadMoreEnd stops further requests. Ad rows also count toward list.size().
        if (totalCount > 0) {
            if (list.size() >= totalCount) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getNewsListError(String msg) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
        // A failure on the first page shows the full-screen retry view. A failure on a later page
        // rolls pageIndex back, so retry asks for that same page again.
        if (pageIndex == 1) {
            initAllLl.setVisibility(View.VISIBLE);
            loadingLl.setVisibility(View.GONE);
            loadErrorLl.setVisibility(View.VISIBLE);
        } else {
            pageIndex--;
            // The same end check as on success chooses between ending the list and a failed
            // load-more footer.
            if (totalCount > 0) {
                if (list.size() >= totalCount) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreFail();
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments before requesting. It is rolled back on error.
        pageIndex++;
        // The search text is read when the request is made, so a later page uses whatever the
        // search box holds now, not what page 1 used.
        if (parentActivity != null) {
            presenter.getNewsList(pageIndex, pageSize, ZPApplication.websiteId, typeId, houseId, parentActivity.searchEt.getText().toString(), houseType);
        } else {
            presenter.getNewsList(pageIndex, pageSize, ZPApplication.websiteId, typeId, houseId, "", houseType);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the success handler clear the list before adding rows.
        pageIndex = 1;
        if (parentActivity != null) {
            presenter.getNewsList(pageIndex, pageSize, ZPApplication.websiteId, typeId, houseId, parentActivity.searchEt.getText().toString(), houseType);
        } else {
            presenter.getNewsList(pageIndex, pageSize, ZPApplication.websiteId, typeId, houseId, "", houseType);
        }
    }

    @Override
    public void getAdSuccess(Response<List<AdBean>> response) {
        // Skips responses that arrive after the fragment has lost its context.
        if (getContext() == null) {
            return;
        }
        // A new banner view is inflated for each response. Only a non-empty ad list adds it as a
        // header, and setHeaderAndEmpty keeps that header visible while the empty view is showing.
        adBannerRl = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.ad_banner_350, null, false);
        if (response.getContent().size() > 0) {
            adBannerRl.setVisibility(View.VISIBLE);
            adBanner = adBannerRl.findViewById(R.id.ad_banner_top);
            AdUtil.initBannerTop(adBanner, response.getContent());
            adapter.addHeaderView(adBannerRl);
            adapter.setHeaderAndEmpty(true);
        } else {
            adBannerRl.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getAdError(String msg) {
        // Hides a banner only if one is already showing; before any success there is no banner to
        // hide.
        if (adBannerRl != null && adBannerRl.getVisibility() == View.VISIBLE) {
            adBannerRl.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.news_list_to_top_iv, R.id.load_again_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.news_list_to_top_iv:
                // Scrolls only when the list has child views.
                if (recyclerView.getChildCount() > 0) {
                    recyclerView.smoothScrollToPosition(0);
                }
                break;
            case R.id.load_again_tv:
                if (parentActivity != null) {
                    // Retries the current pageIndex, which is still 1 after a first-page failure,
                    // and shows the loading overlay again.
                    presenter.getNewsList(pageIndex, pageSize, ZPApplication.websiteId, typeId, houseId, parentActivity.searchEt.getText().toString(), houseType);
                } else {
                    presenter.getNewsList(pageIndex, pageSize, ZPApplication.websiteId, typeId, houseId, "", houseType);
                }
                initAllLl.setVisibility(View.VISIBLE);
                loadingLl.setVisibility(View.VISIBLE);
                loadErrorLl.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NewsReEvent event) {
        // Any NewsReEvent reloads from page 1 using the current search text.
        onRefresh();
    }

}
