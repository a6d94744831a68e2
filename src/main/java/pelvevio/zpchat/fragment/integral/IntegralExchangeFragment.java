/*
 * "我的兑换", the fourth page of IntegralActivity: the gifts the user has exchanged, one page at a
 * time through IntegralMyGiftPresenter, with pull-to-refresh and load-more. pageIndex is the shared
 * cursor: refresh resets it to 1 and load-more increments it; a page-1 answer replaces the list and
 * later pages add to it.
 */
package pelvevio.zpchat.fragment.integral;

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

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.adapter.mine.IntegralMyGiftRvAdapter;
import pelvevio.zpchat.model.mine.MyGiftsData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.mine.IntegralMyGiftPresenter;
import pelvevio.zpchat.network.view.mine.IntegralMyGiftView;
import pelvevio.zpchat.util.ToastUtil;

public class IntegralExchangeFragment extends IntegralBaseFragment implements IntegralMyGiftView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout refreshLayout;
    private IntegralMyGiftPresenter presenter;
    private IntegralMyGiftRvAdapter adapter;
    private List<MyGiftsData.DataListBean> beanList;

    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Total number of exchanged gifts reported by the server; 0 until a non-empty page arrives.
     */
    private int totalCount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_integral_exchange, container, false);
        presenter = new IntegralMyGiftPresenter(this);
        beanList = new ArrayList<>();

        ((TextView) view.findViewById(R.id.action_bar_title_tv)).setText("我的兑换");
        view.findViewById(R.id.action_bar_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.content_rv);
        adapter = new IntegralMyGiftRvAdapter(beanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setEmptyView(R.layout.empty_view_content, recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);

        presenter.getIntegralMyGift(pageIndex, pageSize);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Answers that arrive after this find no refresh layout to stop.
        refreshLayout = null;
    }

    @Override
    public void getIntegralMyGiftSuccess(Response<MyGiftsData> response) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
        }
        adapter.setEnableLoadMore(true);
        if (pageIndex == 1) {
            beanList.clear();
        }
        // A page without content or records leaves the list and totalCount as they are.
        if (response.getContent() != null && response.getContent().getDataList() != null
                && response.getContent().getDataList().size() > 0) {
            totalCount = response.getContent().getTotalCount();
            beanList.addAll(response.getContent().getDataList());
        }
        adapter.notifyDataSetChanged();
        // With totalCount 23, paging goes on after page 2 (20 rows) and ends after page 3 (23).
        if (totalCount > 0 && totalCount <= beanList.size()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void getIntegralMyGiftError(String msg) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
        }
        adapter.setEnableLoadMore(true);
        ToastUtil.showShort(activity, msg);
        // The failed page is asked for again by the next load-more.
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (totalCount > 0 && totalCount <= beanList.size()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        adapter.setEnableLoadMore(false);
        pageIndex = 1;
        presenter.getIntegralMyGift(pageIndex, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
        pageIndex++;
        presenter.getIntegralMyGift(pageIndex, pageSize);
    }
}
