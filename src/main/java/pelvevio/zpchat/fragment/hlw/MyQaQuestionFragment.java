/*
 * Lists the questions for the user id stored under "key_uid", ten per page, using the site id
 * taken from the hosting MyQaActivity. MyQaPresenter fetches each page and answers through the
 * MyQaView callbacks, of which only the question-list pair is handled here. A single pageIndex
 * drives paging: view creation and pull-to-refresh reset it to 1, load-more increments it before
 * asking, and an error on a later page steps it back. A row tap opens HlwDetailActivity on that
 * question and its own site.
 */
package pelvevio.zpchat.fragment.hlw;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.hlw.HlwDetailActivity;
import pelvevio.zpchat.activity.hlw.MyQaActivity;
import pelvevio.zpchat.adapter.hlw.MyQaQuestionRvAdapter;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.model.hlw.MyAnswerListData;
import pelvevio.zpchat.model.hlw.MyQuestionListData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.hlw.MyQaPresenter;
import pelvevio.zpchat.network.view.hlw.MyQaView;
import pelvevio.zpchat.util.ToastUtil;

/**
 * 我的提问：MyQaActivity 的第一页，分页列出自己提的问题，点开看详情
 */
public class MyQaQuestionFragment extends Fragment implements MyQaView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout refreshLayout;
    private MyQaPresenter presenter;
    private MyQaQuestionRvAdapter adapter;
    private List<MyQuestionListData.ModelListBean> beanList = new ArrayList<>();

    /**
     * The host's site id (MyQaActivity passes no arguments to its pages).
     */
    private int websiteId;
    private String uid;
    private int pageIndex = 1;
    private int pageSize = 10;
    private int totalCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MyQaPresenter(this);
        // Only a MyQaActivity host works; the cast throws ClassCastException for any other.
        websiteId = ((MyQaActivity) getActivity()).websiteId;
        uid = SPHelper.getString(getContext(), "key_uid");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_qa_list, container, false);
        refreshLayout = rootView.findViewById(R.id.my_qa_refresh_layout);
        refreshLayout.setOnRefreshListener(this);

        RecyclerView recyclerView = rootView.findViewById(R.id.my_qa_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyQaQuestionRvAdapter(beanList);
        adapter.setEmptyView(R.layout.rv_empty_view, recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(view.getContext(), HlwDetailActivity.class);
                // Unlike the answers page, the question id goes through as returned, and the site
                // id is the question's own rather than the host's websiteId.
                intent.putExtra("qid", beanList.get(position).getQuestionID());
                intent.putExtra("website_id", beanList.get(position).getWebsiteID());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        // Resetting here makes each newly created view load page 1 afresh, whatever page the
        // previous view had reached.
        pageIndex = 1;
        requestList();
        return rootView;
    }

    private void requestList() {
        // Arguments in NetApi order: webID, UID, pageIndex, pageSize.
        presenter.getMyQuestionList(websiteId, uid, pageIndex, pageSize);
    }

    @Override
    public void getMyQuestionListSuccess(Response<MyQuestionListData> response) {
        refreshLayout.setRefreshing(false);
        // Page 1 replaces the list, later pages append.
        if (pageIndex == 1) {
            beanList.clear();
        }
        totalCount = response.getContent().getTotalCount();
        // A page whose model list is null adds no rows but still updates totalCount and the
        // load-more state.
        if (response.getContent().getModelList() != null) {
            beanList.addAll(response.getContent().getModelList());
        }
        adapter.notifyDataSetChanged();
        // Paging ends once the rows held reach the server's total. With 23 questions, pages 1 and
        // 2 leave 10 and 20 rows and allow more, and page 3 reaches 23 and ends. A reported total
        // of 0 ends it on the first page.
        if (beanList.size() >= totalCount) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void getMyQuestionListError(String msg) {
        refreshLayout.setRefreshing(false);
        // Only a later page has a load-more footer to mark as failed; a page-1 error leaves the
        // shown rows and the cursor as they were.
        if (pageIndex > 1) {
            // The failed page is asked for again on the next load-more.
            pageIndex--;
            adapter.loadMoreFail();
        }
        ToastUtil.showShort(getContext(), msg);
    }

    @Override
    public void getMyAnswerListSuccess(Response<MyAnswerListData> response) {
    }

    @Override
    public void getMyAnswerListError(String msg) {
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestList();
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        requestList();
    }
}
