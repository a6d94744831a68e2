/*
 * Shows the user's points history as a paged list with pull-to-refresh and load-more, together
 * with the current points total and a link to the rules page. onCreateView binds the views, builds
 * the adapter over beanList and sends two requests: one for the total and one for page 1 of the
 * records. pageIndex is the shared cursor: refresh resets it to 1 and load-more increments it. The
 * success callback clears the list only on page 1, so page 1 replaces the list and later pages add
 * to it. totalCount, taken from the last non-empty page, decides when the adapter stops offering
 * more data.
 */
package pelvevio.zpchat.fragment.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import pelvevio.zpchat.activity.chatroom.WebActivity;
import pelvevio.zpchat.adapter.mine.IntegralRecordRvAdapter;
import pelvevio.zpchat.model.mine.IntegralRecordData;
import pelvevio.zpchat.model.mine.MyIntegralCountData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.mine.IntegralRecordPresenter;
import pelvevio.zpchat.network.view.mine.IntegralRecordView;

public class IntegralRecordFragment extends IntegralBaseFragment implements IntegralRecordView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.action_bar_title_tv)
    TextView actionBarTitleTv;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.content_rv)
    RecyclerView recyclerView;
    private IntegralRecordPresenter presenter;
    Unbinder unbinder;
    private List<IntegralRecordData.DataListBean> beanList;

    /**
     * 1-based number of the page most recently requested; it is changed before each request so the
     * callbacks can tell page 1 from later pages.
     */
    private int pageIndex = 1;
    /**
     * With 10 records per page, page 3 covers records 21 to 30.
     */
    private int pageSize = 10;
    private IntegralRecordRvAdapter adapter;
    /**
     * Total number of records reported by the server; stays 0 until a non-empty page arrives.
     */
    private int totalCount; //总合数

    private String totalIntegral = "- -";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_integral_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new IntegralRecordPresenter(this);
        if (getArguments() != null) {
            totalIntegral = getArguments().getString("total_integral") + "积分";
        }
        // A new list is created for each view, so a recreated view starts empty with a new
        // adapter.
        beanList = new ArrayList<>();
        actionBarTitleTv.setText("积分记录");
        refreshLayout.setOnRefreshListener(this);
        adapter = new IntegralRecordRvAdapter(beanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setEmptyView(R.layout.empty_view_content, recyclerView);
        // With load-more enabled, scrolling to the end of recyclerView calls onLoadMoreRequested.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        // The two requests are independent, and each has its own pair of callbacks.
        presenter.getMyIntegralCount();
        presenter.getIntegralRecord(pageIndex, pageSize);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.action_bar_back_iv, R.id.help_tv, R.id.rule_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_iv:
                activity.finish();
                break;
            case R.id.help_tv:

                break;
            case R.id.rule_tv:
                // The rules page address is built from ZPApplication.websiteId and opened in
                // WebActivity through the "url" extra.
                Intent ruleIntent = new Intent(activity, WebActivity.class);
                ruleIntent.putExtra("url", "http://m.gifts-site.example/" + ZPApplication.websiteId + "/Gifts/Rules");
                startActivity(ruleIntent);
                break;
        }
    }

    @Override
    public void getIntegralRecordSuccess(Response<IntegralRecordData> response) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Only a page-1 result replaces the list; results for later pages are added after the
        // existing rows.
        if (pageIndex == 1) {
            beanList.clear();
        }
        // A null or empty page leaves both the list and totalCount unchanged.
        if (response.getContent().getDataList() != null && response.getContent().getDataList().size() > 0) {
            totalCount = response.getContent().getTotalCount();
            beanList.addAll(response.getContent().getDataList());
            adapter.notifyDataSetChanged();
        }
        // With totalCount 23: after page 2 the list holds 20 rows, so loadMoreComplete keeps
        // paging on; after page 3 it holds 23, so loadMoreEnd stops it. While totalCount is 0,
        // paging stays on.
        if (totalCount > 0 && totalCount <= beanList.size()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void getIntegralRecordError(String message) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (pageIndex > 1) {
            pageIndex--;
        }
        // If every record is already loaded, the error still ends paging; otherwise loadMoreFail
        // lets the adapter show its failed load-more state.
        if (totalCount > 0 && totalCount <= beanList.size()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void getMyIntegralCountSuccess(Response<MyIntegralCountData> response) {
        if (totalTv != null) {
            totalTv.setText("" + response.getContent().getSumIntegral());
        }
    }

    @Override
    public void getMyIntegralCountError(String message) {
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the success callback clear the list before adding the fresh first
        // page.
        pageIndex = 1;
        presenter.getIntegralRecord(pageIndex, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // The index is incremented before the request, so the request asks for the page after the
        // last one loaded.
        pageIndex++;
        presenter.getIntegralRecord(pageIndex, pageSize);
    }
}
