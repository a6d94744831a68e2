/*
 * Lists points-mall gifts in pages and lets the user narrow the list with three drop-down filters
 * (category, points range, sort order) and a search text. A presenter fetches the filter choices
 * and the gift pages, and answers through the success and error callbacks of the view interface.
 * Every filter pick, search, swipe-refresh or retry asks again from page 1 with the current
 * classType, integralNum, sort and search text. Load-more steps pageIndex forward and an error
 * steps it back. pageIndex, totalCount and contentBeanList are the shared paging state that the
 * callbacks read to decide between replacing rows, appending them, and the adapter's load-more
 * end, complete or fail state.
 */
package pelvevio.zpchat.fragment.integral;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.personal.IntegralGiftDetailActivity;
import pelvevio.zpchat.adapter.mine.IntegralGiftChooseRvAdapter;
import pelvevio.zpchat.adapter.mine.IntegralGiftContentRvAdapter;
import pelvevio.zpchat.model.mine.AllPageGiftData;
import pelvevio.zpchat.model.mine.IntegralSearchCriteriaData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.mine.IntegralAllGiftPresenter;
import pelvevio.zpchat.network.view.mine.IntegralAllGiftView;

/**
 * 积分商城全部礼物界面
 */
public class IntegralAllGiftFragment extends IntegralBaseFragment implements IntegralAllGiftView, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created in onCreate rather than with the view. Its callbacks come back to this fragment as
     * the view interface.
     */
    private IntegralAllGiftPresenter presenter;
    /**
     * The three chooser adapters share one type and each shows the list of the same name below.
     */
    private IntegralGiftChooseRvAdapter classAdapter, numAdapter, sortAdapter;
    private IntegralGiftContentRvAdapter contentRvAdapter;
    Unbinder unbinder;
    @BindView(R.id.action_bar_et)
    EditText actionBarEt;
    @BindView(R.id.action_bar_search_tv)
    TextView actionBarSearchTv;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.integral_tv)
    TextView integralTv;
    @BindView(R.id.sort_tv)
    TextView sortTv;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.init_all_ll)
    LinearLayout initAllLl;
    @BindView(R.id.loading_ll)
    LinearLayout loadingLl;
    @BindView(R.id.load_error_ll)
    LinearLayout loadErrorLl;

    @BindView(R.id.class_iv)
    ImageView classIv;
    @BindView(R.id.integral_iv)
    ImageView integralIv;
    @BindView(R.id.sort_iv)
    ImageView sortIv;

    @BindView(R.id.class_choose_ll)
    LinearLayout classChooseRl;
    @BindView(R.id.integral_choose_ll)
    LinearLayout integralChooseRl;
    @BindView(R.id.sort_choose_ll)
    LinearLayout sortChooseRl;
    @BindView(R.id.class_choose_rv)
    RecyclerView classChooseRv;
    @BindView(R.id.integral_choose_rv)
    RecyclerView integralChooseRv;
    @BindView(R.id.sort_choose_rv)
    RecyclerView sortChooseRv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    //筛选条件
    private IntegralSearchCriteriaData chooseData;
    /**
     * Created once in onCreate and handed to the adapters. They are refilled in place, so an
     * adapter sees a change only after notifyDataSetChanged.
     */
    private List<IntegralSearchCriteriaData.Bean> classBeanList, numBeanList, sortBeanList;
    private List<AllPageGiftData.ModelListBean> contentBeanList;
    /**
     * Index of the chosen row in each chooser list. Position 0 is treated as no selection when
     * labels are coloured in hideAllChoosePage.
     */
    private int classPosition, integralPosition, sortPosition;

    /**
     * Default 0, and integralNum and sort stay null until a row is picked. All three go into every
     * gift request as they are.
     */
    private int classType;
    private String integralNum, sort;

    /**
     * Total gift count from the last successful response that carried a model list. While it is 0,
     * the adapter's load-more state is never changed.
     */
    private int totalCount;
    /**
     * Pages are 1-based; page 1 replaces the list and higher pages append to it.
     */
    private int pageIndex = 1, pageSize = 10;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The lists are created here so they exist before onCreateView hands them to the adapters.
        super.onCreate(savedInstanceState);
        presenter = new IntegralAllGiftPresenter(this);
        classBeanList = new ArrayList<>();
        numBeanList = new ArrayList<>();
        sortBeanList = new ArrayList<>();
        contentBeanList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_integral_all_gift, container, false);
        // Binding must happen before any bound view below is touched. The binding is undone in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        //筛选列表初始化
        classAdapter = new IntegralGiftChooseRvAdapter(classBeanList);
        classChooseRv.setLayoutManager(new LinearLayoutManager(getContext()));
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // chooseData stays null until the criteria call succeeds, and the size check keeps
                // a click from reading past its category list.
                if (chooseData != null && chooseData.getClassitem() != null && chooseData.getClassitem().size() > position) {
                    classType = chooseData.getClassitem().get(position).getId();
                    classPosition = position;

                    // The panel is open when a row is clicked, so this call closes it and
                    // refreshes the tab label through hideAllChoosePage. The request that follows
                    // resets pageIndex to 1.
                    initChooseLayout(1);
                    //刷新数据
                    presenter.getIntegralAllGift(pageIndex = 1, pageSize, integralNum, actionBarEt.getText().toString(), classType, sort);
                }
            }
        });
        classChooseRv.setAdapter(classAdapter);

        numAdapter = new IntegralGiftChooseRvAdapter(numBeanList);
        integralChooseRv.setLayoutManager(new LinearLayoutManager(getContext()));
        numAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (chooseData != null && chooseData.getIntegralitem() != null && chooseData.getIntegralitem().size() > position) {
                    integralNum = chooseData.getIntegralitem().get(position).getTa_val();
                    integralPosition = position;

                    initChooseLayout(2);
                    //刷新数据
                    presenter.getIntegralAllGift(pageIndex = 1, pageSize, integralNum, actionBarEt.getText().toString(), classType, sort);
                }
            }
        });
        integralChooseRv.setAdapter(numAdapter);

        sortAdapter = new IntegralGiftChooseRvAdapter(sortBeanList);
        sortChooseRv.setLayoutManager(new LinearLayoutManager(getContext()));
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (chooseData != null && chooseData.getSortitem() != null && chooseData.getSortitem().size() > position) {
                    sort = chooseData.getSortitem().get(position).getTa_val();
                    sortPosition = position;

                    initChooseLayout(3);
                    //刷新数据
                    presenter.getIntegralAllGift(pageIndex = 1, pageSize, integralNum, actionBarEt.getText().toString(), classType, sort);
                }
            }
        });
        sortChooseRv.setAdapter(sortAdapter);

        //下拉刷新及上拉加载初始化
        refreshLayout.setOnRefreshListener(this);
        contentRvAdapter = new IntegralGiftContentRvAdapter(contentBeanList);
        contentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Shown by the adapter in place of rows while contentBeanList is empty.
        contentRvAdapter.setEmptyView(R.layout.empty_view_content, contentRv);
        contentRvAdapter.setEnableLoadMore(true);
        // Scrolling to the end calls onLoadMoreRequested on this fragment.
        contentRvAdapter.setOnLoadMoreListener(this, contentRv);
        contentRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //礼品详情页
                Intent intent = new Intent(view.getContext(), IntegralGiftDetailActivity.class);
                // The position indexes contentBeanList, the same list the adapter displays.
                intent.putExtra("gift_id", contentBeanList.get(position).getGiftID());
                startActivity(intent);
            }
        });
        contentRv.setAdapter(contentRvAdapter);

        // The criteria request and the first gift request go out together. The gift request uses
        // the defaults: no filters and the current search text.
        presenter.getIntegralSearchCriteria(ZPApplication.websiteId);
        presenter.getIntegralAllGift(pageIndex, pageSize, integralNum, actionBarEt.getText().toString(), classType, sort);
        // The full-screen overlay shows its loading state until a gift callback hides it or
        // switches it to the error state.
        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.VISIBLE);
        loadErrorLl.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.action_bar_back_rl, R.id.action_bar_search_tv, R.id.class_close_view, R.id.class_tv, R.id.class_iv,
            R.id.integral_close_view, R.id.integral_tv, R.id.integral_iv, R.id.sort_close_view, R.id.sort_tv, R.id.sort_iv,
            R.id.load_again_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_rl:
                activity.finish();
                break;
            case R.id.action_bar_search_tv:
                // Searching restarts from page 1 with the typed text, without showing the loading
                // overlay.
                presenter.getIntegralAllGift(pageIndex = 1, pageSize, integralNum, actionBarEt.getText().toString(), classType, sort);
                break;
            case R.id.class_close_view:
            case R.id.class_tv:
            case R.id.class_iv:
                initChooseLayout(1);
                break;
            case R.id.integral_close_view:
            case R.id.integral_tv:
            case R.id.integral_iv:
                initChooseLayout(2);
                break;
            case R.id.sort_close_view:
            case R.id.sort_tv:
            case R.id.sort_iv:
                initChooseLayout(3);
                break;
            case R.id.load_again_tv:
                // The error overlay with this retry button is shown only when page 1 failed, so
                // pageIndex is 1 here.
                presenter.getIntegralAllGift(pageIndex, pageSize, integralNum, actionBarEt.getText().toString(), classType, sort);
                initAllLl.setVisibility(View.VISIBLE);
                loadingLl.setVisibility(View.VISIBLE);
                loadErrorLl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Toggles one filter panel: 1 is category, 2 is points and 3 is sort. If the target is open,
     * all panels close. Otherwise all close first and the target opens with a highlighted label
     * and an up arrow. Example: with category open, tapping sort closes category and opens sort,
     * so at most one panel is open.
     */
    private void initChooseLayout(int type) {
        switch (type) {
            case 1:
                if (classChooseRl.getVisibility() == View.VISIBLE) {
                    hideAllChoosePage();
                } else {
                    hideAllChoosePage();
                    classChooseRl.setVisibility(View.VISIBLE);
                    classTv.setTextColor(Color.parseColor("#E93B3D"));
                    classIv.setImageResource(R.drawable.tab_up);
                }
                break;
            case 2:
                if (integralChooseRl.getVisibility() == View.VISIBLE) {
                    hideAllChoosePage();
                } else {
                    hideAllChoosePage();
                    integralChooseRl.setVisibility(View.VISIBLE);
                    integralTv.setTextColor(Color.parseColor("#E93B3D"));
                    integralIv.setImageResource(R.drawable.tab_up);
                }
                break;
            case 3:
                if (sortChooseRl.getVisibility() == View.VISIBLE) {
                    hideAllChoosePage();
                } else {
                    hideAllChoosePage();
                    sortChooseRl.setVisibility(View.VISIBLE);
                    sortTv.setTextColor(Color.parseColor("#E93B3D"));
                    sortIv.setImageResource(R.drawable.tab_up);
                }
                break;
        }
    }

    @Override
    public void getIntegralSearchCriteriaSuccess(Response<IntegralSearchCriteriaData> response) {
        // Stored even when the content is null. The click guards then reject every row.
        chooseData = response.getContent();
        if (response.getContent() != null) {
            // A null or empty list from the server leaves the rows from an earlier call in place.
            if (response.getContent().getClassitem() != null && response.getContent().getClassitem().size() > 0) {
                // Items replace any rows kept from an earlier call, so a second successful
                // criteria call adds no duplicate rows.
                classBeanList.clear();
                classBeanList.addAll(response.getContent().getClassitem());
                classAdapter.notifyDataSetChanged();
            }
            if (response.getContent().getIntegralitem() != null && response.getContent().getIntegralitem().size() > 0) {
                numBeanList.clear();
                numBeanList.addAll(response.getContent().getIntegralitem());
                numAdapter.notifyDataSetChanged();
            }
            if (response.getContent().getSortitem() != null && response.getContent().getSortitem().size() > 0) {
                sortBeanList.clear();
                sortBeanList.addAll(response.getContent().getSortitem());
                sortAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getIntegralAllGiftSuccess(Response<AllPageGiftData> response) {
        // The null checks cover a response that arrives after onDestroyView has unbound the views.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (initAllLl != null) {
            initAllLl.setVisibility(View.GONE);
        }
        // A page-1 result replaces the shown gifts, and a later page appends to them.
        if (pageIndex == 1) contentBeanList.clear();
        if (response.getContent() != null && response.getContent().getModelList() != null) {
            // totalCount changes only when a model list came back, otherwise the previous count is
            // kept.
            totalCount = response.getContent().getTotalCount();
            contentBeanList.addAll(response.getContent().getModelList());
        }
        contentRvAdapter.notifyDataSetChanged();
        // Example with pageSize 10 and totalCount 25: after page 2 the list holds 20, so load-more
        // stays open. After page 3 it holds 25, so loading ends.
        if (totalCount > 0) {
            if (totalCount <= contentBeanList.size()) {
                contentRvAdapter.loadMoreEnd();
            } else {
                contentRvAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * The points and sort labels are only set when numBeanList and sortBeanList hold an entry at
     * the stored positions. The category label avoids the lookup when its position is 0.
     */
    private void hideAllChoosePage() {
        // Closes all three panels and resets each tab to its down arrow and current label. It is
        // also used before opening a panel.
        classChooseRl.setVisibility(View.GONE);
        integralChooseRl.setVisibility(View.GONE);
        sortChooseRl.setVisibility(View.GONE);
        classIv.setImageResource(R.drawable.tab_down);
        // The category tab shows a fixed "all" label in black at position 0. Otherwise it shows
        // the chosen name from classBeanList in the highlight colour.
        if (classPosition == 0)  {//未做任何选择
            classTv.setTextColor(Color.parseColor("#000000"));
            classTv.setText("全部分类");
        } else {
            classTv.setTextColor(Color.parseColor("#E93B3D"));
            classTv.setText(classBeanList.get(classPosition).getTa_name());
        }

        integralIv.setImageResource(R.drawable.tab_down);
        // Unlike the category tab, the points label comes from the list even at position 0. It is
        // left unchanged while the list is shorter than the stored position, for example before
        // the criteria have loaded.
        if (integralPosition < numBeanList.size()) {
            integralTv.setText(numBeanList.get(integralPosition).getTa_name());
        }
        // Only the colour follows the no-selection rule: black at position 0, highlight otherwise.
        if (integralPosition == 0) {
            integralTv.setTextColor(Color.parseColor("#000000"));
        } else {
            integralTv.setTextColor(Color.parseColor("#E93B3D"));
        }
        sortIv.setImageResource(R.drawable.tab_down);
        if (sortPosition < sortBeanList.size()) {
            sortTv.setText(sortBeanList.get(sortPosition).getTa_name());
        }
        if (sortPosition == 0) {
            sortTv.setTextColor(Color.parseColor("#000000"));
        } else {
            sortTv.setTextColor(Color.parseColor("#E93B3D"));
        }
    }

    @Override
    public void getIntegralSearchCriteriaError(String message) {

    }

    @Override
    public void getIntegralAllGiftError(String message) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // A failure on the first page swaps the loading overlay for the error overlay with its
        // retry button. The overlay views are checked through initAllLl alone.
        if (pageIndex == 1) {
            if (initAllLl != null) {
                initAllLl.setVisibility(View.VISIBLE);
                loadingLl.setVisibility(View.GONE);
                loadErrorLl.setVisibility(View.VISIBLE);
            }
        } else {
            // Example: a failure while fetching page 3 puts pageIndex back at 2. After
            // loadMoreFail, the adapter's next load-more request asks for page 3 again.
            pageIndex--;
            // While totalCount is still 0, the adapter's load-more state is left as it is.
            if (totalCount > 0) {
                if (totalCount <= contentBeanList.size()) {
                    contentRvAdapter.loadMoreEnd();
                } else {
                    contentRvAdapter.loadMoreFail();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // A swipe restarts from page 1 and also shows the full-screen loading overlay over the
        // list.
        pageIndex = 1;
        presenter.getIntegralAllGift(pageIndex, pageSize, integralNum, actionBarEt.getText().toString(), classType, sort);
        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.VISIBLE);
        loadErrorLl.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMoreRequested() {
        // pageIndex is advanced before the request, and a failed load-more rolls it back.
        pageIndex++;
        // Sends the same filters and search text as the current list, so the appended page matches
        // what is already shown.
        presenter.getIntegralAllGift(pageIndex, pageSize, integralNum, actionBarEt.getText().toString(), classType, sort);
    }
}
