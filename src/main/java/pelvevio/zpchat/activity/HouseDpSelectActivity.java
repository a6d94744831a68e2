/*
 * Lets the user pick a property from a paged, searchable list and sends it back to the caller.
 * onCreate wires the views, creates the presenter and asks for page 1 with no keyword. A keyboard
 * search or the search button starts again at page 1 with the trimmed text, and scrolling to the
 * end asks for the next page. The presenter answers through getHouseCardSuccess or
 * getHouseCardError. Both read pageIndex, totalCount and beanList to decide whether to replace or
 * append results and whether more pages remain. Tapping an item asks for confirmation, then
 * returns the property's details with result code 2 and closes.
 */
package pelvevio.zpchat.activity;

import android.content.Intent;
import android.os.Bundle;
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

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.adapter.mine.SelectHouseListAdapter;
import pelvevio.zpchat.model.mine.BindHouseSearchData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.HouseDpSelectPresenter;
import pelvevio.zpchat.network.view.HouseDpSelectView;

/**
 * 绑定楼盘
 */
public class HouseDpSelectActivity extends BaseDialogActivity implements HouseDpSelectView, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Created after initView and before any request, because its replies update the views found
     * there.
     */
    private HouseDpSelectPresenter presenter; //P层

    //使用字段
    private TextView actionBarTitleTv;
    private LinearLayout loadingLl; //加载数据布局
    private LinearLayout loadErrorLl; //加载失败布局
    private LinearLayout initAllLl; //初始加载布局
    private EditText searchEt; //搜索控件
    private RecyclerView contentRv;

    /**
     * Stays null until the first search, so the first request in onCreate is sent with a null
     * keyword.
     */
    private String kw; //搜索关键字

    //使用数据
    private List<BindHouseSearchData.DataBean> beanList;
    private SelectHouseListAdapter adapter;
    /**
     * Starts at 1. A reply for page 1 replaces the list, and a reply for any later page is
     * appended to it.
     */
    private int pageIndex = 1; //当前页码
    private int pageSize = 10; //每页加载的条数
    /**
     * Holds the server's total item count. It is compared with beanList.size() to tell whether
     * more pages exist: with a total of 23 and 20 items loaded, one more page remains.
     */
    private int totalCount; //总加载条数
    private String contactsId;
    private String contactsKey;
    private int userType;
    private int webId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_dp_select);

        initView();
        presenter = new HouseDpSelectPresenter(this);
        initData();

        actionBarTitleTv.setText("选择楼盘");
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { //软键盘点击搜索
                    // A search from the keyboard starts again at page 1, so its reply clears the
                    // old results.
                    pageIndex = 1;
                    kw = searchEt.getText().toString().trim();
                    presenter.getSearchBindHouse(pageIndex , pageSize , kw);
                    // Returning true consumes the search action so the keyboard does not handle it
                    // further.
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
                // position indexes beanList directly because the adapter shows this same list.
                final BindHouseSearchData.DataBean bean = beanList.get(position);
                new AlertDialog.Builder(HouseDpSelectActivity.this)
                        .setMessage("确定选择" + bean.getHouseName() + "这个楼盘")
                        .setPositiveButton("确定" , (dialog , which) -> {
                                Intent intent = new Intent();
                                // The id and the price are turned into strings with + "", so every
                                // extra in the result is a String.
                                intent.putExtra("house_id" , bean.getHouseId() + "");
                                intent.putExtra("house_type" , bean.getHouseTypeName());
                                intent.putExtra("house_price" , bean.getPriceInfo() + "");
                                intent.putExtra("house_address" , bean.getHouseAddress());
                                intent.putExtra("house_name" , bean.getHouseName());
                                intent.putExtra("house_logo" , bean.getLogo());
                                // Result code 2 is used instead of RESULT_OK, so the caller must
                                // check for 2.
                                setResult(2 , intent);
                                ZPApplication.getHandler().postDelayed(HouseDpSelectActivity.this::finish , 100);
                        }).setNegativeButton("取消操作" , null).create().show();
            }
        });
        // The empty view appears whenever the list is empty after a reply, including a search with
        // no matches.
        adapter.setEmptyView(R.layout.empty_view_null_tv , contentRv);
        adapter.setEnableLoadMore(true);
        // Scrolling contentRv to the end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this , contentRv);
        contentRv.setAdapter(adapter);

        presenter.getSearchBindHouse(pageIndex , pageSize , kw);

        // The full-screen loading layer stays up until the first reply: success hides it, and an
        // error on page 1 switches it to the error layout.
        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.VISIBLE);
        loadErrorLl.setVisibility(View.GONE);

        findViewById(R.id.action_search_tv).setOnClickListener(this);
    }

    private void initView() {
        actionBarTitleTv = findViewById(R.id.action_bar_title_tv);
        loadingLl = findViewById(R.id.loading_ll);
        loadErrorLl = findViewById(R.id.load_error_ll);
        initAllLl = findViewById(R.id.init_all_ll);

        searchEt = findViewById(R.id.search_et);
        contentRv = findViewById(R.id.content_rv);
        findViewById(R.id.load_again_tv).setOnClickListener(this); //再次加载
        findViewById(R.id.action_bar_back_iv).setOnClickListener(this); //返回
    }

    private void initData() {
        beanList = new ArrayList<>();
        contactsId = getIntent().getStringExtra("id");
        contactsKey = getIntent().getStringExtra("key");
    }

    @Override
    public void getHouseCardSuccess(Response<BindHouseSearchData> response) {
        initAllLl.setVisibility(View.GONE);

        // A page-1 reply belongs to a new query, so earlier results are dropped before the new
        // ones are added.
        if(pageIndex == 1) {
            beanList.clear();
            totalCount = 0;
        }
        if(response != null && response.getContent() != null) {
            if(response.getContent() != null && response.getContent().getData().size() > 0) {
                // totalCount changes only when the page holds items; an empty later page leaves the
                // previous value.
                totalCount = response.getContent().getTotalItemCount();

                beanList.addAll(response.getContent().getData());
            }
        }
        adapter.notifyDataSetChanged();

        // With a total of 0 neither load-more state is set. With a total of 23, a size of 20 after
        // page 2 gives loadMoreComplete, and a size of 23 after page 3 gives loadMoreEnd.
        if(totalCount > 0) {
            if(totalCount <= beanList.size()) { //数据全部加载完毕
                adapter.loadMoreEnd();
            }else { //成功获取更多数据
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getHouseCardError(String msg) {
        // If the first page fails, the error layout replaces the loading layout, and load_again_tv
        // retries the request.
        if(pageIndex == 1) {
            initAllLl.setVisibility(View.VISIBLE);
            loadingLl.setVisibility(View.GONE);
            loadErrorLl.setVisibility(View.VISIBLE);
        }else {
            // If a later page fails, the list already shown stays. The footer shows a failure, or
            // it shows the end if every item was already loaded.
            pageIndex--;
            if(totalCount > 0) {
                if(totalCount <= beanList.size()) { //数据全部加载完毕
                    adapter.loadMoreEnd();
                }else { //加载更多失败
                    adapter.loadMoreFail();
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // pageIndex is advanced before the request, so after pages 1 and 2 the next call asks for
        // page 3.
        pageIndex++;
        presenter.getSearchBindHouse(pageIndex , pageSize , kw);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_search_tv: { //点击搜索
                kw = searchEt.getText().toString().trim();
                // The assignment inside the call resets pageIndex to 1 before the request is sent,
                // so the reply replaces the list.
                presenter.getSearchBindHouse(pageIndex = 1, pageSize, kw);
            }break;
            case R.id.load_again_tv: { //再次加载
                // Retries with the current page and keyword, then shows the loading layer again
                // over the error layout.
                presenter.getSearchBindHouse(pageIndex, pageSize, kw);

                initAllLl.setVisibility(View.VISIBLE);
                loadingLl.setVisibility(View.VISIBLE);
                loadErrorLl.setVisibility(View.GONE);
            }break;
            case R.id.action_bar_back_iv: { //返回
                finish();
            }break;
        }
    }
}
