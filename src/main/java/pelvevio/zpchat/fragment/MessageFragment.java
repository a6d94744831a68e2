/*
 * Shows the recent-chat contact list on the main screen, loads it page by page through
 * GetContactsPresenter, and lets the user open a chat, pin, unpin or delete an entry through
 * FriendRequestPresenter. The presenters call back into getParams and getUrl with a what code that
 * selects the parameters and the endpoint. Results come back to onSuccessGetContacts,
 * onSuccessFriendRequest or onSuccessGetEmoticon. Event-bus events arrive on a background thread
 * and are passed through a Handler, so view changes run on the main thread. The emoticon list is
 * fetched only when it is missing from shared preferences.
 */
package pelvevio.zpchat.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.chatroom.ChatActivityHome;
import pelvevio.zpchat.activity.friends.FriendsActivity;
import pelvevio.zpchat.activity.friends.NewFriendsActivityHome;
import pelvevio.zpchat.activity.search.SearchActivityHome;
import pelvevio.zpchat.adapter.MessageContactsAdapter;
import pelvevio.zpchat.base.BaseAdapter;
import pelvevio.zpchat.base.BaseRecyclerViewFragment;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.dao.SharePreferenceUtil;
import pelvevio.zpchat.evnt.H5Event;
import pelvevio.zpchat.evnt.LoginOutEvent;
import pelvevio.zpchat.model.Contacts;
import pelvevio.zpchat.model.Emoticon;
import pelvevio.zpchat.model.Page;
import pelvevio.zpchat.network.presenter.FriendRequestPresenter;
import pelvevio.zpchat.network.presenter.GetContactsPresenter;
import pelvevio.zpchat.network.presenter.GetEmoticonPresenter;
import pelvevio.zpchat.util.CommonUtils;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.v7.RecyclerViewWrap;

/**
 * 主界面 消息页 <br>
 * 在线聊天列表
 */

public class MessageFragment extends BaseRecyclerViewFragment implements GetContactsPresenter.GetContactsView, FriendRequestPresenter.FriendRequestView, GetEmoticonPresenter.GetEmoticonView {
    /**
     * Request codes passed as what to the presenters; getUrl and getParams branch on them, and
     * code 1 is the contact list request.
     */
    private final static int SET_TOP = 2;
    private final static int CANCEL_TOP = 3;
    private final static int DELETE_CONTACT = 4;
    private final static int GET_EMOTICON = 5;
    private GetContactsPresenter getContactsPresenter;
    private MessageFragmentHandler handler;
    /**
     * Handler message codes; 2 and 3 repeat the values of SET_TOP and CANCEL_TOP, but they are
     * only compared inside MessageFragmentHandler. WHAT_GET_CONTACTS is also the request code used
     * when opening a chat.
     */
    private final int WHAT_GET_CONTACTS = 1;
    private final int WHAT_FRIEND_MESSAGE_NEW = 2;
    private final int WHAT_FRIEND_MESSAGE_RESULT = 3;

    private MessageContactsAdapter adapter;
    /**
     * The same list object the adapter was given, so it is cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<Contacts> datas;
    private String search;
    private TextView friend_message_tv;

    private FriendRequestPresenter friendRequestPresenter;
    private GetEmoticonPresenter getEmoticonPresenter;
    /**
     * Target of the pending pin, unpin or delete; click listeners set these just before request
     * and getParams reads them when the request is built, so the most recently clicked contact is
     * the one sent.
     */
    private String contactsId;
    private String contactsKey;
    /**
     * Tells onSuccessFriendRequest whether a reply answers a delete or a pin change, since both
     * use the same presenter and callback.
     */
    private boolean isDelete;
    private int deletePosition;
    private MessageContactsAdapter.ItemClickListener itemClickListener = new MessageContactsAdapter.ItemClickListener() {
        @Override
        public void ItemOnClick(int position, View view) {
            // The display name prefers friendname and falls back to name when friendname is empty.
            String contactsName = "";
            if (CommonUtils.isEmpty(datas.get(position).getFriendname())) {
                contactsName = datas.get(position).getName();
            } else {
                contactsName = datas.get(position).getFriendname();
            }
            // Exactly one of contactsId and contactsKey carries a value in the extras: an entry
            // without an id is identified by its key instead.
            if (CommonUtils.isEmpty(datas.get(position).getId())) {
                Intent intent = new Intent(getActivity(), ChatActivityHome.class);
                intent.putExtra("contactsId", "");
                intent.putExtra("contactsKey", datas.get(position).getKey());
                intent.putExtra("contactsName", contactsName);
                intent.putExtra("contactsPhoto", datas.get(position).getPhoto());
                intent.putExtra("isFriend", datas.get(position).getIsfriend());
                // Request code 1 makes onActivityResult reload the list when the chat screen
                // returns.
                startActivityForResult(intent, WHAT_GET_CONTACTS);
            } else {
                Intent intent = new Intent(getActivity(), ChatActivityHome.class);
                intent.putExtra("contactsId", datas.get(position).getId());
                intent.putExtra("contactsKey", "");
                intent.putExtra("contactsName", contactsName);
                intent.putExtra("contactsPhoto", datas.get(position).getPhoto());
                intent.putExtra("isFriend", datas.get(position).getIsfriend());
                startActivityForResult(intent, WHAT_GET_CONTACTS);
            }
        }
    };
    private MessageContactsAdapter.TopClickListener topClickListener = new MessageContactsAdapter.TopClickListener() {
        @Override
        public void topOnClick(int position, View view) {
            isDelete = false;
            contactsId = datas.get(position).getId();
            contactsKey = datas.get(position).getKey();
            // A pinned entry gets unpinned and an unpinned one pinned; the list order changes only
            // after a successful reply triggers a reload.
            if (datas.get(position).getTotop()) {
                //取消置顶
                request(CANCEL_TOP, 1);
            } else {
                //置顶
                request(SET_TOP, 1);
            }
        }
    };
    private MessageContactsAdapter.DeleteClickListener deleteClickListener = new MessageContactsAdapter.DeleteClickListener() {
        @Override
        public void deleteOnClick(int position, View view) {
            isDelete = true;
            deletePosition = position;
            contactsId = datas.get(position).getId();
            contactsKey = datas.get(position).getKey();
            // The row is removed locally without waiting for the reply; if the reply reports
            // failure, onSuccessFriendRequest reloads the list and the row reappears.
            request(DELETE_CONTACT, 1);
            datas.remove(position);
            adapter.notifyItemRemoved(position);
        }
    };

    private LinearLayout search_ll;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created on the thread running onCreate, which is the main thread for a fragment, so
        // messages sent from background event handlers are handled there.
        handler = new MessageFragmentHandler();
        // Stays registered until onDestroy, so events are received for the fragment's whole
        // lifetime, not only while its view exists.
        HermesEventBus.getDefault().register(this);
    }

    //接收好友通知消息
    private class MessageFragmentHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_GET_CONTACTS:
                    Log.e("TG", "MessageFragment - handleMessage: ");
                    // showLoad 2 reloads behind the pull-to-refresh spinner instead of the full
                    // loading view.
                    getContacts(1, 2);
                    break;
                case WHAT_FRIEND_MESSAGE_NEW:
                    friend_message_tv.setVisibility(View.VISIBLE);
                    break;
                case WHAT_FRIEND_MESSAGE_RESULT:
                    friend_message_tv.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // main_layout is kept across view recreation, so inflation, adapter creation and the first
        // loads happen once; the click listeners below are attached again each time.
        if (main_layout == null) {
            main_layout = inflateView(R.layout.fragment_message, container);
            initView();
            datas = new ArrayList<>();
            adapter = new MessageContactsAdapter(context, datas, itemClickListener, topClickListener, deleteClickListener);
            setRecyclerView(recyclerview, adapter);
            // Emoticons are fetched only when nothing is cached under "list<Emoticon>", the key
            // onSuccessGetEmoticon writes.
            if (CommonUtils.isEmpty(SharePreferenceUtil.getSPString(context, "list<Emoticon>", ""))) {
                getEmoticon(GET_EMOTICON, 1);
            }
            getContacts(1, 1);
        }
        friend_message_tv = (TextView) main_layout.findViewById(R.id.friend_message_tv);
        friend_message_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageFragment.this.startActivity(NewFriendsActivityHome.class);
                // The new-friends badge is hidden as soon as the user opens the requests screen.
                friend_message_tv.setVisibility(View.GONE);
            }
        });

        main_layout.findViewById(R.id.friends_tv).setOnClickListener(v -> startActivity(FriendsActivity.class));
        search_ll = (LinearLayout) main_layout.findViewById(R.id.search_ll);
        search_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String au_status = SPHelper.getString(getContext(), "key_zygw_state");
                // Any stored review state other than empty or "0" blocks search and shows a dialog
                // with the stored review message instead.
                if (StringUtil.isNotEmpty(au_status) && !au_status.equals("0")) {
                    showAuDialog("账号审核提示", SPHelper.getString(getContext(), "key_zygw_au_msg"));
                } else {
                    MessageFragment.this.startActivity(SearchActivityHome.class);
                }
            }
        });

        return main_layout;
    }

    private void initView() {
        recyclerview = (RecyclerViewWrap) fv(R.id.message_recyclerview);
    }


    private void setRecyclerView(RecyclerViewWrap recyclerViewWrap, BaseAdapter adapter) {
        recyclerViewWrap.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewWrap.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        super.setRefreshLister(recyclerViewWrap);
        recyclerViewWrap.setIAdapter(adapter);
    }

    @Override
    public void onItemClick(View itemView, int position, int... view_id) {
        super.onItemClick(itemView, position, view_id);
    }

    @Override
    public void onLoadMore(View itemView) {
        super.onLoadMore(itemView);
        //加载更多数据
        getContacts(1, 3);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        //下拉刷新数据
        getContacts(1, 2);
    }

    @Override
    public void onFooterEmptyClick(View v) {
        getContacts(1, 2);
    }

    @Override
    public void onFooterErrorClick(View v) {
        getContactsPresenter.reqDataReTry();
    }

    @Override
    public void onFooterEndClick(View v) {
    }

    /**
     * Each presenter is created on first use and reused afterwards. Judging by showLoadingUI,
     * showLoad 1 shows the full loading view, 2 the refresh spinner, and any other value neither.
     */
    public void getContacts(int what, int showLoad) {
        if (getContactsPresenter == null) {
            getContactsPresenter = new GetContactsPresenter(this, true);
        }
        getContactsPresenter.reqData(what, showLoad, false);
    }

    public void request(int what, int showLoad) {
        if (friendRequestPresenter == null) {
            friendRequestPresenter = new FriendRequestPresenter(this, true);
        }
        friendRequestPresenter.reqData(what, showLoad, true);
    }

    public void getEmoticon(int what, int showLoad) {
        if (getEmoticonPresenter == null) {
            getEmoticonPresenter = new GetEmoticonPresenter(this, true);
        }
        getEmoticonPresenter.reqData(what, showLoad, false);
    }


    @Override
    public void onSuccessFriendRequest(int what, int mode, Boolean success, String msg, Boolean content) {
        // A request counts as done only when both the success flag and the content flag are true.
        if (success && content) {
            if (!isDelete) {
                // After a pin change the list is reloaded so its order matches the new pin state.
                getContacts(1, 2);
            } else {
                //删除
                adapter.notifyItemRangeChanged(deletePosition, adapter.getItemCount());
                adapter.notifyDataSetChanged();
            }
        } else {
            toast(msg);
            // A failed delete reloads the list so the locally removed row comes back.
            if (isDelete) {
                getContacts(1, 2);
            }
        }
    }

    @Override
    public void onSuccessGetContacts(int what, int mode, List<Contacts> list, Page page, Boolean success,
                                     String msg) {
        int load_num = 0;
        //刷新，加载更多
        if (mode != 3) {
            datas.clear();
            if (page != null)
                this.page = page.getIndex();
        }
        if (!isEmpty(list)) {
            // page ends up pointing at the next index to request: a reply with index 1 and 10
            // items leaves page at 2.
            this.page++;
            load_num = list.size();
            datas.addAll(list);
        }
        //每次加载条数为 10
        is_last_page = (load_num < 10);
        //判断是否为最后一页
        recyclerview.setLoadMoreEnabled(!is_last_page);

        // An empty list shows the no-content footer, 1 or 2 rows show no footer, and 3 or more
        // rows show either the all-loaded footer or the loading footer.
        if (datas.isEmpty()) {
            addFooterView(1, -1, -2, "暂无聊天内容");
        } else if (datas.size() < 3) {
            if (recyclerview.getFooterViewCount() > 0) {
                recyclerview.getFooterContainer().removeAllViews();
            }
        } else {
            if (is_last_page) {
                addFooterView(4, -1, -2, "已加载全部");
            } else {
                addFooterView(2, -1, -2, null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public Map<String, String> getParams(int what, int mode, Bundle extData) {
        Map<String, String> params = new HashMap<String, String>();
        //获取通讯录
        if (what == 1) {
            // The contact list is requested with the login key as id and the current page; mode 2
            // restarts at page 1 before the index is written.
            params.put("id", SharePreferenceUtil.getLoginKey(context));
            if (mode == 2) {
                this.page = 1;
            }
            params.put("index", this.page + "");
            params.put("size", 10 + "");
            params.put("fingerprint", "");
            params.put("key", "");
        } else if (what == GET_EMOTICON) {

        } else {
            //置顶，取消置顶，删除
            params.put("fromid", SharePreferenceUtil.getLoginKey(context));
            params.put("fromkey", "");
            params.put("fromfingerprint", "");
            params.put("toid", contactsId);
            params.put("tokey", contactsKey);
            params.put("tofingerprint", "");
        }
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Only request code 1, which comes from opening a chat, reloads the list, whatever the
            // result code.
            case 1:
                getContacts(1, 2);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoadingUI(int what, int showLoad) {
        // Only the contact list request (what 1) drives the loading UI; pin, delete and emoticon
        // requests show nothing here.
        if (what == 1) {
            if (showLoad == 1) {
                setViewVisible(loadview_ll, true);
            } else if (showLoad == 2) {
                recyclerview.setRefreshing(true);
            }
        }
    }

    @Override
    public void hideLoadingUI(int what, int showLoad, boolean isSuccess) {
        if (what == 1) {
            if (showLoad == 1) {
                setViewVisible(loadview_ll);
            } else if (showLoad == 2) {
                recyclerview.setRefreshing(false);
            }
        }
    }

    @Override
    public void onSuccessGetEmoticon(int what, int mode, List<Emoticon> list, Boolean success, String msg) {
        if (success) {
            // The list is stored as a string, so later createView calls find the cache and skip
            // the fetch.
            String strJson = SharePreferenceUtil.setBenToString(list);
            SharePreferenceUtil.setSPString(context, "list<Emoticon>", strJson);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        HermesEventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginOutEvent event) {
        // Logging out empties the list; this runs on the main thread because it touches the
        // adapter.
        datas.clear();
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(H5Event event) {
        // Runs on a background thread, so view work is posted to the handler instead of done here:
        // type 1 reloads the list, 2 shows the new-friend badge and 3 hides it.
        switch (event.getType()) {
            case 1:
                handler.sendEmptyMessage(WHAT_GET_CONTACTS);
                Log.e("TG", "MessageFragment - onMessageEvent: ");
                break;
            case 2:
                handler.sendEmptyMessage(WHAT_FRIEND_MESSAGE_NEW);
                break;
            case 3:
                handler.sendEmptyMessage(WHAT_FRIEND_MESSAGE_RESULT);
                break;
        }
    }

    @Override
    public String getUrl(int what) {
        // Each request code selects an endpoint; code 1 and any unknown code fall through to the
        // contact-history endpoint.
        if (what == SET_TOP) {
            return "https://api.chat.example/api/im/SetTop";
        } else if (what == CANCEL_TOP) {
            return "https://api.chat.example/api/im/CancelSetTop";
        } else if (what == DELETE_CONTACT) {
            return "https://api.chat.example/api/im/DelContactHistory";
        } else if (what == GET_EMOTICON) {
            return "https://api.chat.example/api/im/GetEmoticonList";
        }
        return "https://api.chat.example/api/im/GetContactHistory";
    }

    @Override
    public void onNetworkLazyLoad() {
    }

}
