/*
 * Shows a paged list of question entries of one type, fetched through a presenter and filtered by
 * the text in the host activity's search field. onCreate creates the presenter and reads the type
 * id from the arguments. onCreateView binds the views, attaches the search watcher and the
 * adapter, and asks for the first page. The presenter answers through the success and error
 * callbacks, which use the shared pageIndex to decide whether to replace or append and whether
 * more pages remain. Refresh, search, load-more and the retry button all send the same request and
 * differ only in how they set pageIndex first.
 */
package pelvevio.zpchat.fragment.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.hlw.HlwDetailActivity;
import pelvevio.zpchat.activity.hlw.HlwListActivity;
import pelvevio.zpchat.adapter.hlw.HlwListRvAdapter;
import pelvevio.zpchat.model.hlw.HlwListData;
import pelvevio.zpchat.model.hlw.HlwTypeBean;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.hlw.HlwListPresenter;
import pelvevio.zpchat.network.view.hlw.HlwListView;

public class HlwListFragment extends Fragment implements HlwListView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.hlw_list_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.hlw_list_rv)
    RecyclerView recyclerView;
    @BindView(R.id.loading_ll)
    LinearLayout loadingLl;
    @BindView(R.id.load_error_ll)
    LinearLayout loadErrorLl;
    @BindView(R.id.init_all_ll)
    LinearLayout initAllLl;
    Unbinder unbinder;

    private HlwListPresenter presenter;
    private HlwListActivity activity;
    private HlwListRvAdapter adapter;
    private List<HlwListData.ModelListBean> beanList;

    private String keyword = "";
    private int typeId;
    private int depth = 1;
    private int newHouseId ;
    /**
     * Page of the latest request, counted from 1; the callbacks compare it with 1 to choose
     * replace or append.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Total from the latest non-empty page; while it is 0, load-more is never ended.
     */
    private int totalSize;
    private TextWatcher searchWatcher;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new HlwListPresenter(this);
        // The host must be an HlwListActivity, or this cast throws; its searchEt supplies the
        // filter text for every request.
        activity = (HlwListActivity)getActivity();
        initData();
    }

    private void initData(){
        Bundle bundle = getArguments();
        if(bundle != null){
            // With no "type_id" argument, getInt gives 0.
            typeId = bundle.getInt("type_id");
        }
        // Created once here, not per view, so the list and its contents outlive view recreation
        // and each new adapter wraps the same list.
        beanList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hlw_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        refreshLayout.setOnRefreshListener(this);

        // The watcher on the activity's field outlives the view, so a search made while this
        // page's view is gone still restarts it at page 1. A new view replaces it, and onDestroy
        // removes it, so only one is attached at a time.
        if (searchWatcher != null) {
            activity.searchEt.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                keyword = editable.toString();
                pageIndex = 1;
                // Reads the field itself rather than the editable, which hold the same text, so
                // every request path filters the same way.
                presenter.getHlwQuestionList( activity.searchEt.getText().toString(),
                        ZPApplication.websiteId,
                        typeId,
                        depth,
                        newHouseId,
                        pageIndex,
                        pageSize);
            }
        };
        activity.searchEt.addTextChangedListener(searchWatcher);

        adapter = new HlwListRvAdapter(beanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setEmptyView(R.layout.rv_empty_view, recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(view.getContext(), HlwDetailActivity.class);
                // position indexes beanList directly, which holds because the adapter wraps this
                // same list.
                intent.putExtra("qid", beanList.get(position).getQuestionID());
                intent.putExtra("website_id", ZPApplication.websiteId);
                startActivity(intent);
            }
        });
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);

        presenter.getHlwQuestionList(activity.searchEt.getText().toString(), ZPApplication.websiteId, typeId, depth, newHouseId, pageIndex, pageSize);

        // The loading panel covers the list until a success or error callback replaces it.
        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.VISIBLE);
        loadErrorLl.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why the callbacks check them before use.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activity's search field outlives this fragment, so without removal it would keep
        // sending requests for a destroyed page.
        activity.searchEt.removeTextChangedListener(searchWatcher);
    }

    @Override
    public void getHlwQuestionTypeSuccess(Response<List<HlwTypeBean>> response) {

    }

    @Override
    public void getHlwQuestionTypeError(String message) {

    }

    @Override
    public void getHlwQuestionListSuccess(Response<HlwListData> response) {
        if(refreshLayout != null) refreshLayout.setRefreshing(false);
        if(initAllLl != null) initAllLl.setVisibility(View.GONE);
        // Page 1 replaces the list, which covers refresh and new searches (a search with no result
        // empties it), and later pages append.
        if(pageIndex == 1){
            beanList.clear();
            // Notified right away so an emptied list shows even when the response has no items.
            adapter.notifyDataSetChanged();
        }
        // An empty or null later page changes nothing, so the load-more state stays as it was.
        if(response.getContent().getModelList() != null && response.getContent().getModelList().size() >0 ){
            totalSize = response.getContent().getTotalCount();
            beanList.addAll(response.getContent().getModelList());
            // Example with pageSize 10 and total 25: pages 1 and 2 bring 20 items and call
            // loadMoreComplete; page 3 brings 5, reaching 25, and calls loadMoreEnd.
            if(totalSize>0 && beanList.size() >= totalSize) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getHlwQuestionListError(String message) {
        // A failed later page is rolled back so the retry asks for it again.
        if(pageIndex > 1) pageIndex--;
        // Like the success path, the views are checked because a late error can arrive after
        // onDestroyView has unbound them.
        if(refreshLayout == null) return;
        refreshLayout.setRefreshing(false);
        // With items on screen, a failure shows the adapter's retry footer unless every item is
        // already loaded; with none, the full error panel appears.
        if(beanList.size() > 0) {
            if (totalSize > 0 && beanList.size() >= totalSize) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreFail();
            }
        }else {
            initAllLl.setVisibility(View.VISIBLE);
            loadingLl.setVisibility(View.GONE);
            loadErrorLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // Reset so the success callback clears and replaces the list instead of appending.
        pageIndex = 1;
        presenter.getHlwQuestionList( activity.searchEt.getText().toString(),
                ZPApplication.websiteId,
                typeId,
                depth,
                newHouseId,
                pageIndex,
                pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // pageIndex is incremented before the request and is rolled back on failure, so a
        // retry asks for the same page again.
        pageIndex++;
        presenter.getHlwQuestionList( activity.searchEt.getText().toString(),
                ZPApplication.websiteId,
                typeId,
                depth,
                newHouseId,
                pageIndex,
                pageSize);
    }

    @OnClick(R.id.load_again_tv)
    public void onViewClicked() {
        // Repeats the request with the current pageIndex.
        presenter.getHlwQuestionList( activity.searchEt.getText().toString(),
                ZPApplication.websiteId,
                typeId,
                depth,
                newHouseId,
                pageIndex,
                pageSize);
        // The error panel gives way to the loading panel until a callback answers.
        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.VISIBLE);
        loadErrorLl.setVisibility(View.GONE);
    }
}
