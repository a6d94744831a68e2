/*
 * Lists incoming friend applications and lets the user agree to or refuse each one. A lazily
 * created GetNewFriendsPresenter loads the list as request type 1: step 1 shows the full loading
 * view, and step 2 drives the pull-to-refresh spinner. Agree and refuse taps post an H5Event of
 * type 10 on HermesEventBus carrying the applicant id, msgid and an agree flag. A later H5Event
 * whose type is AGREE_FRIENDS or REFUSE_FRIENDS reloads the list. The activity answers getParams
 * and getUrl for both presenter views, keyed on request type.
 */
package pelvevio.zpchat.activity.friends;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.adapter.NewFriendsAdapter;
import pelvevio.zpchat.base.BaseAdapter;
import pelvevio.zpchat.base.HomeBaseRecyclerViewActivity;
import pelvevio.zpchat.dao.SharePreferenceUtil;
import pelvevio.zpchat.evnt.H5Event;
import pelvevio.zpchat.evnt.LoginOutEvent;
import pelvevio.zpchat.model.NewFriends;
import pelvevio.zpchat.model.SendMsgInfo;
import pelvevio.zpchat.network.presenter.FriendRequestPresenter;
import pelvevio.zpchat.network.presenter.GetNewFriendsPresenter;
import pelvevio.zpchat.v7.RecyclerViewWrap;

public class NewFriendsActivityHome extends HomeBaseRecyclerViewActivity implements GetNewFriendsPresenter.GetNewFriendsView, FriendRequestPresenter.FriendRequestView {
    /**
     * The same list instance is given to the adapter, so it is cleared and refilled in place
     * rather than reassigned.
     */
    private List<NewFriends> datas;
    private NewFriendsAdapter adapter;
    private String msgid, applyid;
    private GetNewFriendsPresenter getNewFriendsPresenter;
    private FriendRequestPresenter friendRequestPresenter;

    /**
     * Type 1 is the list fetch; these two values are also matched against incoming H5Event types.
     */
    private final static int AGREE_FRIENDS = 2;//同意好友
    private final static int REFUSE_FRIENDS = 3;//拒绝好友

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friends);
        recyclerview = (RecyclerViewWrap) fv(R.id.new_friends_recyclerview);
        initActionbar("新的好友");
        datas = new ArrayList<>();
        adapter = new NewFriendsAdapter(context, datas, agreeClickListener, refuseClickListener);
        setRecyclerView(recyclerview, adapter);
        // Step 1 shows the full-screen loading view for the first load.
        getNewFriends(1, 1);
    }

    private void setRecyclerView(RecyclerViewWrap recyclerViewWrap, BaseAdapter any) {
        recyclerViewWrap.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewWrap.setHasFixedSize(true);
        any.setOnItemClickListener(this);
        setRefreshLister(recyclerViewWrap);
        recyclerViewWrap.setIAdapter(any);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Step 2 refetches with the refresh spinner instead of the loading view.
        getNewFriends(1, 2);
    }

    @Override
    public void onFooterEndClick(View view) {

    }

    @Override
    public void onFooterEmptyClick(View view) {
        getNewFriends(1, 2);
    }

    @Override
    public void onFooterErrorClick(View view) {
        getNewFriendsPresenter.reqDataReTry();
    }

    public void getNewFriends(int requestType, int requestStep) {
        if (getNewFriendsPresenter == null) {
            getNewFriendsPresenter = new GetNewFriendsPresenter(this, true);
        }
        getNewFriendsPresenter.reqData(requestType, requestStep, false);
    }

    public void friendsRequest(int requestType, int requestStep) {
        if (friendRequestPresenter == null) {
            friendRequestPresenter = new FriendRequestPresenter(this, true);
        }
        friendRequestPresenter.reqData(requestType, requestStep, true);
    }

    @Override
    public void onSuccessGetNewFriends(int requestType, int requestStep, List<NewFriends> newFriends, Boolean success, String message) {
        // Failed responses leave the current list untouched. A successful but null list empties
        // the data and shows a toast instead of items.
        if (success) {
            datas.clear();
            if (newFriends != null) {
                datas.addAll(newFriends);
                adapter.notifyDataSetChanged();
            } else {
                toast("暂无可添加的好友");
            }
        }
    }

    @Override
    public void onSuccessFriendRequest(int requestType, int requestStep, Boolean success, String message, Boolean content) {
        toast(message);
        // Whatever the outcome, the message is shown and the list is reloaded with the refresh
        // spinner.
        getNewFriends(1, 2);
    }

    @Override
    public Map<String, String> getParams(int requestType, int requestStep, Bundle savedInstanceState) {
        Map<String, String> map = new HashMap<>();
        if (requestType == AGREE_FRIENDS) {
            map.put("classid", "0");
            map.put("msgid", msgid);
            map.put("myid", SharePreferenceUtil.getLoginKey(context));
            map.put("applyid", applyid);
        } else if (requestType == REFUSE_FRIENDS) {
            map.put("myid", SharePreferenceUtil.getLoginKey(context));
            map.put("msgid", msgid);
        } else {
            map.put("id", SharePreferenceUtil.getLoginKey(context));
        }
        return map;
    }

    @Override
    public void showLoadingUI(int requestType, int requestStep) {
        // Only the list fetch shows progress: step 1 the loading view, step 2 the refresh spinner.
        // Other types show nothing.
        if (requestType == 1) {
            if (requestStep == 1) {
                setViewVisible(loadview_ll, true);
            } else if (requestStep == 2) {
                recyclerview.setRefreshing(true);
            }
        }
    }

    @Override
    public void hideLoadingUI(int requestType, int requestStep, boolean success) {
        if (requestType == 1) {
            if (requestStep == 1) {
                setViewVisible(loadview_ll);
            } else if (requestStep == 2) {
                recyclerview.setRefreshing(false);
            }
        }
    }

    private NewFriendsAdapter.AgreeClickListener agreeClickListener = new NewFriendsAdapter.AgreeClickListener() {
        @Override
        public void agreeOnClick(int position, View v) {
            // Agree does not call the server from here; it posts an event of type 10 with agree
            // set to 1, and the refuse listener posts the same event with 0.
            H5Event h5Event = new H5Event(10);
            // The numeric id is turned into a string, for example 42 becomes "42".
            SendMsgInfo sendMsgInfo = new SendMsgInfo(datas.get(position).getId() + "");
            sendMsgInfo.setAgree(1);
            sendMsgInfo.setMsgId(datas.get(position).getMsgid());
            h5Event.setSendMsgInfo(sendMsgInfo);
            HermesEventBus.getDefault().post(h5Event);
        }
    };

    private NewFriendsAdapter.RefuseClickListener refuseClickListener = new NewFriendsAdapter.RefuseClickListener() {
        @Override
        public void refuseOnClick(int position, View v) {
            H5Event h5Event = new H5Event(10);
            SendMsgInfo sendMsgInfo = new SendMsgInfo(datas.get(position).getId() + "");
            sendMsgInfo.setAgree(0);
            sendMsgInfo.setMsgId(datas.get(position).getMsgid());
            h5Event.setSendMsgInfo(sendMsgInfo);
            HermesEventBus.getDefault().post(h5Event);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginOutEvent loginOutEvent) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(H5Event h5Event) {
        // Reloads with the full loading view (step 1) once an agree or refuse result comes back as
        // an event.
        if (h5Event.getType() == REFUSE_FRIENDS || h5Event.getType() == AGREE_FRIENDS) {
            getNewFriends(1, 1);
        }
    }

    @Override
    public String getUrl(int requestType) {
        // Types 2 and 3 map to the agree and refuse endpoints; any other type, including 1,
        // fetches the application list.
        if (requestType == AGREE_FRIENDS) {
            return "https://im-api.example/api/im/AgreeApply";
        } else if (requestType == REFUSE_FRIENDS) {
            return "https://im-api.example/api/im/RefuseApply";
        } else {
            return "https://im-api.example/api/im/GetFriendApply";
        }
    }
}
