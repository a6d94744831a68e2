/*
 * Lets the user search for a building project (楼盘) and pick one, either to bind it for the first
 * time or to replace the one already bound, as chosen by the action_type extra. Search results are
 * fetched page by page through ChangeBindHousePresenter into beanList, which the adapter shows and
 * the load-more listener extends. Tapping a row opens a confirmation dialog that posts a JSON body
 * through the presenter. The success callbacks open ChangeBindSuccessActivity and close this
 * screen, while the error callbacks only toast. The loading, error and retry panels share
 * pageIndex and totalCount with the paging logic.
 */
package pelvevio.zpchat.activity.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.BaseDialogActivity;
import pelvevio.zpchat.adapter.mine.SelectHouseListAdapter;
import pelvevio.zpchat.model.mine.BindHouseSearchData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.ChangeBindHousePresenter;
import pelvevio.zpchat.network.view.ChangeBindHouseView;
import pelvevio.zpchat.util.StringUtil;

public class SelectHouseListActivity extends BaseDialogActivity implements ChangeBindHouseView,
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Values of the action_type extra. The item click handler compares against them, and the
     * matching one is forwarded to ChangeBindSuccessActivity.
     */
    private static final String TAG_ADD = "add";    //未绑定楼盘
    private static final String TAG_CHANGE = "change";  //更换绑定

    private TextView actionBarTitleTv;
    /**
     * Overlay panels: initAllLl covers the list while the first page is loading or has failed, and
     * shows loadingLl or loadErrorLl inside it.
     */
    private LinearLayout loadingLl, loadErrorLl, initAllLl;
    private EditText searchEt;
    private RecyclerView contentRv;
    private ChangeBindHousePresenter presenter;

    /**
     * The adapter holds this same instance. It must therefore be created in initData before the
     * adapter is built, and afterwards only changed in place with clear and addAll.
     */
    private List<BindHouseSearchData.DataBean> beanList;

    private String actionType;  //操作类型
    /**
     * Read from the intent in getIntentData; it is -1 when the caller passed no house_id. It is
     * used only in the change request body.
     */
    private int oldHouseId;     //原楼盘ID
    private String oldHouseName;    //原楼盘名
    private String oldHouseType;    //原楼盘类型
    /**
     * Total result count the server reports for the query; it is compared with beanList.size() to
     * decide whether more pages remain.
     */
    private int totalCount;
    /**
     * 1-based number of the last requested page. A new search resets it to 1,
     * onLoadMoreRequested increments it and a failed load-more rolls it back.
     */
    private int pageIndex = 1, pageSize = 10;
    private int webId, userType;
    /**
     * kw is the keyword sent with the initial load, retries and load-more requests. The search
     * button and the keyboard's search action set it, so it stays null until a search.
     */
    private String contactsId, contactsKey, kw;

    private SelectHouseListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_hx_house_list);

        // Views are looked up first because everything below touches them. initData must run
        // before the adapter is created, since the adapter is given beanList.
        initView();
        getIntentData();
        presenter = new ChangeBindHousePresenter(this);

        actionType = getIntent().getStringExtra("action_type");

        initData();

        actionBarTitleTv.setText("绑定楼盘");

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action restarts paging at page 1, storing the current text
                // in kw.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    kw = searchEt.getText().toString().trim();
                    pageIndex = 1;
                    presenter.getSearchBindHouse(pageIndex, pageSize, kw);
                    return true;
                }
                return false;
            }
        });

        adapter = new SelectHouseListAdapter(beanList);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Which dialog opens depends on actionType; any value other than the two tags
                // makes a tap do nothing.
                if (actionType.equals(TAG_CHANGE)) {    //更换绑定楼盘
                    showChangeDialog(position);
                } else if (actionType.equals(TAG_ADD)) {    //未绑定楼盘
                    showAddDialog(position);
                }
            }
        });
        // The adapter shows this placeholder layout whenever beanList is empty.
        adapter.setEmptyView(R.layout.empty_view_null_tv, contentRv);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, contentRv);
        contentRv.setAdapter(adapter);

        // Requests the first page with kw still null. The overlay shows the loading panel until a
        // callback hides it or swaps in the error panel.
        presenter.getSearchBindHouse(pageIndex, pageSize, kw);
        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.VISIBLE);
        loadErrorLl.setVisibility(View.GONE);

    }

    private void showAddDialog(int position) {
        // position indexes beanList directly, because the adapter displays that list row for row.
        final BindHouseSearchData.DataBean dataBean = beanList.get(position);
        // The message is HTML so that Html.fromHtml renders the house name in the accent colour.
        String message = "是否确定绑定楼盘<font color='#6069F4'>“" + dataBean.getHouseName() + "‘</font>，确定后审核通过即可完成绑定";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("确认添加楼盘")
                .setMessage(Html.fromHtml(message))
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        try {
                            // Body for a new binding, e.g. {"HouseId":12,"HouseType":"…"}. The
                            // house name is passed separately so the success callback can forward
                            // it.
                            JSONObject object = new JSONObject();
                            object.put("HouseId", dataBean.getHouseId());
                            object.put("HouseType", dataBean.getHouseType());

                            presenter.postAddNewHouse(object.toString(), dataBean.getHouseName());

                            // The posting dialog appears once the request is issued, and every add
                            // or change callback below dismisses it.
                            showPostingDialog();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                })
                .show();
    }

    private void showChangeDialog(final int position) {
        final BindHouseSearchData.DataBean dataBean = beanList.get(position);
        String message = "是否确定从已绑定楼盘<font color='#FF0000'>“" + oldHouseName + "‘</font>更换为<font color='#FF0000'>“"
                + dataBean.getHouseName() + "‘</font>，确定后审核通过即可完成更换";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("确认更换绑定")
                .setMessage(Html.fromHtml(message))
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        try {
                            // The change body carries the old binding from the intent and the
                            // chosen new one: four keys in all.
                            JSONObject object = new JSONObject();
                            object.put("oldHouseId", oldHouseId);
                            object.put("oldHouseType", oldHouseType);
                            object.put("HouseId", dataBean.getHouseId());
                            object.put("HouseType", dataBean.getHouseType());

                            presenter.postChangeBindHouse(object.toString(), oldHouseName, dataBean.getHouseName());

                            showPostingDialog();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                })
                .show();
    }

    private void getIntentData() {
        // These describe the binding being replaced and matter only in the change flow.
        oldHouseId = getIntent().getIntExtra("house_id", -1);
        oldHouseType = getIntent().getStringExtra("house_type");
        oldHouseName = getIntent().getStringExtra("house_name");
    }

    private void initView() {
        actionBarTitleTv = findViewById(R.id.action_bar_title_tv);
        loadingLl = findViewById(R.id.loading_ll);
        loadErrorLl = findViewById(R.id.load_error_ll);
        initAllLl = findViewById(R.id.init_all_ll);
        searchEt = findViewById(R.id.search_et);
        contentRv = findViewById(R.id.content_rv);

        // All three clickable views share this activity's onClick, which dispatches on the view
        // id.
        findViewById(R.id.load_again_tv).setOnClickListener(this);
        findViewById(R.id.action_bar_back_iv).setOnClickListener(this);
        findViewById(R.id.action_search_tv).setOnClickListener(this);
    }

    private void initData() {
        beanList = new ArrayList<>();
        contactsId = getIntent().getStringExtra("id");
        contactsKey = getIntent().getStringExtra("key");
    }

    @Override
    public void getHouseCardSuccess(Response<BindHouseSearchData> response) {
        // Any successful response removes the overlay, even when it returned no rows.
        initAllLl.setVisibility(View.GONE);
        // Page 1 replaces the list and later pages append to it.
        if (pageIndex == 1) {
            beanList.clear();
        }

        if (response != null && response.getContent() != null) {
            // totalCount is updated only when the page has rows, so an empty page keeps the
            // previous value.
            if (response.getContent() != null && response.getContent().getData().size() > 0) {
                totalCount = response.getContent().getTotalItemCount();
                beanList.addAll(response.getContent().getData());
            }
        }
        adapter.notifyDataSetChanged();

        // Example: with totalCount 25 and pageSize 10, the list holds 10 and then 20 rows, so
        // loadMoreComplete allows another page; at 25 rows loadMoreEnd stops paging. When
        // totalCount is 0, neither is called.
        if (totalCount > 0) {
            if (totalCount <= beanList.size()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }

    }

    @Override
    public void getHouseCardError(String errorMessage) {
        // A failure on page 1 shows the error panel with its retry button. On later pages the
        // adapter's load-more footer reports the outcome instead.
        if (pageIndex == 1) {
            initAllLl.setVisibility(View.VISIBLE);
            loadingLl.setVisibility(View.GONE);
            loadErrorLl.setVisibility(View.VISIBLE);
        } else {
            if (totalCount > 0) {
                if (totalCount <= beanList.size()) {
                    adapter.loadMoreEnd();
                } else {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }
        }
    }

    @Override
    public void postChangeBindHouseSuccess(Response response, String oldHouseName, String newHouseName) {
        dismissPostingDialog();
        Intent intent = new Intent(this, ChangeBindSuccessActivity.class);
        intent.putExtra("old_house_name", oldHouseName);
        intent.putExtra("new_house_name", newHouseName);
        intent.putExtra("action_type", TAG_CHANGE);
        startActivity(intent);
        finish();
    }

    @Override
    public void postChangeBindHouseError(String errorMessage) {
        dismissPostingDialog();
        toastLong(errorMessage);
    }

    @Override
    public void postAddNewHouseSuccess(Response response, String newHouseName) {
        dismissPostingDialog();
        Intent intent = new Intent(this, ChangeBindSuccessActivity.class);
        intent.putExtra("new_house_name", newHouseName);
        intent.putExtra("action_type", TAG_ADD);
        startActivity(intent);
        finish();
    }

    @Override
    public void postAddNewHouseError(String errorMessage) {
        dismissPostingDialog();
        toastLong(errorMessage);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before requesting it, so pageIndex names the last page asked for
        // unless that request failed.
        pageIndex++;
        presenter.getSearchBindHouse(pageIndex, pageSize, kw);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_bar_back_iv:
                finish();
                break;
            case R.id.load_again_tv:
                // Retry requests the current pageIndex again with kw and shows the loading panel
                // again.
                presenter.getSearchBindHouse(pageIndex, pageSize, kw);
                initAllLl.setVisibility(View.VISIBLE);
                loadingLl.setVisibility(View.VISIBLE);
                loadErrorLl.setVisibility(View.GONE);
                break;
            case R.id.action_search_tv:
                // A blank box is ignored. Otherwise the text becomes kw and paging restarts at
                // page 1.
                if (StringUtil.isNotEmpty(searchEt.getText().toString().trim())) {
                    kw = searchEt.getText().toString().trim();
                    pageIndex = 1;
                    presenter.getSearchBindHouse(pageIndex, pageSize, kw);
                }
                break;
        }
    }
}
