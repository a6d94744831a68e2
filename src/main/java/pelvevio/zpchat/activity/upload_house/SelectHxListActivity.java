/*
 * Lets the user pick a house layout for the house named in the launch intent and returns the
 * chosen item to the caller. The presenter first loads the room-count groups. The selected group,
 * the first one at the start, drives setStatusTv, which builds a list of sale-status filters from
 * that group's soldouts and requests page 1 of layouts for the chosen model type and status value.
 * Paging state (pageIndex, totalCount, soldOut, modelTypeId) is shared by the filters, the
 * load-more callback and the result callbacks. Tapping a layout asks for confirmation, then
 * finishes with result code TAG_RESULT and the item in the "bean" extra.
 */
package pelvevio.zpchat.activity.upload_house;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.adapter.upload_house.HxContentRvAdapter;
import pelvevio.zpchat.adapter.upload_house.HxRoomNumRvAdapter;
import pelvevio.zpchat.adapter.upload_house.HxSubmitTitleAdapter;
import pelvevio.zpchat.model.upload_house.HouseModelCountListData;
import pelvevio.zpchat.model.upload_house.HxTypeHouseModelListData;
import pelvevio.zpchat.network.presenter.upload_house.SelectHxListPresenter;
import pelvevio.zpchat.network.view.upload_house.SelectHxListView;

public class SelectHxListActivity extends AppCompatActivity implements SelectHxListView,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.hu_xing_room_num_rv)
    RecyclerView roomNumRv;
    @BindView(R.id.hu_xing_content_rv)
    RecyclerView contentRv;
    @BindView(R.id.status_ing_tv)
    TextView statusIngTv;
    @BindView(R.id.status_out_tv)
    TextView statusOutTv;
    @BindView(R.id.loading_ll)
    LinearLayout loadingLl;//正在加载中
    @BindView(R.id.load_error_ll)
    LinearLayout loadErrorLl;//加载失败
    @BindView(R.id.init_all_ll)
    LinearLayout initAllLl;//上两个
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;//无数据

    /**
     * Result code given to setResult when a layout is confirmed; it is 5009, not RESULT_OK, so the
     * caller must compare the returned resultCode against this same value.
     */
    private final int TAG_RESULT = 5009;

    private SelectHxListPresenter presenter;
    private HxRoomNumRvAdapter roomNumRvAdapter;
    /**
     * Room-count groups from getHouseModelCountList; the entry at roomNumSelPosition is the one
     * marked sel.
     */
    private List<HouseModelCountListData> list;
    private HxContentRvAdapter contentRvAdapter;
    /**
     * Layout rows shown in contentRv; cleared when a page-1 result arrives and appended to for
     * later pages.
     */
    private List<HxTypeHouseModelListData.ModelListBean> contentList;
    private int modelTypeId;
    /**
     * Server total for the current layout query, compared with contentList.size() to decide
     * whether more pages exist; while it is 0 the load-more state is left untouched.
     */
    private int totalCount;
    /**
     * Never reassigned here, so every layout query sends 0.
     */
    private int louDongId = 0;

    private String houseType;
    private int houseId;

    /**
     * 1-based page number; onLoadMoreRequested increments it and setStatusTv resets it to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Index of the selected group in list; starting at 0 means the first group is preselected when
     * the list arrives.
     */
    private int roomNumSelPosition = 0;

    /**
     * 0, 1 or 2 depending on which status text view was tapped last; because it starts at 0, a
     * first tap on statusIngTv does nothing.
     */
    private int isStatus = 0;
    private boolean isStatusOutCheck;
    /**
     * Numeric sale-status value taken from the selected soldouts entry and sent with every layout
     * query, load-more pages included.
     */
    private int soldOut;

    @BindView(R.id.status_recycler)
    RecyclerView recyclerStatus;
    @BindView(R.id.status_want_tv)
    TextView tvStatusWant;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_hx_list);
        ((TextView) findViewById(R.id.action_bar_title_tv)).setText("户型");
        ButterKnife.bind(this);
        presenter = new SelectHxListPresenter(this);
        initData();
        list = new ArrayList<>();
        roomNumRvAdapter = new HxRoomNumRvAdapter(list);
        roomNumRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Unset the old selection before marking the tapped one; moving from 0 to 2 unsets
                // item 0 and sets item 2.
                list.get(roomNumSelPosition).setSel(false);
                list.get(i).setSel(true);
                roomNumSelPosition = i;
                // The new group's type id becomes the filter for all following layout queries.
                modelTypeId = list.get(roomNumSelPosition).getModeTypeID();
                roomNumRvAdapter.notifyDataSetChanged();
                // Rebuilds the status list for the new group and reloads page 1 of layouts.
                setStatusTv();
            }
        });
        roomNumRv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        roomNumRv.setAdapter(roomNumRvAdapter);
        contentList = new ArrayList<>();
        contentRvAdapter = new HxContentRvAdapter(contentList);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                HxTypeHouseModelListData.ModelListBean bean = contentList.get(i);
                // The dialog title uses only the first element of the title format list, so that
                // list must be non-empty.
                String title = bean.getTitleFormat().get(0);
                new AlertDialog.Builder(SelectHxListActivity.this)
                        .setTitle("选择户型“" + title + "”")
                        .setMessage("是否选择该户型，确定后上传的样板间图将默认绑定到该户型下。")
                        .setPositiveButton("确定", (dialog, which) -> {
                            Intent intent = new Intent();
                            // putExtra only accepts the bean as a Parcelable or Serializable, so
                            // ModelListBean must be one of these.
                            intent.putExtra("bean", bean);
                            setResult(TAG_RESULT, intent);
                            finish();
                        })
                        .setNegativeButton("取消操作", null)
                        .show();
            }
        });
        // When contentRv scrolls to the end the adapter calls onLoadMoreRequested; loadMoreEnd,
        // loadMoreComplete or loadMoreFail in the callbacks tell it whether to offer another page.
        contentRvAdapter.setEnableLoadMore(true);
        contentRvAdapter.setOnLoadMoreListener(this, contentRv);
        contentRv.setAdapter(contentRvAdapter);

        // Only the room-count list is requested here; layouts need a modelTypeId, so they are
        // requested from getHouseModelCountListSuccess via setStatusTv.
        presenter.getHouseModelCountList(houseId, houseType);
        // Full-screen spinner stays up until the count list answers.
        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.VISIBLE);
        loadErrorLl.setVisibility(View.GONE);
    }

    private void initData() {
        // Defaults to 0 when the caller passes no house_id; house_type is null if absent.
        houseId = getIntent().getIntExtra("house_id", 0);
        houseType = getIntent().getStringExtra("house_type");
    }

    private void setStatusTv() {
        // Filters come from the selected group, so roomNumSelPosition must be a valid index into
        // list.
        final List<HouseModelCountListData.SoldoutsBean> soldouts = list.get(roomNumSelPosition).getSoldouts_New();


        // A new adapter is bound on every call and replaces the previous one in recyclerStatus.
        final HxSubmitTitleAdapter hxSubmitTitleAdapter = new HxSubmitTitleAdapter(soldouts);
        recyclerStatus.setLayoutManager(new LinearLayoutManager(this));
        hxSubmitTitleAdapter.bindToRecyclerView(recyclerStatus);
        hxSubmitTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Single selection: clear every flag, then set the tapped one.
                for (int j = 0; j < soldouts.size(); j++) {
                    soldouts.get(j).setSelect(false);
                }

                soldouts.get(i).setSelect(true);
                hxSubmitTitleAdapter.notifyDataSetChanged();
                // The entry's value string becomes the numeric soldOut filter; a non-numeric value
                // throws NumberFormatException.
                soldOut = Integer.parseInt(soldouts.get(i).getValue());
                pageIndex = 1;
                presenter.getTypeHouseModelList(pageIndex, pageSize, houseId, modelTypeId,
                        soldOut, houseType, louDongId, isMainForce);
            }
        });

        // Preselect the first status so a query can be made at once; with an empty soldouts list,
        // soldOut keeps its previous value.
        if (soldouts.size() >= 1) {
            for (int j = 0; j < soldouts.size(); j++) {
                soldouts.get(j).setSelect(false);
            }
            soldOut = Integer.parseInt(soldouts.get(0).getValue());
            soldouts.get(0).setSelect(true);
        }
        hxSubmitTitleAdapter.notifyDataSetChanged();

        // A new group starts from page 1, which makes getTypeHouseModelListSuccess drop the old
        // rows.
        pageIndex = 1;
        presenter.getTypeHouseModelList(pageIndex, pageSize, houseId, modelTypeId,
                soldOut, houseType, louDongId, isMainForce);


    }

    /**
     * Never reassigned here, so every layout query sends -1.
     */
    private int isMainForce = -1;

    @Override
    public void getHouseModelCountListSuccess(List<HouseModelCountListData> list) {
        // The overlay is hidden whether rows or the empty view follow.
        initAllLl.setVisibility(View.GONE);
        if (list != null && list.size() > 0) {
            emptyLl.setVisibility(View.GONE);
            // Results are appended to what the list already holds, not swapped in.
            this.list.addAll(list);

            // Keeps the selection index inside the list; with index 0 any non-empty result passes.
            if (this.list.size() > roomNumSelPosition) {
                this.list.get(roomNumSelPosition).setSel(true);
                modelTypeId = this.list.get(roomNumSelPosition).getModeTypeID();
                setStatusTv();
            }
            roomNumRvAdapter.notifyDataSetChanged();
        } else {
            // A null or empty result shows the empty view and requests no layouts.
            emptyLl.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getHouseModelCountListError(String message) {
        // Swap the spinner for the error panel with its retry button.
        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.GONE);
        loadErrorLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void getTypeHouseModelListSuccess(HxTypeHouseModelListData data) {
        // Page 1 means a new query, so old rows are dropped; later pages append.
        if (pageIndex == 1) {
            contentList.clear();
        }
        if (data != null) {
            totalCount = data.getTotalCount();
            if (data.getModelList() != null && data.getModelList().size() > 0) {
                contentList.addAll(data.getModelList());
            }
        }
        contentRvAdapter.notifyDataSetChanged();
        // With totalCount 25 and pageSize 10, after pages 1 and 2 the list holds 20, so
        // loadMoreComplete allows another request; after page 3 it holds 25 and loadMoreEnd stops
        // paging.
        if (totalCount > 0) {
            if (totalCount <= contentList.size()) {
                contentRvAdapter.loadMoreEnd();
            } else {
                contentRvAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getTypeHouseModelListError(String message) {
        // A failed page marks the footer as failed, unless the list already reached the total, in
        // which case paging is ended.
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (totalCount > 0) {
            if (totalCount <= contentList.size()) {
                contentRvAdapter.loadMoreEnd();
            } else {
                contentRvAdapter.loadMoreFail();
            }
        }
    }


    /**
     * Back, retry and the three status views; a status case rebuilds the filter list only when a
     * different status is tapped.
     */
    @OnClick({R.id.action_bar_back_iv, R.id.load_again_tv, R.id.status_ing_tv, R.id.status_out_tv,
            R.id.status_want_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_iv:
                finish();
                break;
            case R.id.load_again_tv:
                // Retry repeats the first count request and shows the spinner again.
                presenter.getHouseModelCountList(houseId, houseType);
                initAllLl.setVisibility(View.VISIBLE);
                loadingLl.setVisibility(View.VISIBLE);
                loadErrorLl.setVisibility(View.GONE);
                break;
            case R.id.status_ing_tv:
                if (isStatus != 0) {
                    isStatus = 0;
                    setStatusTv();
                }
                break;
            case R.id.status_out_tv:
                if (isStatus != 2) {
                    isStatus = 2;
                    setStatusTv();
                }
                break;
            case R.id.status_want_tv:
                if (isStatus != 1) {
                    isStatus = 1;
                    setStatusTv();
                }
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Next page of the current filter; the result is appended because pageIndex is no longer
        // 1.
        pageIndex++;
        presenter.getTypeHouseModelList(pageIndex, pageSize, houseId, modelTypeId,
                soldOut, houseType, louDongId, isMainForce);
    }
}
