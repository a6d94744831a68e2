/*
 * Shows a searchable, paged two-column grid of houses fetched through BindHousePresenter, and
 * opens a tapped item's link in WebActivity. onCreate wires the search action, the adapter and the
 * load-more listener, then requests page 1. The presenter answers through getBindHouseSuccess or
 * getBindHouseError. pageIndex, beanList and totalCount are shared by these callbacks: page 1
 * replaces the list, later pages append to it, and comparing totalCount with the list size decides
 * whether load-more ends or stays open. The initAllLl overlay, with its loading and error panels,
 * is shown until the first page answers.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.chatroom.WebActivity;
import pelvevio.zpchat.adapter.send.BindHouseRvAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.model.BindHouseData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.BindHousePresenter;
import pelvevio.zpchat.network.view.BindHouseView;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;

public class BindHouseActivity extends BaseActivity implements BindHouseView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.action_bar_title_tv)
    TextView actionBarTitleTv;
    @BindView(R.id.loading_ll)
    LinearLayout loadingLl;
    @BindView(R.id.load_error_ll)
    LinearLayout loadErrorLl;
    @BindView(R.id.init_all_ll)
    LinearLayout initAllLl;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    /**
     * 1-based page number sent with each request. A search resets it to 1 and load-more raises it
     * by one. A load-more failure lowers it again only while items remain.
     */
    private int pageIndex = 1;
    /**
     * Items per request. With 10 per page and a totalCount of 25, page 3 brings the list to 25 and
     * load-more ends.
     */
    private int pageSize = 10;

    /**
     * Passed to the adapter when the adapter is built. The callbacks change this list in place and
     * then call notifyDataSetChanged, rather than assigning a new list.
     */
    private List<BindHouseData.ModelListBean> beanList;
    private BindHouseRvAdapter adapter;
    /**
     * Server-reported total, taken only from a non-empty page. While it is 0, neither loadMoreEnd
     * nor loadMoreComplete is called.
     */
    private int totalCount;

    private BindHousePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_house);
        ButterKnife.bind(this);

        presenter = new BindHousePresenter(this);

        beanList = new ArrayList<>();
        actionBarTitleTv.setText("主营楼盘");

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new query. Returning false for any
                // other action leaves that action to default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Resetting to page 1 makes the success callback clear the old results
                        // before adding the new ones.
                        pageIndex = 1;
                        presenter.getBindHouses(pageIndex, pageSize, searchEt.getText().toString());
                        return true;
                    default:
                        return false;
                }
            }
        });

        adapter = new BindHouseRvAdapter(beanList);
        contentRv.setLayoutManager(new GridLayoutManager(BindHouseActivity.this, 2));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes beanList directly, because the adapter displays that list. An
                // item without a link only shows a toast.
                if (StringUtil.isEmpty(beanList.get(position).getLinkurl())) {
                    ToastUtil.showShort(view.getContext(),"没有获取到链接");
                } else {
                    Intent intent = new Intent(view.getContext(), WebActivity.class);
                    intent.putExtra("url", beanList.get(position).getLinkurl());
                    startActivity(intent);
                }
            }
        });

        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, contentRv);
        adapter.setEmptyView(R.layout.empty_view_null_tv);
        contentRv.setAdapter(adapter);

        // The first request uses whatever text the search box holds at creation. The loading panel
        // stays up until one of the callbacks changes it.
        presenter.getBindHouses(pageIndex, pageSize, searchEt.getText().toString());

        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.VISIBLE);
        loadErrorLl.setVisibility(View.GONE);
    }

    @OnClick({R.id.action_bar_back_iv, R.id.load_again_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_iv:
                finish();
                break;
            case R.id.load_again_tv:
                // This retries the page that failed. Only a page-1 failure shows this panel, so it
                // re-requests that same page.
                presenter.getBindHouses(pageIndex, pageSize, searchEt.getText().toString());

                initAllLl.setVisibility(View.VISIBLE);
                loadingLl.setVisibility(View.VISIBLE);
                loadErrorLl.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void getBindHouseSuccess(Response<BindHouseData> response) {
        // Any success hides the overlay, even for a page with no items. An empty page 1 leaves the
        // list empty, so the adapter's empty view is what remains.
        initAllLl.setVisibility(View.GONE);

        // A page-1 answer, whether from the first load, a search or a retry, replaces the list
        // rather than appending to it.
        if (pageIndex == 1) {
            beanList.clear();
        }

        // An empty or missing model list leaves both the list and the previous totalCount
        // unchanged.
        if (response.getContent() != null
                && response.getContent().getModelList() != null
                && response.getContent().getModelList().size() > 0) {
            totalCount = response.getContent().getTotalCount();
            beanList.addAll(response.getContent().getModelList());
        }

        adapter.notifyDataSetChanged();

        // Example: totalCount 25 and 10 per page. After page 2 the list holds 20, so
        // loadMoreComplete lets the next scroll ask for page 3. After page 3 it holds 25, so
        // loadMoreEnd stops further requests.
        if (totalCount > 0) {
            if (totalCount <= beanList.size()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getBindHouseError(String errorMsg) {
        // A failed page 1 has nothing to show, so the overlay switches from the loading panel to
        // the error panel with its retry button.
        if (pageIndex == 1) {
            initAllLl.setVisibility(View.VISIBLE);
            loadingLl.setVisibility(View.GONE);
            loadErrorLl.setVisibility(View.VISIBLE);
        }else{
            // For a later page, the index is stepped back only while items remain, so the retry
            // offered by loadMoreFail asks for the same page. If the list already holds totalCount
            // items, loading just ends.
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
    public void onLoadMoreRequested() {
        // The page number goes up before the request and is reverted on a load-more failure, so
        // a retry asks for the same page again.
        pageIndex++;
        presenter.getBindHouses(pageIndex,pageSize,searchEt.getText().toString());
    }
}
