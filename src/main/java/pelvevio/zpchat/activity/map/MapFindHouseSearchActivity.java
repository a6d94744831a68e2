/*
 * Runs a keyword search whose request and result shape depend on the chosen type. New houses go
 * through getNewSearchHouseList with paging arguments; second-hand and rent go through
 * getZpbSearchHouseList with the website id. Hot items and hits are all turned into
 * MapSearchContentInfo, so one adapter class and one click listener serve both the hot list and
 * the results. A click posts the chosen item and closes the screen. type is shared state, read
 * when requests are sent and when zpb beans are converted. History lives in DbHelper and is
 * reloaded after each change, and showResults swaps between the default panel and the result list.
 */
package pelvevio.zpchat.activity.map;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.adapter.SearchHistoryRvAdapter;
import pelvevio.zpchat.adapter.map.MapSearchContentRvAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.dao.DbHelper;
import pelvevio.zpchat.event.MapSearchEvent;
import pelvevio.zpchat.model.map.MapFindHouseBean;
import pelvevio.zpchat.model.map.MapFindHouseOptionData;
import pelvevio.zpchat.model.map.MapSearchContentInfo;
import pelvevio.zpchat.model.map.MapSearchNewHouseListData;
import pelvevio.zpchat.model.map.SearchHouseListZpbBean;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.map.MapFindHouseSearchPresenter;
import pelvevio.zpchat.network.view.map.MapFindHouseSearchView;
import pelvevio.zpchat.util.KeyboardUtil;
import pelvevio.zpchat.util.ToastUtil;

/**
 * 地图找房搜索：按新房/二手房/租房搜楼盘或小区，显示搜索历史和热门；选中一项后发
 * MapSearchEvent，MapFindHouseActivity 切到对应页并把地图移到该处。
 */
public class MapFindHouseSearchActivity extends BaseActivity implements MapFindHouseSearchView, View.OnClickListener {

    private EditText searchEt;
    private TextView typeNewTv;
    private TextView typeOldTv;
    private TextView typeRentTv;
    private View defaultSv;
    private View historyLl;
    private RecyclerView contentRv;

    private MapFindHouseSearchPresenter presenter;
    private SearchHistoryRvAdapter historyAdapter;
    private MapSearchContentRvAdapter hotAdapter;
    private MapSearchContentRvAdapter contentAdapter;
    /**
     * Backing lists given to their adapters once; they are cleared and refilled in place and never
     * replaced.
     */
    private List<String> historyList = new ArrayList<>();
    private List<MapSearchContentInfo> hotList = new ArrayList<>();
    private List<MapSearchContentInfo> contentList = new ArrayList<>();

    /**
     * One of MapSearchEvent.TYPE_*; new houses first, as the map screen's first page.
     */
    private int type = MapSearchEvent.TYPE_NEW;
    /**
     * Used only by the new-house search, which always asks for page 1, so only the first 20 are
     * requested.
     */
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_find_house_search);
        presenter = new MapFindHouseSearchPresenter(this);
        initViews();
        loadHistory();
        // Runs after initViews and loadHistory because it uses the adapters and sends the hot
        // request; with an empty box it does not search.
        selectType(MapSearchEvent.TYPE_NEW);
    }

    private void initViews() {
        searchEt = findViewById(R.id.map_search_et);
        typeNewTv = findViewById(R.id.map_search_type_new_tv);
        typeOldTv = findViewById(R.id.map_search_type_old_tv);
        typeRentTv = findViewById(R.id.map_search_type_rent_tv);
        defaultSv = findViewById(R.id.map_search_default_sv);
        historyLl = findViewById(R.id.map_search_history_ll);
        contentRv = findViewById(R.id.map_search_content_rv);

        typeNewTv.setOnClickListener(this);
        typeOldTv.setOnClickListener(this);
        typeRentTv.setOnClickListener(this);
        findViewById(R.id.map_search_tv).setOnClickListener(this);
        findViewById(R.id.map_search_history_clear_tv).setOnClickListener(this);

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action runs the search; any other action returns false and
                // gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box goes back to history and hot searches.
                if (s.toString().trim().length() == 0) {
                    showResults(false);
                }
            }
        });

        RecyclerView historyRv = findViewById(R.id.map_search_history_rv);
        historyRv.setLayoutManager(new LinearLayoutManager(this));
        historyRv.setNestedScrollingEnabled(false);
        historyAdapter = new SearchHistoryRvAdapter(historyList);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                searchEt.setText(historyList.get(position));
                // The cursor is moved to the end before searching, so further typing appends to
                // the chosen keyword.
                searchEt.setSelection(searchEt.getText().length());
                search();
            }
        });
        historyRv.setAdapter(historyAdapter);

        BaseQuickAdapter.OnItemClickListener chooseListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter that was clicked, so the same listener works for the hot
                // list and the result list.
                MapSearchContentInfo info = (MapSearchContentInfo) adapter.getData().get(position);
                // The choice is posted before finish, so it goes out as this screen closes.
                HermesEventBus.getDefault().post(new MapSearchEvent(info));
                finish();
            }
        };

        RecyclerView hotRv = findViewById(R.id.map_search_hot_rv);
        hotRv.setLayoutManager(new LinearLayoutManager(this));
        hotRv.setNestedScrollingEnabled(false);
        hotAdapter = new MapSearchContentRvAdapter(hotList);
        hotAdapter.setOnItemClickListener(chooseListener);
        hotRv.setAdapter(hotAdapter);

        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentAdapter = new MapSearchContentRvAdapter(contentList);
        // The list is cleared before each request, so this empty view also shows until hits arrive
        // or after a search with none.
        contentAdapter.setEmptyView(R.layout.empty_view_null_tv, contentRv);
        contentAdapter.setOnItemClickListener(chooseListener);
        contentRv.setAdapter(contentAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.map_search_type_new_tv:
                selectType(MapSearchEvent.TYPE_NEW);
                break;
            case R.id.map_search_type_old_tv:
                selectType(MapSearchEvent.TYPE_OLD);
                break;
            case R.id.map_search_type_rent_tv:
                selectType(MapSearchEvent.TYPE_RENT);
                break;
            case R.id.map_search_tv:
                search();
                break;
            case R.id.map_search_history_clear_tv:
                // Deletes the stored map history and reloads it, and the empty list then hides the
                // history block.
                DbHelper.getInstance(this).deleteSearchHistoryMapNew();
                loadHistory();
                break;
        }
    }

    /**
     * Marks the chosen type, loads its hot list and repeats a pending search for it.
     */
    private void selectType(int newType) {
        type = newType;
        // Exactly one of the three labels gets the highlight colour; the other two get the normal
        // one.
        typeNewTv.setTextColor(Color.parseColor(type == MapSearchEvent.TYPE_NEW ? "#E93B3D" : "#394043"));
        typeOldTv.setTextColor(Color.parseColor(type == MapSearchEvent.TYPE_OLD ? "#E93B3D" : "#394043"));
        typeRentTv.setTextColor(Color.parseColor(type == MapSearchEvent.TYPE_RENT ? "#E93B3D" : "#394043"));

        // The old type's hot items are removed at once, before the new type's request is sent.
        hotList.clear();
        hotAdapter.notifyDataSetChanged();
        if (type == MapSearchEvent.TYPE_NEW) {
            presenter.getNewHotKeyWords();
        } else {
            // Second-hand and rent use the same hot request and are told apart by type.
            presenter.getZpbHotKeyWords(type);
        }

        // With text in the box, a type switch repeats the search for the new type, which also
        // records the keyword in history again.
        if (searchEt.getText().toString().trim().length() > 0) {
            search();
        }
    }

    private void search() {
        String kw = searchEt.getText().toString().trim();
        if (kw.length() == 0) {
            ToastUtil.showShort(this, "请输入搜索内容");
            return;
        }
        KeyboardUtil.hideKeyboard(searchEt);
        // The keyword is stored before the reload, so it appears in the history list at once.
        DbHelper.getInstance(this).insertSearchHistoryMapNew(kw);
        loadHistory();

        // Old results are removed before the request, so no hits from an earlier keyword or type
        // remain shown.
        contentList.clear();
        contentAdapter.notifyDataSetChanged();
        showResults(true);
        if (type == MapSearchEvent.TYPE_NEW) {
            // Arguments in NetApi order: index, size, kw.
            presenter.getNewSearchHouseList(1, pageSize, kw);
        } else {
            // Arguments in NetApi order: webid, type, kw.
            presenter.getZpbSearchHouseList(ZPApplication.websiteId, type, kw);
        }
    }

    private void loadHistory() {
        historyList.clear();
        historyList.addAll(DbHelper.getInstance(this).getSearchHistoryMapNew());
        historyAdapter.notifyDataSetChanged();
        // The whole history block hides when there are no entries.
        historyLl.setVisibility(historyList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showResults(boolean show) {
        contentRv.setVisibility(show ? View.VISIBLE : View.GONE);
        defaultSv.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Second-hand and rent hits share one shape: a community with its Baidu position.
     */
    private List<MapSearchContentInfo> toContentInfo(List<SearchHouseListZpbBean> beans) {
        List<MapSearchContentInfo> infos = new ArrayList<>();
        for (SearchHouseListZpbBean bean : beans) {
            // Each hit takes the value type has at conversion time as its event type.
            infos.add(new MapSearchContentInfo(bean.getCM_Name(), bean.getCM_Address(),
                    bean.getLat_baidu(), bean.getLng_baidu(), type));
        }
        return infos;
    }

    @Override
    public void getNewHotKeyWordsSuccess(Response<MapFindHouseOptionData> response) {
        // The new-house hot list is the city's districts with their centre and house count.
        hotList.clear();
        if (response.getContent().getAreas() != null) {
            for (MapFindHouseOptionData.AreasBean area : response.getContent().getAreas()) {
                // The subtitle is the district's house count, e.g. 12 gives "12个楼盘".
                hotList.add(new MapSearchContentInfo(area.getName(), area.getNum() + "个楼盘",
                        area.getLat(), area.getLng(), MapSearchEvent.TYPE_NEW));
            }
        }
        hotAdapter.notifyDataSetChanged();
    }

    @Override
    public void getNewHotKeyWordsError(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void getNewSearchHouseListSuccess(Response<MapSearchNewHouseListData> response) {
        contentList.clear();
        if (response.getContent().getModelList() != null) {
            for (MapFindHouseBean bean : response.getContent().getModelList()) {
                // New-house hits use the house name as the title and the address as the subtitle.
                contentList.add(new MapSearchContentInfo(bean.getHouse_name(), bean.getHouse_address(),
                        bean.getLat(), bean.getLng(), MapSearchEvent.TYPE_NEW));
            }
        }
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getNewSearchHouseListError(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void getZpbHotKeyWordsSuccess(Response<List<SearchHouseListZpbBean>> response) {
        hotList.clear();
        // The converted zpb communities replace the hot list in full.
        hotList.addAll(toContentInfo(response.getContent()));
        hotAdapter.notifyDataSetChanged();
    }

    @Override
    public void getZpbHotKeyWordsError(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void getZpbSearchHouseListSuccess(Response<List<SearchHouseListZpbBean>> response) {
        contentList.clear();
        // Zpb hits replace the results in full; with none, the empty view shows.
        contentList.addAll(toContentInfo(response.getContent()));
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getZpbSearchHouseListError(String msg) {
        // A failure leaves the cleared result list and its empty view on screen, along with the
        // toast.
        ToastUtil.showShort(this, msg);
    }
}
