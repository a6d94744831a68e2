/*
 * Lists houses page by page, optionally filtered by a keyword, so the user can pick one. The
 * chosen house's id and type, plus the contact id and key from this screen's own intent, go on to
 * SendHxHxListActivity, and then this screen closes. Requests go through SendHousePresenter, which
 * answers through getHouseCardSuccess or getHouseCardError. pageIndex, kw and totalCount are
 * shared by the two search paths, the retry button and the adapter's load-more callback, so every
 * request repeats whatever keyword was last set. A pageIndex of 1 rebuilds the list; higher pages
 * are appended to it.
 */
package pelvevio.zpchat.activity.send;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.adapter.send.SendHxHouseListRvAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.model.HouseCardData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.SendHousePresenter;
import pelvevio.zpchat.network.view.SendHouseView;
import pelvevio.zpchat.util.StringUtil;

public class SendHxHouseListActivity extends BaseActivity implements SendHouseView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.action_bar_title_tv)
    TextView actionBarTitleTv;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.loading_ll)
    LinearLayout loadingLl;
    @BindView(R.id.load_error_ll)
    LinearLayout loadErrorLl;
    @BindView(R.id.init_all_ll)
    LinearLayout initAllLl;

    private SendHousePresenter presenter;
    /**
     * One-based page number. Every new search resets it to 1, and only onLoadMoreRequested raises
     * it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int webId = ZPApplication.websiteId; //站点
    private int userType;
    /**
     * Stays null until a search is made. It is passed unchanged to every later request, so paging
     * and retry keep the current filter.
     */
    private String kw; // 搜索
    /**
     * Total reported by the last non-empty response; an empty page leaves the previous value in
     * place.
     */
    private int totalCount;
    private SendHxHouseListRvAdapter adapter;
    /**
     * The adapter is given this same list, so changing it and then calling notifyDataSetChanged is
     * how the rows are refreshed.
     */
    private List<HouseCardData.ModelListBean> beanList;

    private String contactsId;
    private String contactsKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_hx_house_list);
        ButterKnife.bind(this);
        presenter = new SendHousePresenter(this);
        // Must run before the adapter is built below, because beanList is created here and handed
        // to the adapter.
        initData();
        actionBarTitleTv.setText("发送户型");

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Unlike the search button, this path accepts blank text, so it can clear the
                // filter by setting kw to an empty string. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageIndex = 1;
                    kw = searchEt.getText().toString().trim();
                    presenter.getHouseCard(pageIndex, pageSize, webId, userType, kw);
                    return true;
                }
                return false;
            }
        });

        adapter = new SendHxHouseListRvAdapter(beanList);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes beanList directly because the adapter wraps that same list.
                // finish() follows so this screen is gone once the next one opens.
                Intent intent = new Intent(view.getContext(),SendHxHxListActivity.class);
                intent.putExtra("house_id",beanList.get(position).getHouseid());
                intent.putExtra("house_type",beanList.get(position).getHousetype());
                intent.putExtra("contacts_id",contactsId);
                intent.putExtra("contacts_key",contactsKey);
                startActivity(intent);
                finish();
            }
        });
        // Shown by the adapter whenever beanList is empty after a refresh.
        adapter.setEmptyView(R.layout.empty_view_null_tv, contentRv);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, contentRv);
        contentRv.setAdapter(adapter);

        // First load uses page 1 and a null keyword. The full-screen overlay shows its loading
        // state until a callback hides it or swaps it for the error view.
        presenter.getHouseCard(pageIndex, pageSize, webId, userType, kw);
        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.VISIBLE);
        loadErrorLl.setVisibility(View.GONE);
    }

    private void initData(){
        beanList = new ArrayList<>();
        contactsId = getIntent().getStringExtra("id");
        contactsKey = getIntent().getStringExtra("key");
    }

    @OnClick({R.id.action_bar_back_iv, R.id.load_again_tv, R.id.action_search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_iv:
                finish();
                break;
            case R.id.load_again_tv:
                // Retry repeats the request for the current pageIndex and kw.
                presenter.getHouseCard(pageIndex, pageSize, webId, userType, kw);
                initAllLl.setVisibility(View.VISIBLE);
                loadingLl.setVisibility(View.VISIBLE);
                loadErrorLl.setVisibility(View.GONE);
                break;
            case R.id.action_search_tv:
                // Blank input is ignored here, so this button can never clear the keyword; only
                // the keyboard search action can.
                if (StringUtil.isNotEmpty(searchEt.getText().toString().trim())) {
                    kw = searchEt.getText().toString().trim();
                    pageIndex = 1;
                    presenter.getHouseCard(pageIndex, pageSize, webId, userType, kw);
                }
                break;
        }
    }

    @Override
    public void getHouseCardSuccess(Response<HouseCardData> response) {
        // Any success hides the overlay, even when the response carries no rows.
        initAllLl.setVisibility(View.GONE);
        // Page 1 replaces the list; later pages are appended.
        if (pageIndex == 1) {
            beanList.clear();
        }
        if (response != null && response.getContent() != null && response.getContent().getModelList() != null && response.getContent().getModelList().size() > 0){
            totalCount = response.getContent().getTotalCount();
            beanList.addAll(response.getContent().getModelList());
        }
        adapter.notifyDataSetChanged();
        // Example with a total of 25 and page size 10: after page 1 (10 rows), 25 > 10 so loading
        // stays enabled; after page 3 (25 rows) loadMoreEnd stops it. If totalCount is still 0,
        // the footer is left untouched.
        if (totalCount > 0) {
            if (totalCount > beanList.size()) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void getHouseCardError(String errorMessage) {
        // A failure on the first page swaps the overlay to its error view with the retry button;
        // failures on later pages are shown in the adapter's load-more footer instead.
        if (pageIndex == 1){
            initAllLl.setVisibility(View.VISIBLE);
            loadingLl.setVisibility(View.GONE);
            loadErrorLl.setVisibility(View.VISIBLE);
        }else if (totalCount > 0) {
            if (totalCount > beanList.size()) {
                pageIndex -= 1;
                adapter.loadMoreFail();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, so the success callback sees a value above 1 and appends.
        pageIndex += 1;
        presenter.getHouseCard(pageIndex, pageSize, webId, userType, kw);
    }
}
