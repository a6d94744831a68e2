/*
 * Shows one paged list of level records fetched through LevelLogListPresenter: the level rewards
 * earned (dynamic_type 3) or the level history (dynamic_type 4), as chosen by the launching
 * intent. onCreate builds the adapter over dataList and requests page pageIndex with 15 items, and
 * the presenter answers through getLevelLogListSuccess or getLevelLogListError. A full-screen
 * layer switches between a loading panel and an error panel whose retry button resends the same
 * request.
 */
package pelvevio.zpchat.activity.myself;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.adapter.mine.LevelDynamicAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.model.mine.PersonalLevelDynamicData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.mine.LevelLogListPresenter;
import pelvevio.zpchat.network.view.mine.LevelLogListView;

/**
 * 我的等级动态(和获得的等级奖励)
 */

public class LevelDynamicActivity extends BaseActivity implements LevelLogListView, View.OnClickListener {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LevelDynamicAdapter mAdapter;
    private LevelLogListPresenter mPresenter;
    /**
     * Read from the intent extra with a default of 0. With 0 no title is set, and 0 is passed to
     * the request unchanged.
     */
    private int dynamicType = 0;//3.获得的等级奖励  4.等级记录
    private LinearLayout loadingLl, loadErrorLl, initAllLl;
    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged
     * rather than replaced.
     */
    private List<PersonalLevelDynamicData.LevelDynamic> dataList = new ArrayList<>();
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * Total item count reported by the server. It stays 0 until the first successful response,
     * which keeps both "all loaded" checks false.
     */
    private int totalSize = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_recycler);

        dynamicType = getIntent().getIntExtra("dynamic_type", 0);
        if (dynamicType == 3) {
            setTitleStr("获得的等级奖励");
        } else if (dynamicType == 4) {
            setTitleStr("等级记录");
        }

        refreshLayout = findViewById(R.id.swipe_layout);
        recyclerView = findViewById(R.id.recycler_view);

        mAdapter = new LevelDynamicAdapter(LevelDynamicActivity.this, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(LevelDynamicActivity.this));
        //设置类空数据视图
        mAdapter.setEmptyView(R.layout.rv_empty_view, recyclerView);
        mAdapter.setEnableLoadMore(true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getLevelDynamicList(++pageIndex, pageSize, dynamicType), recyclerView);
        mPresenter = new LevelLogListPresenter(this);

        loadingLl = findViewById(R.id.loading_ll);
        loadErrorLl = findViewById(R.id.load_error_ll);
        initAllLl = findViewById(R.id.init_all_ll);
        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.VISIBLE);
        loadErrorLl.setVisibility(View.GONE);
        findViewById(R.id.load_again_tv).setOnClickListener(this);

        mPresenter.getLevelDynamicList(pageIndex, pageSize, dynamicType);
    }

    @Override
    public void getLevelLogListSuccess(Response<PersonalLevelDynamicData> response) {
        // Every response, even one without content, first stops the refresh spinner and hides the
        // overlay. The overlay is shown again below, as an error, only when the content is
        // missing.
        initAllLl.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);
        if (response != null && response.getContent() != null) {
            PersonalLevelDynamicData pageData = response.getContent();

            totalSize = pageData.getTotalCount();

            // The load-more footer is decided from the count already held in dataList, checked
            // before this page is appended. For example, with totalSize 30 and 30 items held the
            // footer shows its end state, while with 15 held it is only marked complete.
            if (totalSize > 0 && dataList.size() >= totalSize) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }

            // For page 1 the old items are cleared first, so reloading the first page does not
            // duplicate entries.
            if (pageIndex == 1) {
                dataList.clear();
            }

            // A null or empty model list adds nothing and skips the notify call.
            if (pageData.getModelList() != null && pageData.getModelList().size() > 0) {
                dataList.addAll(pageData.getModelList());
                mAdapter.notifyDataSetChanged();
            }
        } else {
            initAllLl.setVisibility(View.VISIBLE);
            loadingLl.setVisibility(View.GONE);
            loadErrorLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getLevelLogListError(String error) {
        refreshLayout.setRefreshing(false);
        // If every reported item is already held, a failure is treated as the end of the list
        // rather than an error. Otherwise the error panel is shown and the footer is marked
        // failed. Before any success totalSize is 0, so an early failure always takes the error
        // path.
        if (totalSize > 0 && dataList.size() >= totalSize) {
            initAllLl.setVisibility(View.GONE);
            mAdapter.loadMoreEnd();
        } else {
            initAllLl.setVisibility(View.VISIBLE);
            loadingLl.setVisibility(View.GONE);
            loadErrorLl.setVisibility(View.VISIBLE);
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.load_again_tv:
                // Retry restores the loading panel and resends the request with the current page
                // index, page size and type.
                initAllLl.setVisibility(View.VISIBLE);
                loadingLl.setVisibility(View.VISIBLE);
                loadErrorLl.setVisibility(View.GONE);
                mPresenter.getLevelDynamicList(pageIndex, pageSize, dynamicType);
                break;
        }
    }
}
