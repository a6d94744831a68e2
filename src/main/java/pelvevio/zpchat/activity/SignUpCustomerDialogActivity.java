/*
 * Lists the customers who signed up with the adviser whose id is stored under key_personal_id, ten
 * at a time, in a dialog-styled screen that has its own back button. pageIndex is the single piece
 * of paging state. Pull-to-refresh and a successful delete reset it to 1, load-more raises it, and
 * a failed later page lowers it again. SignUpCustomerPresenter answers through the
 * SignUpCustomerView callbacks: page 1 replaces beanList, later pages append, and totalCount
 * decides whether the adapter may ask for more. Row buttons either dial the customer or delete the
 * record after a confirm dialog.
 */
package pelvevio.zpchat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.adapter.SignUpCustomerRvAdapter;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.model.SignUpCustomerData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.SignUpCustomerPresenter;
import pelvevio.zpchat.network.view.SignUpCustomerView;
import pelvevio.zpchat.util.PhoneUtil;

/**
 * 报名客户：分页列出报名到本顾问的客户，可拨打电话、删除
 */
public class SignUpCustomerDialogActivity extends BaseDialogActivity implements SignUpCustomerView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout refreshLayout;
    private SignUpCustomerPresenter presenter;
    private SignUpCustomerRvAdapter adapter;
    private List<SignUpCustomerData.DataListBean> beanList = new ArrayList<>();

    private int personalId;
    private int pageIndex = 1;
    /**
     * The page size sent with every request; it stays fixed at 10.
     */
    private int pageSize = 10;
    /**
     * The total number of rows the server reports. It is compared with beanList.size() to decide
     * when paging ends, and it keeps its old value when a reply has no content.
     */
    private int totalCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_customer_dialog);
        ((TextView) findViewById(R.id.action_bar_title_tv)).setText("报名客户");
        findViewById(R.id.action_bar_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        personalId = SPHelper.getInt(this, "key_personal_id");
        presenter = new SignUpCustomerPresenter(this);

        refreshLayout = findViewById(R.id.sign_up_customer_refresh_layout);
        refreshLayout.setOnRefreshListener(this);

        RecyclerView recyclerView = findViewById(R.id.sign_up_customer_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SignUpCustomerRvAdapter(beanList);
        // The empty view appears whenever beanList has no rows, for example after a first page
        // that returns nothing.
        adapter.setEmptyView(R.layout.rv_empty_view, recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // One listener serves three child views. phone_iv dials the row's number, and both
                // delete views open the same confirm dialog.
                switch (view.getId()) {
                    case R.id.phone_iv:
                        PhoneUtil.callPhone(SignUpCustomerDialogActivity.this, beanList.get(position).getCellPhone());
                        break;
                    case R.id.delete_iv:
                    case R.id.delete_tv:
                        showDeleteDialog(position);
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);

        requestList();
    }

    private void requestList() {
        // Arguments in NetApi order: PageIndex, PageSize, PersonalID.
        presenter.getFindTopNum(pageIndex, pageSize, personalId);
    }

    private void showDeleteDialog(final int position) {
        // The bean is captured before the dialog opens. The SID that is sent is therefore the one
        // named in the message, even if the list reloads while the dialog is showing.
        final SignUpCustomerData.DataListBean bean = beanList.get(position);
        new AlertDialog.Builder(this)
                .setMessage("确定删除报名客户“" + bean.getUserName() + "”？")
                .setPositiveButton("删除", (dialog, which) -> {
                    try {
                        JSONObject json = new JSONObject();
                        // The record is named by its sign-up id.
                        json.put("SID", bean.getSID());
                        // The posting dialog stays up until one of the two delete callbacks
                        // dismisses it.
                        showPostingDialog();
                        presenter.postDeleteSignUpCustomer(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    @Override
    public void getSignUpCustomerSuccess(Response<SignUpCustomerData> response) {
        refreshLayout.setRefreshing(false);
        // Page 1 replaces the list, later pages append.
        if (pageIndex == 1) {
            beanList.clear();
        }
        if (response.getContent() != null) {
            totalCount = response.getContent().getTotalCount();
            if (response.getContent().getDataList() != null) {
                beanList.addAll(response.getContent().getDataList());
            }
        }
        adapter.notifyDataSetChanged();
        // Example: with totalCount 23 and pageSize 10, page 2 leaves 20 rows, so loading
        // continues. Page 3 brings the total to 23, and loadMoreEnd stops any further requests.
        if (beanList.size() >= totalCount) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void getSignUpCustomerError(String error) {
        refreshLayout.setRefreshing(false);
        // A failed first page has nothing to roll back, so only the refresh spinner is stopped.
        if (pageIndex > 1) {
            // The failed page is asked for again on the next load-more.
            pageIndex--;
            adapter.loadMoreFail();
        }
        toastShort(error);
    }

    @Override
    public void postDeleteSignUpCustomerSuccess(Response response) {
        dismissPostingDialog();
        toastShort(response.getResult());
        // Reloaded from page 1, so the pages after it do not shift by the removed row.
        pageIndex = 1;
        requestList();
    }

    @Override
    public void postDeleteSignUpCustomerError(String error) {
        dismissPostingDialog();
        toastShort(error);
    }

    @Override
    public void onRefresh() {
        // Only the index is reset here; the success callback clears beanList before it adds page
        // 1.
        pageIndex = 1;
        requestList();
    }

    @Override
    public void onLoadMoreRequested() {
        // The index is raised before the request is sent, so getSignUpCustomerError can step it
        // back if this page fails.
        pageIndex++;
        requestList();
    }
}
