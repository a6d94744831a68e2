/*
 * Keeps houseList as the one list shared with MyBinHouseRvAdapter. onCreate loads page 1,
 * onLoadMoreRequested appends the next page, and getBinHouseSuccess clears the list only when
 * pageIndex is 1. Sort numbers typed in the rows collect in editedSort until that row's submit
 * button sends one; a successful sort update resets to page 1 and reloads. pageIndex must match
 * the page just requested, because both the success and the error callbacks read it to decide
 * whether to replace, append or step back.
 */
package pelvevio.zpchat.activity.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.adapter.MyBinHouseRvAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.model.BinHouseData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.MyBinHousePresenter;
import pelvevio.zpchat.network.view.MyBinHouseView;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;

/**
 * 我绑定的楼盘: the houses bound to the user of the "id" extra (GetZygwBinHouses), page by page.
 * Each row can be unbound (ImdelBindHouse) or given a new sort number (ImUpdateBindHouseSort);
 * tapping a row opens SelectHouseListActivity to change that house, and "绑定楼盘" opens it to bind
 * another house.
 */
public class MyBinHouseActivity extends BaseActivity implements MyBinHouseView,
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private MyBinHousePresenter presenter;
    private MyBinHouseRvAdapter adapter;
    /**
     * The adapter is built on this list itself, so rows are changed here and then announced with
     * notifyDataSetChanged or adapter.remove.
     */
    private List<BinHouseData.ContentBean.ModelListBean> houseList = new ArrayList<>();
    /**
     * Sort numbers typed but not yet sent, by binding record id.
     */
    private SparseArray<String> editedSort = new SparseArray<>();

    private String userId;
    /**
     * pageIndex is the page last requested, starting at 1; pageSize is also the threshold for
     * deciding that a page was the last one.
     */
    private int pageIndex = 1, pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bin_house);
        setTitleStr("我绑定的楼盘");
        presenter = new MyBinHousePresenter(this);
        // The extra is an int but the presenter takes a string; a missing extra becomes "0".
        userId = "" + getIntent().getIntExtra("id", 0);

        findViewById(R.id.my_bin_house_add_tv).setOnClickListener(this);

        RecyclerView houseRv = findViewById(R.id.my_bin_house_rv);
        houseRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyBinHouseRvAdapter(houseList);
        adapter.setOnEdittextChangeListener(new MyBinHouseRvAdapter.OnEdittextChangeListener() {
            @Override
            public void orderNumChange(String s, int id, EditText edt, int position) {
                // Stored trimmed and by record id, not by position, so a value outlives row
                // recycling; an all-blank entry still counts as not entered in updateSort.
                editedSort.put(id, s.trim());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes houseList directly because the adapter was built on this same
                // list.
                BinHouseData.ContentBean.ModelListBean item = houseList.get(position);
                switch (view.getId()) {
                    case R.id.item_submit_tv:
                        updateSort(item);
                        break;
                    case R.id.delete_tv:
                        showUnbindDialog(item, position);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BinHouseData.ContentBean.ModelListBean item = houseList.get(position);
                // This row's house id, type and name go along with action_type "change"; the add
                // button sends "add" with no house.
                Intent intent = new Intent(MyBinHouseActivity.this, SelectHouseListActivity.class);
                intent.putExtra("action_type", "change");
                intent.putExtra("house_id", item.getHouseId());
                intent.putExtra("house_type", item.getHouseType());
                intent.putExtra("house_name", item.getNewHouse02());
                startActivity(intent);
            }
        });
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, houseRv);
        houseRv.setAdapter(adapter);

        presenter.getBinHouse(userId, pageIndex, pageSize);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.my_bin_house_add_tv) {
            Intent intent = new Intent(this, SelectHouseListActivity.class);
            intent.putExtra("action_type", "add");
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request so the success callback appends rather than replaces;
        // getBinHouseError steps it back if the page fails.
        pageIndex++;
        presenter.getBinHouse(userId, pageIndex, pageSize);
    }

    private void updateSort(BinHouseData.ContentBean.ModelListBean item) {
        // Only a number typed since the last reload of page 1 is found here; otherwise the toast
        // asks for one.
        String sort = editedSort.get(item.getId());
        if (StringUtil.isEmpty(sort)) {
            ToastUtil.showShort(this, "请输入新的排序号");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("id", item.getId());
            // Text such as "3a" makes parseInt throw before the request is sent, so the same
            // prompt appears and no posting dialog opens.
            object.put("SortID", Integer.parseInt(sort));
            presenter.updateBindHouseSort(object.toString());
            showPostingDialog();
        } catch (NumberFormatException e) {
            ToastUtil.showShort(this, "请输入新的排序号");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showUnbindDialog(BinHouseData.ContentBean.ModelListBean item, int position) {
        new AlertDialog.Builder(this)
                .setTitle("解除绑定")
                .setMessage("是否确定解除绑定楼盘“" + item.getNewHouse02() + "”？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        JSONObject object = new JSONObject();
                        try {
                            object.put("id", item.getId());
                            // The row position goes out with the request and comes back in
                            // postUnbindHouseSuccess, which removes that row.
                            presenter.unBindHouse(object.toString(), position);
                            showPostingDialog();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .show();
    }

    @Override
    public void getBinHouseSuccess(BinHouseData response) {
        // Page 1 rebuilds the list from scratch, so pending sort edits are dropped along with the
        // old rows.
        if (pageIndex == 1) {
            houseList.clear();
            editedSort.clear();
        }
        List<BinHouseData.ContentBean.ModelListBean> page = response.getContent().getModelList();
        if (page != null) {
            houseList.addAll(page);
        }
        adapter.notifyDataSetChanged();
        // A page shorter than pageSize is the last one.
        if (page == null || page.size() < pageSize) {
            // With pageSize 10, a page of 7 ends loading and a full page of 10 keeps it on; a last
            // page of exactly 10 therefore costs one more request, which comes back short or null.
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void getBinHouseError(String error) {
        // Only load-more failures roll back, so the next scroll asks for the same page again; a
        // failed first page leaves pageIndex at 1.
        if (pageIndex > 1) {
            pageIndex--;
            adapter.loadMoreFail();
        }
        ToastUtil.showShort(this, error);
    }

    @Override
    public void postUnbindHouseSuccess(Response response, int position) {
        dismissPostingDialog();
        // The pending edit is removed by the row's record id before the row leaves the list, while
        // position still points at it.
        editedSort.remove(houseList.get(position).getId());
        adapter.remove(position);
        ToastUtil.showShort(this, response.getResult());
    }

    @Override
    public void postUnbindHouseError(String error) {
        dismissPostingDialog();
        ToastUtil.showShort(this, error);
    }

    /**
     * The order of the list changes with the sort number, so it is loaded again from the first page.
     */
    @Override
    public void postUpdateBindHouseSortSuccess(Response response) {
        dismissPostingDialog();
        ToastUtil.showShort(this, response.getResult());
        // Resetting to 1 makes getBinHouseSuccess clear the list and editedSort before it shows
        // the new order.
        pageIndex = 1;
        presenter.getBinHouse(userId, pageIndex, pageSize);
    }

    @Override
    public void postUpdateBindHouseSortError(String error) {
        dismissPostingDialog();
        ToastUtil.showShort(this, error);
    }
}
