/*
 * Shows the same pull-to-refresh, paged list of customer sign records as
 * CustomerSignActivityFragment, but requests sign-up type 1 and adds no row click handling.
 * onCreateView builds the presenter and wires the list, then asks for page 1, and the presenter
 * replies through getSignDataSuccess or getSignDataError. Those callbacks share pageIndex,
 * totalCount and cardList to decide whether to replace or extend the list and whether load more
 * stays on.
 */
package pelvevio.zpchat.fragment.myself;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.adapter.mine.CustomerSignCardAdapter;
import pelvevio.zpchat.base.BaseFragment;
import pelvevio.zpchat.model.mine.CustomerSignCardDetailData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.mine.CustomerSignRedPresenter;
import pelvevio.zpchat.network.view.mine.CustomerSignRedView;

public class CustomerSignRedFragment extends BaseFragment implements CustomerSignRedView {
    /**
     * Given to the adapter as is, so it is only changed in place with clear and addAll.
     */
    private List<CustomerSignCardDetailData.ModelListBean> cardList = new ArrayList<>();

    private CustomerSignCardAdapter mAdapter;
    /**
     * 1-based page of the latest request, shared by refresh, load more and both callbacks.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Set only from a non-empty page; while it is 0, neither callback changes the load-more state.
     */
    private int totalCount = 0;
    private SwipeRefreshLayout refreshLayout;

    private CustomerSignRedPresenter mPresenter;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_sign_card, container, false);
        // Created before initData, which calls it right away.
        mPresenter = new CustomerSignRedPresenter(this);
        initView(view);
        initData();
        return view;
    }

    private void initData() {
        mPresenter.getCustomerSignCardData(pageIndex, pageSize, 1);
    }

    private void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        mAdapter = new CustomerSignCardAdapter(getContext(), cardList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);

        mAdapter.setOnLoadMoreListener(() -> {
            // The page number goes up before the call and is stepped back if the call fails.
            pageIndex++;
            mPresenter.getCustomerSignCardData(pageIndex, pageSize, 1);
        }, recyclerView);
        mAdapter.setEmptyView(R.layout.empty_view_content);

        refreshLayout = view.findViewById(R.id.swipe_layout);
        // Page 1 makes the success callback clear the list first, so a refresh replaces the rows.
        refreshLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            mPresenter.getCustomerSignCardData(pageIndex, pageSize, 1);
        });
    }

    @Override
    public void getSignDataSuccess( Response<CustomerSignCardDetailData> response) {
        refreshLayout.setRefreshing(false);
        // Only page 1 clears the list; any later page is appended.
        if (pageIndex == 1) {
            cardList.clear();
        }

        if (response.getContent() != null && response.getContent().getModelList() != null && response.getContent().getModelList().size() > 0) {
            totalCount = response.getContent().getTotalCount();
            cardList.addAll(response.getContent().getModelList());
        }

        mAdapter.notifyDataSetChanged();
        // With totalCount 12, page 1 gives 10 rows, so loadMoreComplete keeps load more on; page 2
        // adds 2, giving 12, and loadMoreEnd stops it.
        if (totalCount > 0) {
            if (totalCount <= cardList.size()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }


    }

    @Override
    public void getSignDataError(String msg) {
        refreshLayout.setRefreshing(false);
        // Goes back to the page that last loaded, so the next load more retries the same page.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Both branches are skipped when no page has ever loaded, because totalCount is still 0.
        if (totalCount > 0) {
            if (totalCount <= cardList.size()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreFail();
            }
        }
    }
}
