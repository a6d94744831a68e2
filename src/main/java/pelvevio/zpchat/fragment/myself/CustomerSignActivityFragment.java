/*
 * Shows a pull-to-refresh, paged list of customer sign records, where a row's upload button opens
 * the upload screen for that record. onCreateView creates the presenter, wires the list and the
 * refresh gesture, then requests page 1; the presenter answers through getSignDataSuccess or
 * getSignDataError. pageIndex, totalCount and cardList are shared by these callbacks. They decide
 * whether a page replaces or extends the list and which load-more state the adapter is put in.
 */
package pelvevio.zpchat.fragment.myself;

import android.content.Intent;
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
import pelvevio.zpchat.activity.myself.UploadCustomerEnterActivity;
import pelvevio.zpchat.adapter.mine.CustomerSignCardAdapter;
import pelvevio.zpchat.base.BaseFragment;
import pelvevio.zpchat.model.mine.CustomerSignCardDetailData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.mine.CustomerSignActivityPresenter;
import pelvevio.zpchat.network.view.mine.CustomerSignActivityView;
import pelvevio.zpchat.util.StringUtil;

/**
 * Paged list of customer sign records of sign-up type 2 (the red-packet fragment lists type 1).
 */
public class CustomerSignActivityFragment extends BaseFragment implements CustomerSignActivityView {
    /**
     * The same instance is given to the adapter, so it is only changed in place and never
     * reassigned.
     */
    private List<CustomerSignCardDetailData.ModelListBean> cardList = new ArrayList<>();

    private CustomerSignCardAdapter mAdapter;
    /**
     * 1-based page of the latest request; refresh sets it to 1, load more raises it, and a failure
     * lowers it again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Total record count from the server; it is only updated by a non-empty page, and while it is
     * 0 the adapter's load-more state is left untouched.
     */
    private int totalCount = 0;
    private SwipeRefreshLayout refreshLayout;

    private CustomerSignActivityPresenter mPresenter;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_sign_card, container, false);
        // The presenter must exist before initData, which uses it right away.
        mPresenter = new CustomerSignActivityPresenter(this);
        initView(view);
        initData();
        return view;
    }

    private void initData() {
        mPresenter.getCustomerSignCardData(pageIndex, pageSize, 2);
    }

    private void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // The adapter shows cardList itself, so notifyDataSetChanged after editing the list is
        // enough to refresh the rows.
        mAdapter = new CustomerSignCardAdapter(getContext(), cardList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);

        // pageIndex is raised before the request and is lowered again when the request fails, so the
        // next load more asks for the same page.
        mAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            mPresenter.getCustomerSignCardData(pageIndex, pageSize, 2);
        }, recyclerView);
        mAdapter.setEmptyView(R.layout.empty_view_content);

        refreshLayout = view.findViewById(R.id.swipe_layout);
        // Resetting to page 1 makes the success callback clear the list before adding, so a
        // refresh replaces the rows rather than appending.
        refreshLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            mPresenter.getCustomerSignCardData(pageIndex, pageSize, 2);
        });

        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // The position indexes cardList directly, which holds because the adapter displays
            // this same list.
            CustomerSignCardDetailData.ModelListBean signBean = cardList.get(position);
            switch (view1.getId()) {
                case R.id.upload_sign_tv:
                    Intent intent = new Intent(getContext(), UploadCustomerEnterActivity.class);
                    // The id is sent as a String built by concatenation, so the receiver must read
                    // it with getStringExtra.
                    intent.putExtra("activity_id", signBean.getId() + "");
                    intent.putExtra("user_name", signBean.getName());
                    intent.putExtra("user_phone", signBean.getPhone());
                    intent.putExtra("activity_title", signBean.getSignUpTitle());
                    intent.putExtra("add_time", signBean.getAddTime());
                    // Each visit image is added only when StringUtil.isNotEmpty accepts it, so
                    // otherwise the extra is absent.
                    if (StringUtil.isNotEmpty(signBean.getVisitImg1())){
                        intent.putExtra("visit_img1", signBean.getVisitImg1());
                    }
                    if (StringUtil.isNotEmpty(signBean.getVisitImg2())){
                        intent.putExtra("visit_img2", signBean.getVisitImg2());
                    }
                    if (StringUtil.isNotEmpty(signBean.getVisitImg3())){
                        intent.putExtra("visit_img3", signBean.getVisitImg3());
                    }
                    startActivity(intent);
                    break;
            }
        });
    }

    @Override
    public void getSignDataSuccess( Response<CustomerSignCardDetailData> response) {
        refreshLayout.setRefreshing(false);
        // Page 1, from the first load or a refresh, replaces the list; later pages append.
        if (pageIndex == 1) {
            cardList.clear();
        }

        if (response.getContent() != null && response.getContent().getModelList() != null && response.getContent().getModelList().size() > 0) {
            totalCount = response.getContent().getTotalCount();
            cardList.addAll(response.getContent().getModelList());
        }

        mAdapter.notifyDataSetChanged();
        // With totalCount 25 and pageSize 10, page 2 leaves 20 rows, which is fewer than 25, so
        // load more stays enabled; page 3 brings 25 and loadMoreEnd stops it.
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
        // Steps back to the last page that loaded so the next load more asks again; page 1 is
        // never lowered.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Until one page has loaded, totalCount is 0 and the adapter is left as is.
        if (totalCount > 0) {
            if (totalCount <= cardList.size()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreFail();
            }
        }
    }
}
