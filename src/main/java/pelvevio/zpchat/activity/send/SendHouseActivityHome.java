/*
 * Lists house cards from SendHousePresenter in a paged, searchable list. Tapping a card toggles
 * its selection; the send button posts one chat message per selected card over HermesEventBus and
 * then closes the screen. The contact id and key come from the starting intent and go into every
 * message. Search, retry and load-more all reuse the query state: pageIndex, kw, webId and
 * userType. getHouseCardSuccess clears both the list and the selection on page 1 and appends on
 * later pages, and comparing totalCount with the list size decides whether load-more ends.
 * getHouseCardError shows the error panel on page 1 and otherwise rolls the page index back.
 */
package pelvevio.zpchat.activity.send;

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

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.adapter.send.SendHouseRvAdapter;
import pelvevio.zpchat.base.HomeBaseActivity;
import pelvevio.zpchat.evnt.H5Event;
import pelvevio.zpchat.model.HouseCardData;
import pelvevio.zpchat.model.SendMsgInfo;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.SendHousePresenter;
import pelvevio.zpchat.network.view.SendHouseView;
import pelvevio.zpchat.util.DateUtil;
import pelvevio.zpchat.util.StringUtil;

public class SendHouseActivityHome extends HomeBaseActivity implements SendHouseView
        , BaseQuickAdapter.RequestLoadMoreListener {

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
    @BindView(R.id.choose_num_tv)
    TextView chooseNumTv;

    /**
     * 1-based page number sent with each request. A search sets it to 1, load-more adds one, and
     * any later-page failure subtracts it again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    //获取楼盘时需要
    private int webId = ZPApplication.websiteId;
    /**
     * Sent with every request but never assigned in this class, so it stays 0.
     */
    private int userType;
    /**
     * Trimmed keyword, null until the first search. The first load, and any retry before a search,
     * send null.
     */
    private String kw;

    /**
     * Read from the intent extras "id" and "key" in initData, and passed unchanged into every
     * SendMsgInfo. Either is null when the extra is absent.
     */
    private String contactsId, contactsKey;

    /**
     * chooseList holds the same objects as beanList, so removing a card depends on object identity
     * or on the model's equals. It is cleared when a new search replaces beanList.
     */
    private List<HouseCardData.ModelListBean> beanList, chooseList;
    private SendHouseRvAdapter adapter;
    /**
     * Server-reported total. It is reset to 0 on each page-1 success and then set again only from
     * a non-empty page.
     */
    private int totalCount;

    private SendHousePresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_house);
        ButterKnife.bind(this);
        presenter = new SendHousePresenter(this);

        // initData must run before the adapter is built, because the adapter and the click handler
        // use the lists it creates.
        initData();
        actionBarTitleTv.setText("发送楼盘");

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        pageIndex = 1;
                        // The keyword is stored so that later pages and retries repeat the same
                        // query. Unlike the search button, this action accepts an empty keyword.
                        kw = searchEt.getText().toString().trim();
                        presenter.getHouseCard(pageIndex, pageSize, webId, userType, kw);
                        return true;
                    default:
                        return false;
                }
            }
        });

        adapter = new SendHouseRvAdapter(beanList);
        contentRv.setLayoutManager(new LinearLayoutManager(SendHouseActivityHome.this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The model's check flag and chooseList change together: selecting adds the item
                // and deselecting removes it. The counter then shows the list size, and the full
                // redraw shows the flag.
                if (beanList.get(position).isCheck()) {
                    beanList.get(position).setCheck(false);
                    chooseList.remove(beanList.get(position));
                } else {
                    beanList.get(position).setCheck(true);
                    chooseList.add(beanList.get(position));
                }
                adapter.notifyDataSetChanged();
                chooseNumTv.setText(chooseList.size() + "");
            }
        });

        adapter.setEmptyView(R.layout.empty_view_null_tv, contentRv);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, contentRv);
        contentRv.setAdapter(adapter);

        // The first request goes out with pageIndex 1 and kw still null.
        presenter.getHouseCard(pageIndex, pageSize, webId, userType, kw);

        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.VISIBLE);
        loadErrorLl.setVisibility(View.GONE);
    }

    private void initData() {
        beanList = new ArrayList<>();
        chooseList = new ArrayList<>();

        contactsId = getIntent().getStringExtra("id");
        contactsKey = getIntent().getStringExtra("key");
    }


    @OnClick({R.id.action_bar_back_iv, R.id.action_search_tv, R.id.load_again_tv, R.id.send_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_iv:
                finish();
                break;
            case R.id.action_search_tv:
                // The search button ignores a blank box and keeps the current results.
                if (StringUtil.isNotEmpty(searchEt.getText().toString().trim())) {
                    pageIndex = 1;
                    kw = searchEt.getText().toString().trim();
                    presenter.getHouseCard(pageIndex, pageSize, webId, userType, kw);
                }
                break;
            case R.id.load_again_tv:
                // The retry repeats the stored kw, not the current text in the box.
                presenter.getHouseCard(pageIndex, pageSize, webId, userType, kw);

                initAllLl.setVisibility(View.VISIBLE);
                loadingLl.setVisibility(View.VISIBLE);
                loadErrorLl.setVisibility(View.GONE);
                break;
            case R.id.send_tv:
                // The screen closes right after posting. With nothing selected, no message is
                // posted and it still closes.
                sendHouseCard();
                finish();
                break;
        }
    }

    private void sendHouseCard() {
        // Cards are sent in the order they were selected, and each gets its own timestamp taken
        // inside the loop.
        for (int i = 0; i < chooseList.size(); i++) {
            //每个选中的楼盘作为一条消息发出
            String time = DateUtil.getCurrentTime();
            // The card's toString is the message body, so changing that model's toString changes
            // what is sent.
            String content = chooseList.get(i).toString();
            // The event is built with code 8 and the message with type 2. Both are posted to
            // HermesEventBus subscribers as set here.
            H5Event event = new H5Event(8);
            SendMsgInfo sendMsgInfo = new SendMsgInfo(contactsId, contactsKey, content, time);
            sendMsgInfo.setMsgType(2);
            event.setSendMsgInfo(sendMsgInfo);
            HermesEventBus.getDefault().post(event);
        }
    }

    @Override
    public void getHouseCardSuccess(Response<HouseCardData> response) {
        initAllLl.setVisibility(View.GONE);

        // A page-1 answer starts over. The selection and its counter are cleared too, because
        // chooseList refers to items of the old list.
        if (pageIndex == 1) {
            beanList.clear();
            chooseList.clear();
            chooseNumTv.setText(chooseList.size() + "");
            totalCount = 0;
        }

        // Unlike the grid screen, this check also covers a null response.
        if (response != null
                && response.getContent() != null
                && response.getContent().getModelList() != null
                && response.getContent().getModelList().size() > 0) {
            totalCount = response.getContent().getTotalCount();
            beanList.addAll(response.getContent().getModelList());
        }

        adapter.notifyDataSetChanged();

        // Example: totalCount 12 and 10 per page. Page 1 leaves 10 items, so loadMoreComplete
        // keeps load-more open. Page 2 adds 2, reaching 12, so loadMoreEnd stops it.
        if (totalCount > 0) {
            if (totalCount <= beanList.size()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getHouseCardError(String error) {
        //recyclerview状态
        if (pageIndex == 1) {
            // A page-1 failure swaps the loading panel for the error panel, whose retry asks for
            // page 1 again.
            initAllLl.setVisibility(View.VISIBLE);
            loadingLl.setVisibility(View.GONE);
            loadErrorLl.setVisibility(View.VISIBLE);
        } else {
            // Later pages roll the index back first, even when totalCount is still 0. The next
            // load-more, or the retry from loadMoreFail, then asks for the same page.
            pageIndex--;
            if (totalCount > 0) {
                if (totalCount <= beanList.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreFail();
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Incrementing first; a failed page rolls the index back so the next request retries it.
        pageIndex++;
        presenter.getHouseCard(pageIndex, pageSize, webId, userType, kw);
    }
}
