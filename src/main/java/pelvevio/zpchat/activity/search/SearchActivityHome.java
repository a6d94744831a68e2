/*
 * Contact search screen. Query text is kept in a static field, and a search is sent through the
 * presenter when the user submits or taps the search label. Each search result replaces the list,
 * and tapping a row opens a chat with that contact. The presenter is created lazily on the first
 * search and asks this activity for the URL, parameters and loading UI of each request. Closing
 * the screen clears the stored query.
 */
package pelvevio.zpchat.activity.search;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.chatroom.ChatActivityHome;
import pelvevio.zpchat.adapter.SearchAdapter;
import pelvevio.zpchat.base.BaseAdapter;
import pelvevio.zpchat.base.HomeBaseRecyclerViewActivity;
import pelvevio.zpchat.dao.SharePreferenceUtil;
import pelvevio.zpchat.evnt.LoginOutEvent;
import pelvevio.zpchat.model.Contacts;
import pelvevio.zpchat.network.presenter.SearchPresenter;
import pelvevio.zpchat.util.CommonUtils;
import pelvevio.zpchat.v7.RecyclerViewWrap;

public class SearchActivityHome extends HomeBaseRecyclerViewActivity implements SearchPresenter.SearchView {

    private SearchAdapter adapter;
    private List<Contacts> datas;
    private RelativeLayout search_back_rl;
    private TextView tv_search_name;
    private SearchView search_view;
    private SearchPresenter presenter;
    // 搜索框的值
    private static String searchWords = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // initView runs before datas and adapter exist. Its listeners touch them only when the
        // user types or taps, after onCreate has assigned both.
        initView();
        datas = new ArrayList<>();
        adapter = new SearchAdapter(context, datas);
        setRecyclerView(recyclerview, adapter);
        // Resizes the layout for the keyboard and asks for the keyboard to be shown on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private void initView() {
        recyclerview = (RecyclerViewWrap) fv(R.id.search_recyclerview);
        search_back_rl = (RelativeLayout) fv(R.id.search_back_rl);
        tv_search_name = (TextView) fv(R.id.tv_search_name);
        search_view = (SearchView) fv(R.id.search_view);
        setOnClickListener(search_back_rl);
        setOnClickListener(tv_search_name);
        if (null != search_view) {
            try { //--拿到字节码
                // Reads SearchView's private plate field through reflection to make its background
                // transparent. If that fails, the exception is printed and the default background
                // stays.
                Class<?> argClass = search_view.getClass();
                //--指定某个私有属性,mSearchPlate是搜索框父布局的名字
                Field ownField = argClass.getDeclaredField("mSearchPlate");
                //--私有属性需要先设为可访问
                ownField.setAccessible(true);
                View mView = (View) ownField.get(search_view);
                //--设置背景
                mView.setBackgroundColor(Color.TRANSPARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //--修改输入框提示文字的颜色和字体大小
        if (null != search_view) {
            //-获取到TextView的id
            int id = search_view.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            //-获取到TextView的控件；
            TextView textView = (TextView) search_view.findViewById(id);
            textView.setHintTextColor(ContextCompat.getColor(this, R.color.color_hint));
            textView.setTextSize(14);
        }
        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only a non-empty query starts request 1 in mode 1; an empty one clears the
                // results and shows a prompt instead.
                if (!CommonUtils.isEmpty(query)) {
                    searchWords = query;
                    reqData(1, 1);
                    search_view.clearFocus();
                } else {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    toast("请输入搜索内容");
                }
                // Returning false leaves SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing only stores the query. Nothing is requested until submit or the search
                // label is tapped, but clearing the text empties the list at once.
                if (!CommonUtils.isEmpty(newText)) {
                    searchWords = newText;
                } else {
                    searchWords = "";
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    toast("请输入搜索内容");
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.search_back_rl:
                search_view.clearFocus();
                finish();
                break;
            case R.id.tv_search_name:
                // Uses the query stored by the text listener, so it searches whatever was last
                // typed.
                if (!CommonUtils.isEmpty(searchWords)) {
                    reqData(1, 1);
                    search_view.clearFocus();
                } else {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    toast("请输入搜索内容");
                }
                break;
        }
    }

    private void setRecyclerView(RecyclerViewWrap recyclerview, BaseAdapter adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        setRefreshLister(recyclerview);
        // Pull-to-refresh is turned off and load-more is turned on, with this activity handling
        // item clicks.
        recyclerview.setRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(true);
        recyclerview.setIAdapter(adapter);
    }

    @Override
    public void onItemClick(View v, int posion, int... type) {
        super.onItemClick(v, posion, type);
        String chatName;
        // The chat title is the friend name when set, and the contact's name otherwise.
        if (CommonUtils.isEmpty(datas.get(posion).getFriendname())) {
            chatName = datas.get(posion).getName();
        } else {
            chatName = datas.get(posion).getFriendname();
        }
        // 没有id时按key打开会话
        if (CommonUtils.isEmpty(datas.get(posion).getId())) {
            // Contacts without an id are opened by key, with an empty id; all others by id, with
            // an empty key.
            startActivity(ChatActivityHome.class, "contactsId", "", "contactsKey", datas.get(posion).getKey(), "contactsName", chatName);
        } else {
            startActivity(ChatActivityHome.class, "contactsId", datas.get(posion).getId(), "contactsKey", "", "contactsName", chatName);
        }
    }

    @Override
    public void onLoadMore(View view) {
        super.onLoadMore(view);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared query so the next search screen starts empty.
        searchWords = "";
    }

    @Override
    public void onFooterEmptyClick(View view) {

    }

    @Override
    public void onFooterErrorClick(View view) {
        // Retries through the presenter created by the first search.
        presenter.reqDataReTry();
    }

    @Override
    public void onFooterEndClick(View view) {

    }

    @Override
    public void onSuccessSearch(int what, int mode, List<Contacts> datas, Boolean success, String error) {
        // 搜索列表
        this.datas.clear();
        // Each result set replaces the previous one, so results never pile up across searches.
        this.datas.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    public void reqData(int what, int mode) {
        if (presenter == null) {
            // Created once and reused for later searches and for the footer retry.
            presenter = new SearchPresenter(this, true);
        }
        presenter.reqData(what, mode, false);
    }

    @Override
    public String getUrl(int what) {
        // The same endpoint is returned whatever request code is passed.
        return "http://api.example/api/im/SearchContact";
    }

    @Override
    public Map<String, String> getParams(int what, int mode, Bundle bundle) {
        Map<String, String> params = new HashMap<>();
        // Sends the stored login key as id and the current query as kw, with key and fingerprint
        // left empty.
        params.put("id", SharePreferenceUtil.getLoginKey(context));
        params.put("kw", searchWords);
        params.put("key", "");
        params.put("fingerprint", "");
        return params;
    }

    @Override
    public void showLoadingUI(int what, int mode) {
        // Loading UI is shown only for request 1, the search: mode 1 uses the loading overlay,
        // mode 2 the refresh spinner.
        if (what == 1) {
            if (mode == 1) {
                setViewVisible(loadview_ll, true);
            } else if (mode == 2) {
                recyclerview.setRefreshing(true);
            }
        }
    }

    @Override
    public void hideLoadingUI(int what, int mode, boolean success) {
        // Mirrors showLoadingUI, so the overlay or spinner shown for request 1 is hidden whether
        // or not the request succeeded.
        if (what == 1) {
            if (mode == 1) {
                setViewVisible(loadview_ll, false);
            } else if (mode == 2) {
                recyclerview.setRefreshing(false);
            }
        }
    }

    /**
     * 退出登录时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginOutEvent event) {
        finish();
    }
}
