/*
 * Lets the user search houses by keyword, page through the results and return the one they
 * confirm. A search starts from the keyboard's search action or from a history row. Each new
 * search resets pageIndex to 1, cancels pending requests and stores the keyword in searchKeyWord,
 * which onLoadMoreRequested reuses for the following pages. Presenter callbacks either replace the
 * list (page 1) or extend it, then set the adapter's load-more state by comparing the loaded count
 * with totalCount. History lives in DbHelper and is mirrored in historyList.
 */
package pelvevio.zpchat.activity.upload_house;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.adapter.SearchHistoryRvAdapter;
import pelvevio.zpchat.adapter.upload_house.UploadHouseSelectAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.dao.DbHelper;
import pelvevio.zpchat.model.upload_house.UploadHouseSelectData;
import pelvevio.zpchat.network.NetWorkManager;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.upload_house.UploadHouseSelectPresenter;
import pelvevio.zpchat.network.view.upload_house.UploadHouseSelectView;
import pelvevio.zpchat.util.KeyboardUtil;

/**
 * 搜索并选择楼盘
 */
public class UploadHouseSelectActivity extends BaseActivity implements View.OnClickListener, UploadHouseSelectView, BaseQuickAdapter.RequestLoadMoreListener {

    private EditText edtSearch;
    private List<String> historyList = new ArrayList<>();

    private RecyclerView historyRv;
    private SearchHistoryRvAdapter historyRvAdapter;

    private RecyclerView rvContent;
    private LinearLayout llContent;

    /**
     * Current page, starting at 1; a search resets it and each load-more request increments it
     * before the request is sent.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private List<UploadHouseSelectData.DataBean> beanList = new ArrayList<>();
    private UploadHouseSelectAdapter mAdapter;
    private UploadHouseSelectPresenter mPresenter;

    /**
     * Keyword of the latest search, reused by load-more so later pages match the first page.
     */
    private String searchKeyWord = "";

    private static final int RESULT_SELECT_HOUSE = 2009;
    /**
     * Total reported by the last non-empty reply; while it is 0 the load-more state is never
     * updated.
     */
    private int totalCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upload_house_select);
        setTitleStr("搜索并选择楼盘");
        initView();
        initData();
        // History is read after the adapter has been bound to historyList, filling the same list
        // instance the adapter shows.
        historyList.addAll(DbHelper.getInstance(this).getSearchHistory());
    }

    private void initData() {
        mPresenter = new UploadHouseSelectPresenter(this);
        // The first page loads with an empty keyword as soon as the screen opens.
        mPresenter.getSearchListData(pageIndex, pageSize, "");
    }

    private void initView() {
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        findViewById(R.id.delete_history_iv).setOnClickListener(this);
        edtSearch = (EditText) findViewById(R.id.search_et);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    DbHelper.getInstance(UploadHouseSelectActivity.this).insertSearchHistory(edtSearch.getText().toString().trim());
                    KeyboardUtil.hideKeyboard(edtSearch);
                    // Pending requests are cancelled so an older reply cannot reach
                    // getHouseListSuccess after pageIndex has been reset.
                    NetWorkManager.cancelAll();
                    pageIndex = 1;
                    mPresenter.getSearchListData(pageIndex, pageSize, edtSearch.getText().toString().trim());

                    searchKeyWord = edtSearch.getText().toString().trim();
                    return true;
                }
                return false;
            }
        });

        //历史搜索
        historyRv = (RecyclerView) findViewById(R.id.history_rv);
        historyRvAdapter = new SearchHistoryRvAdapter(historyList);
        historyRv.setLayoutManager(new LinearLayoutManager(this));
        historyRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                edtSearch.setText(historyList.get(position));
                KeyboardUtil.hideKeyboard(edtSearch);
                NetWorkManager.cancelAll();
                // The search is delayed 100 ms after the text is set and requests are cancelled;
                // the keyword is read back from the field when it runs.
                ZPApplication.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        searchKeyWord = edtSearch.getText().toString().trim();
                        mPresenter.getSearchListData(pageIndex, pageSize, searchKeyWord);
                    }
                }, 100);
            }
        });
        historyRv.setAdapter(historyRvAdapter);

        mAdapter = new UploadHouseSelectAdapter(beanList);
        rvContent = (RecyclerView) findViewById(R.id.content_rv);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setEmptyView(R.layout.empty_view_null_tv, rvContent);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, rvContent);
        rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            UploadHouseSelectData.DataBean dataBean = beanList.get(position);

            String title = "选择”" + dataBean.getHouseName()+"“这个楼盘？";

            new AlertDialog.Builder(this)
                    .setMessage(title)
                    .setPositiveButton("确定", (dialogInterface, i) -> {
                        Intent intent = new Intent();
                        // All three values are sent as strings because of the "" concatenation, so
                        // the caller reads them with getStringExtra.
                        intent.putExtra("house_id", dataBean.getHouseId() + "");
                        intent.putExtra("house_type", dataBean.getHouseType() + "");
                        intent.putExtra("house_name", dataBean.getHouseName() + "");

                        // The caller has to match result code 2009; finishing is delayed 100 ms
                        // after the result is set.
                        setResult(RESULT_SELECT_HOUSE, intent);
                        ZPApplication.getHandler().postDelayed(() -> finish(), 100);
                    })
                    .setNegativeButton("取消操作", null)
                    .create()
                    .show();
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_history_iv:
                DbHelper.getInstance(this).deleteSearchHistory();
                historyList.clear();
                if (historyRvAdapter != null) {
                    historyRvAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void getHouseListSuccess(Response<UploadHouseSelectData> response) {
        // A first-page reply replaces the list, and any later page is appended.
        if (pageIndex == 1) {
            beanList.clear();
        }

        // An empty reply with nothing loaded shows llContent and hides the result list; totalCount
        // keeps its earlier value in that case. An empty later page ends paging at what is loaded.
        if (response.getContent() != null && response.getContent().getData().size() > 0) {
            beanList.addAll(response.getContent().getData());
            totalCount = response.getContent().getTotalItemCount();
            llContent.setVisibility(View.GONE);
            rvContent.setVisibility(View.VISIBLE);
        } else if (beanList.isEmpty()) {
            llContent.setVisibility(View.VISIBLE);
            rvContent.setVisibility(View.GONE);
        } else {
            totalCount = beanList.size();
        }

        mAdapter.notifyDataSetChanged();

        if (totalCount > 0) {
            // For example, with a total of 25 and pages of 10, pages 1 and 2 report complete (10
            // and 20 loaded), and page 3 reaches 25 and ends loading.
            if (totalCount <= beanList.size()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }

    }

    @Override
    public void getHouseListError(String msg) {
        // Errors on the first page leave the views unchanged; on later pages the footer shows end
        // or a retryable failure.
        if (pageIndex != 1) {
            pageIndex--;
            if (totalCount > 0) {
                if (totalCount <= beanList.size()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreFail();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtil.hideKeyboard(edtSearch);
        KeyboardUtil.hideKeyboard(this.findViewById(android.R.id.content));
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request and searchKeyWord is sent with it, so a typed
        // but unsubmitted change in the field does not affect paging.
        pageIndex++;
        mPresenter.getSearchListData(pageIndex, pageSize, searchKeyWord);
    }
}
