/*
 * Shows a paged list of the user's upload records with pull-to-refresh, load-more, retry and a
 * per-item delete. getHistoryData is called with pageIndex and pageSize; the success callback
 * clears the list on page 1, appends otherwise, and compares the server total with the list size
 * to end or continue paging. Delete asks for confirmation and sends a JSON body with the item Id
 * together with its position. On success that position is removed from listData and the adapter.
 * pageIndex and totalCount are shared by the refresh, retry, load-more and callback paths.
 */
package pelvevio.zpchat.activity.upload_house;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.adapter.upload_house.UploadHouseHistoryAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.model.upload_house.UploadHouseHistoryData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.upload_house.UploadHouseHistoryPresenter;
import pelvevio.zpchat.network.view.upload_house.UploadHouseHistoryView;
import pelvevio.zpchat.util.ToastUtil;

public class UploadHouseHistoryActivity extends BaseActivity implements UploadHouseHistoryView,
        View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private LinearLayout loadingLl;//正在加载中
    private LinearLayout loadErrorLl;//加载失败
    private LinearLayout initAllLl;//上两个
    private TextView loadAgainTv;
    private SwipeRefreshLayout swipeLayout;

    private UploadHouseHistoryPresenter mPresenter;
    private UploadHouseHistoryAdapter contentAdapter;
    /**
     * Backing list handed to the adapter and changed in place, so the adapter sees each change
     * after a notify call.
     */
    private List<UploadHouseHistoryData.DataBean> listData = new ArrayList<>();
    /**
     * 1-based page to request; refresh resets it to 1 and load-more increments it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Item count from the last successful page; while it is 0 the load-more state is left
     * unchanged.
     */
    private int totalCount;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_recycler);

        setTitleStr("上传记录");
        mPresenter = new UploadHouseHistoryPresenter(this);

        // Views and adapter must exist before the first request, since its callbacks write into
        // them.
        initView();
        initData();


    }

    private void initData() {
        mPresenter.getHistoryData(pageIndex,pageSize);
    }

    private void initView() {

        loadingLl = findViewById(R.id.loading_ll);
        loadErrorLl = findViewById(R.id.load_error_ll);
        initAllLl = findViewById(R.id.init_all_ll);
        loadAgainTv = findViewById(R.id.load_again_tv);

        // Full-screen spinner shown until the first page answers.
        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.VISIBLE);
        loadErrorLl.setVisibility(View.GONE);

        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 so the success callback replaces the rows.
                pageIndex = 1;
                mPresenter.getHistoryData(pageIndex,pageSize);
            }
        });

        // Only the retry button is routed to this activity's onClick.
        findViewById(R.id.load_again_tv).setOnClickListener(this);



        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        contentAdapter = new UploadHouseHistoryAdapter(this, listData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The empty view appears while listData has no rows.
        contentAdapter.setEmptyView(R.layout.empty_view_content, recyclerView);
        contentAdapter.setEnableLoadMore(true);
        contentAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(contentAdapter);
        contentAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            switch (view.getId()) {
                case R.id.delete_img:
                    String del_detail = "";
                    // A getShowDelIcon of 0 gets the stronger warning text; any other value gets a
                    // plain confirmation.
                    if (listData.get(i).getShowDelIcon() == 0){
                        del_detail = "待审核的信息，删除后平台后台将同步删除，将导致无法通过审核，是否确定删除？";
                    }else {
                        del_detail = "确定删除该组信息?";
                    }
                    new AlertDialog.Builder(this)
                            .setTitle("确定删除")
                            .setMessage(del_detail)
                            .setPositiveButton("删除", (dialog, which) -> {
                                try {
                                    JSONObject json = new JSONObject();
                                    // The body carries only the item Id; position i is passed
                                    // along so the success callback knows which row to remove,
                                    // which requires the list to keep its order until the reply.
                                    json.put("Id", listData.get(i).getId());
                                    mPresenter.delHouseZygwNews(json.toString(), i);
                                    // The posting dialog is dismissed by either delete callback.
                                    showPostingDialog();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            })
                            .setNegativeButton("取消操作", (dialog, which) -> {

                            })
                            .create()
                            .show();


                    break;
            }
        });
        contentAdapter.setOnItemClickListener((adapter, view, i) -> {
            showDetailDialog(i);
        });
    }

    private void showDetailDialog(int i) {
        listData.get(i).getDynamic();
    }

    @Override
    public void getHistorySuccess(Response<UploadHouseHistoryData> response) {
        // Hide the overlay first; the else branch below shows it again with the error panel.
        initAllLl.setVisibility(View.GONE);
        // Stop the refresh spinner whether this was a pull-to-refresh or a paging reply.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        if (pageIndex == 1) {
            listData.clear();
        }
        // A reply without content or data is handled as a failure: a toast and the error panel
        // with retry are shown, and totalCount keeps its old value.
        if (response != null && response.getContent() != null
            && response.getContent().getData() != null) {
            listData.addAll(response.getContent().getData());
            totalCount = response.getContent().getTotalItemCount();
        } else {
            ToastUtil.showShort(this, "没有找到数据");
            initAllLl.setVisibility(View.VISIBLE);
            loadingLl.setVisibility(View.GONE);
            loadErrorLl.setVisibility(View.VISIBLE);
            loadAgainTv.setVisibility(View.VISIBLE);
        }

        contentAdapter.notifyDataSetChanged();
        // With totalCount 12 and pageSize 10, page 1 leaves 10 rows, so loadMoreComplete allows
        // page 2; page 2 brings the list to 12 and loadMoreEnd stops paging.
        if (totalCount > 0) {
            if (totalCount <= listData.size()) {
                contentAdapter.loadMoreEnd();
            } else {
                contentAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getHistoryError(String message) {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.GONE);
        loadErrorLl.setVisibility(View.VISIBLE);

        // On page 1 only the error panel is shown; for later pages the load-more footer is updated
        // as well.
        if (pageIndex != 1) {
            if (totalCount > 0) {
                if (totalCount <= listData.size()) {
                    contentAdapter.loadMoreEnd();
                } else {
                    contentAdapter.loadMoreFail();
                }
            }
        }
    }

    @Override
    public void delHouseZygwNewsSuccess(Response response, int position) {
        dismissPostingDialog();
        if (response != null) {
            // Any non-null reply counts as success; the row is removed locally and nothing is
            // reloaded.
            listData.remove(position);//删除数据
            contentAdapter.notifyItemRemoved(position);//刷新被删除的地方
            // Rebinds from the removed position to the end so later rows get their new positions;
            // removing 2 of 5 rebinds the 2 rows now at positions 2 and 3.
            contentAdapter.notifyItemRangeChanged(position, listData.size() - position); //刷新被删除数据，以及其后面的数据
        }
    }

    @Override
    public void delHouseZygwNewsError(String e) {
        dismissPostingDialog();
        ToastUtil.showShort(this, e);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.load_again_tv:
                initAllLl.setVisibility(View.VISIBLE);
                loadingLl.setVisibility(View.VISIBLE);
                loadErrorLl.setVisibility(View.GONE);
                // Retry requests the current pageIndex again.
                mPresenter.getHistoryData(pageIndex,pageSize);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Next page of the same list; its result is appended because pageIndex is above 1.
        pageIndex++;
        mPresenter.getHistoryData(pageIndex, pageSize);
    }
}
