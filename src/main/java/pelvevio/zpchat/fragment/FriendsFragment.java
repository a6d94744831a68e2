/*
 * Shows the signed-in user's friends, grouped into classes, in an expandable list and lets the
 * user open a friend's page, delete a friend, or add or rename a class. Loads go through
 * GetFriendsPresenter and land in onSuccessGetFriends, which refills mData in place. Class edits
 * go through FriendRequestPresenter. getUrl and getParams pick the endpoint and fields from the
 * request code, and a successful edit triggers a reload. Bus events, returns from child screens
 * and a successful delete all reload the list with the same call, getFriends(1,1).
 */
package pelvevio.zpchat.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;

import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.friends.ModifyClassNameActivityHome;
import pelvevio.zpchat.activity.friends.MyFriendsActivityHome;
import pelvevio.zpchat.activity.friends.NewFriendsActivityHome;
import pelvevio.zpchat.activity.search.SearchActivityHome;
import pelvevio.zpchat.adapter.ExpandeAdapter;
import pelvevio.zpchat.base.BaseFragment;
import pelvevio.zpchat.dao.SharePreferenceUtil;
import pelvevio.zpchat.dialog.LockUiDialog;
import pelvevio.zpchat.evnt.ChildClickEvent;
import pelvevio.zpchat.evnt.H5Event;
import pelvevio.zpchat.evnt.LongClickEvent;
import pelvevio.zpchat.model.Friends;
import pelvevio.zpchat.model.Group;
import pelvevio.zpchat.network.presenter.FriendRequestPresenter;
import pelvevio.zpchat.network.presenter.GetFriendsPresenter;
import pelvevio.zpchat.util.CommonUtils;

public class FriendsFragment extends BaseFragment implements ExpandableListView.OnChildClickListener, GetFriendsPresenter.GetFriendsView, FriendRequestPresenter.FriendRequestView {

    private ExpandableListView mListView;
    /**
     * The adapter is built on this exact list, so every update clears and refills it instead of
     * assigning a new list.
     */
    private List<Group> mData = null;
    private ExpandeAdapter mAdapter;
    private LinearLayout ll_new_friend;
    private ImageView more_setting;
    /**
     * Set from a LongClickEvent and sent as classid when a class is renamed.
     */
    private String classID;
    /**
     * Holds the trimmed text from the name dialog. It is sent as name for both add and rename, and
     * modify_class uses it to prefill the field.
     */
    private String className;
    private Dialog dialog_uname;
    private EditText dialog_et_uname;
    private TextView dialog_tv_uname_confirm;
    private LockUiDialog dialog;
    //搜索框
    private LinearLayout searchLl;
    private String searchContent;
    /**
     * Request codes passed as what. Any other code, such as the 1 used for every load, falls to
     * the friend-class list endpoint in getUrl and sends only id in getParams.
     */
    private static final int ADD_FRIENDS_CLASS=2;
    private static final int MODIFY_CLASSNAME=3;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below get
        // events for the fragment's whole life, even while its view is gone.
        HermesEventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When main_layout is already set, the earlier view is returned as it is, with no new
        // inflate, adapter or load.
        if (main_layout == null) {
            main_layout = inflateView(R.layout.fragment_friends, container);
            initView();
            mData = new ArrayList<>();
            mAdapter = new ExpandeAdapter(context, mData);
            mListView.setAdapter(mAdapter);
            getFriends(1,1);
        }
        return main_layout;
    }

    private void initView() {
        mListView = (ExpandableListView) fv(R.id.friends_expandable);
        ll_new_friend = (LinearLayout) fv(R.id.ll_new_friend);
        more_setting = (ImageView) fv(R.id.more_setting);
        searchLl = (LinearLayout) fv(R.id.search_ll);
        searchLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivityHome.class);
            }
        });
       // One name dialog is built here and shared by add_class and modify_class. Each of them
       // replaces the confirm listener before showing the dialog.
       dialog_uname = createDialog(R.layout.dialog_uname, R.style.LoadingDialog, new boolean[]{true});
       dialog_et_uname =  dialog_uname.findViewById(R.id.dialog_et_uname);
        dialog_tv_uname_confirm = dialog_uname.findViewById(R.id.dialog_tv_uname_confirm);
        dialog_uname.findViewById(R.id.dialog_cancel_tv).setOnClickListener(v -> dialog_uname.dismiss());
        // Clicks on these two views are handled by onClick below, which switches on the view id.
        setOnClickListener(ll_new_friend);
        setOnClickListener(more_setting);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_new_friend:
                // 好友申请
                startActivity(NewFriendsActivityHome.class);
                break;

            case R.id.more_setting:
                showTopRightMenu();
                break;

        }
    }

    /**
     * Builds a new drop-down on each tap, anchored under more_setting and shifted left by 70. Item
     * 0 opens class management with request code 1, and item 1 opens the add-class dialog.
     */
    private void showTopRightMenu() {
        TopRightMenu mTopRightMenu = new TopRightMenu(getActivity());
        mTopRightMenu
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .showIcon(true)     //显示菜单图标
                .dimBackground(true)
                .needAnimationStyle(true)   //显示动画
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuItem(new MenuItem(R.drawable.modify_class, "分组管理"))
                .addMenuItem(new MenuItem(R.drawable.add_class, "添加分组"))
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        switch (position) {
                            case 0://分组管理
                                Intent intent = new Intent(getActivity(), ModifyClassNameActivityHome.class);
                                // Request code 1 makes onActivityResult reload the list when that
                                // screen closes.
                                startActivityForResult(intent,1);
                                break;
                            case 1://添加分组
                                add_class();
                                break;

                        }
                    }
                })
                .showAsDropDown(more_setting, -70, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
       // Only the request code is checked, not resultCode, so returning from class management or a
       // friend's page reloads the list even after a cancel.
       if(requestCode==1){
           getFriends(1,1);
       }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the tapped friend by position; for example, group 1, child 0 gives
     * mData.get(1).getFriends().get(0). The cast of mData to Serializable holds because mData is
     * only ever the ArrayList made in onCreateView. Returning false leaves the click unconsumed.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Friends friends = mData.get(groupPosition).getFriends().get(childPosition);
        Intent intent = new Intent(getActivity(), MyFriendsActivityHome.class);
        intent.putExtra("photo", friends.getPhoto());
        intent.putExtra("name", friends.getName());
        intent.putExtra("friendName", friends.getFriendname());
        intent.putExtra("friendID",friends.getId()+"");
        intent.putExtra("list", (Serializable) mData);
        startActivityForResult(intent,1);
        return false;
    }

    private GetFriendsPresenter getFriendsPresenter;
    /**
     * Creates the presenter on first use and reuses it for every later load. Loads pass false as
     * the third argument, while class edits pass true.
     */
    public void getFriends(int what, int mode) {
        if (getFriendsPresenter == null)
            getFriendsPresenter = new GetFriendsPresenter(this, true);
        getFriendsPresenter.reqData(what, mode,false);
    }
    private FriendRequestPresenter friendRequestPresenter;
    /**
     * Sends either an add or a rename request. The code given as what decides which one, through
     * getUrl and getParams.
     */
    public void addClass(int what, int mode) {
        if (friendRequestPresenter == null)
            friendRequestPresenter = new FriendRequestPresenter(this, true);
        friendRequestPresenter.reqData(what, mode,true);
    }


    @Override
    public void onSuccessGetFriends(int what, int mode, List<Group> list, Boolean success, String result) {
        // On failure, the old list stays on screen and the returned message is shown.
        if (success) {
            mData.clear();
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            toast(result);
        }
    }




    @Override
    public void onSuccessFriendRequest(int what, int mode, Boolean success, String result,Boolean content) {
        toast(result);
        if(success&&content){
            getFriends(1,1);
        }
    }

    @Override
    public Map<String, String> getParams(int what, int mode, Bundle extra) {
        // Every request carries the login key as id. ADD_FRIENDS_CLASS adds name, MODIFY_CLASSNAME
        // adds classid and name, and any other code sends id alone.
        Map<String, String> map = new HashMap<>();
        map.put("id", SharePreferenceUtil.getLoginKey(context));
        switch (what) {
            case ADD_FRIENDS_CLASS:
                map.put("name", className);
                break;
            case MODIFY_CLASSNAME:
                map.put("classid", classID);
                map.put("name", className);
                break;
        }
        return map;
    }

    @Override
    public String getUrl(int what) {
        switch (what) {
            case ADD_FRIENDS_CLASS:
                return "http://api.chat.example/api/im/AddFriendClass";
            case MODIFY_CLASSNAME:
                return "http://api.chat.example/api/im/RenameFriendClass";

        }
        return "http://api.chat.example/api/im/GetFriendsClass";
    }

    //add new class
    private void add_class() {
        dialog_et_uname.setHint("请输入分组名称");
        // The listener is replaced on each call, so the shared confirm button acts for whichever
        // of add or rename opened the dialog last.
        dialog_tv_uname_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a name of only spaces is refused with a toast, and the dialog
                // stays open for another try.
                className = dialog_et_uname.getText().toString().trim();
                if (className != null && className.length() > 0) {
                    addClass(ADD_FRIENDS_CLASS,1);
                    dialog_uname.dismiss();
                } else {
                    toast("请输入分组名称");
                }
            }
        });
        dialog_uname.show();
    }
//modify class name
    private void modify_class() {
        // Prefills the field with the last name entered in this fragment. When there is none, only
        // the hint is set.
        if (CommonUtils.isEmpty(className)) {
            dialog_et_uname.setHint("请输入分组名称");
        } else {
            dialog_et_uname.setText(className);
        }

        dialog_tv_uname_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                className = dialog_et_uname.getText().toString().trim();
                if (className != null && className.length() > 0) {
                    addClass(MODIFY_CLASSNAME,1);
                    dialog_uname.dismiss();
                } else {
                    toast("请输入分组名称");
                }
            }
        });

        dialog_uname.show();
    }


    @Override
    public void showLoadingUI(int what, int mode) {
        // Only ADD_FRIENDS_CLASS shows the lock dialog; loads and renames run without it. The
        // dialog is created once and then reused.
        switch (what) {
            case ADD_FRIENDS_CLASS:
                if (dialog == null) {
                    dialog = new LockUiDialog(context, R.style.LoadingDialog);
                    dialog.setContentText("添加分组");
                }
                dialog.show();
                break;
        }

    }

    @Override
    public void hideLoadingUI(int what, int mode, boolean success) {
        // Matches showLoadingUI: only the add request has a dialog to dismiss.
        switch (what) {
            case ADD_FRIENDS_CLASS:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        HermesEventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(H5Event event) {
        int type = event.getType();
        // Types 2 and 3 both reload the list, and other types are ignored.
        switch (type) {
            case 2:
                getFriends(1,1);
                break;
           case 3:
               getFriends(1,1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChildClickEvent event) {
        Friends friends;
        int type = event.getType();
        // Positions index into mData as it stands when the event arrives. Type 11 opens the
        // friend's page as onChildClick does, and type 12 deletes the friend.
        switch (type) {
            case 11://跳转至好友详情页
                friends = mData.get(event.getGroupPosition()).getFriends().get(event.getChildPosition());
                Intent intent = new Intent(getActivity(), MyFriendsActivityHome.class);
                intent.putExtra("photo", friends.getPhoto());
                intent.putExtra("name", friends.getName());
                intent.putExtra("friendName", friends.getFriendname());
                intent.putExtra("friendID",friends.getId()+"");
                intent.putExtra("list", (Serializable) mData);
                startActivityForResult(intent,1);
                break;
            case 12://删除好友
                // The friend is read on the main thread before the worker starts, so the worker
                // only needs the id. The network call then runs off the main thread.
                final Friends friends_delete = mData.get(event.getGroupPosition()).getFriends().get(event.getChildPosition());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        deleteFriend(friends_delete.getId());
                    }
                }).start();

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LongClickEvent event) {
        // classID is stored before the null check, so a null id also overwrites an earlier one.
        // Only a non-null id opens the rename dialog.
        classID=event.getClassId();
        if (classID != null)
            modify_class();
    }

    /**
     * Posts a JSON body with the stored LoginKey as myid and the friend's id as friendid, both as
     * strings. A 200 reply reloads the list. Any other status or any exception shows the failure
     * toast, and finally always disconnects.
     */
    private void deleteFriend(int friendId) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(pelvevio.zpchat.config.UrlApi.toServer("http://api.chat.example/api/im/DelFriend"));
            connection = (HttpURLConnection) url.openConnection();
            // Only the connect phase is limited here, to 5000 ms.
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("POST");
            String content=    "{\"myid\":\""+ SharePreferenceUtil.getSPString(getContext(),"LoginKey","")+"\",\"friendid\":\""+friendId+"\"}";
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Content-Length",  "" +content.length());
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(content.getBytes());
            out.close();
          // Reading the status sends the body and waits for the reply; only exactly 200 counts as
          // success.
          if( connection.getResponseCode()==200){

              getFriends(1,1);

          }else{
              toast("删除好友失败");
          }
        } catch (Exception e) {
            e.printStackTrace();
            toast("删除好友失败");
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
