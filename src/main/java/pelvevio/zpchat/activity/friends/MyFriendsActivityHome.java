/*
 * Shows one friend's profile from the launching intent and lets the user open a chat, edit the
 * friend's remark, move the friend to another group or delete the friend. Remark and group changes
 * share one lazily created FriendRequestPresenter that has this activity as its view. The request
 * type (MODIFY_REMARKS or CHOOSE_CLASS) picks the URL in getUrl and the parameters in getParams,
 * which read friendName or classId as set by a dialog just before the request. Deletion is a
 * hand-built JSON POST run on a new thread, and a LoginOutEvent closes the screen.
 */
package pelvevio.zpchat.activity.friends;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.chatroom.ChatActivityHome;
import pelvevio.zpchat.base.HomeBaseActionbarActivity;
import pelvevio.zpchat.dao.SharePreferenceUtil;
import pelvevio.zpchat.dialog.LockUiDialog;
import pelvevio.zpchat.evnt.LoginOutEvent;
import pelvevio.zpchat.model.Group;
import pelvevio.zpchat.network.presenter.FriendRequestPresenter;
import pelvevio.zpchat.util.CommonUtils;

public class MyFriendsActivityHome extends HomeBaseActionbarActivity implements FriendRequestPresenter.FriendRequestView {
    private LinearLayout ll_friend_context;
    private ImageView my_friend_back;
    private TextView sendTv;
    private ImageView my_friend_img_show;
    /**
     * The remark for this friend; when empty, only name is shown and used as the chat title.
     */
    private String friendName;
    private String friendID;
    private String name;
    private String photo;
    private ImageView myfriend_head_img;
    private TextView my_friend_name;
    private LinearLayout ll_friend_remark;
    private LinearLayout ll_friend_group;

    private Dialog dialog_uname;
    private EditText dialog_et_uname;
    private TextView dialog_tv_uname_confirm;

    /**
     * Groups passed in by the caller; classNameList and classIdList are built from it in the same
     * order, so index i in the group dialog maps to the same group in both lists.
     */
    private List<Group> mData = null;
    private List<String> classNameList = new ArrayList<>();
    private List<String> classIdList = new ArrayList<>();

    /**
     * Set by the group dialog right before a CHOOSE_CLASS request, then read by getParams.
     */
    private String classId;

    private LockUiDialog dialog;

    private FriendRequestPresenter friendRequestPresenter;

    /**
     * Request types handed to the presenter and compared in the callbacks; getParams and getUrl
     * treat any type other than MODIFY_REMARKS as a group move.
     */
    private final static int MODIFY_REMARKS = 2;//修改备注
    private final static int CHOOSE_CLASS = 3;//选择分组

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friends);
        photo = getIntent().getStringExtra("photo");
        name = getIntent().getStringExtra("name");
        friendName = getIntent().getStringExtra("friendName");
        friendID = getIntent().getStringExtra("friendID");
        mData = new ArrayList<>();
        // Replaces the empty list from the line above, so the intent must carry the group list
        // under "list" for the loop below to run.
        mData = (List<Group>) getIntent().getSerializableExtra("list");
        for (int i = 0; i < mData.size(); i++) {
            classNameList.add(mData.get(i).getClassname());
            // Concatenation turns the numeric id into a string, for example 5 becomes "5", because
            // request parameters are string values.
            classIdList.add(mData.get(i).getClassid() + "");
        }
        initView();
    }

    private void initView() {
        my_friend_img_show = (ImageView) fv(R.id.my_friend_img_show);
        my_friend_back = (ImageView) fv(R.id.my_friend_back);
        myfriend_head_img = (ImageView) fv(R.id.myfriend_head_img);
        sendTv = (TextView) fv(R.id.send_tv);
        ll_friend_context = (LinearLayout) fv(R.id.ll_friend_context);
        ll_friend_remark = (LinearLayout) fv(R.id.ll_friend_remark);
        ll_friend_group = (LinearLayout) fv(R.id.ll_friend_group);
        my_friend_name = (TextView) fv(R.id.my_friend_name);
        // With a remark the title reads name plus the remark in full-width brackets, for example
        // name "Amy" and remark "A" give "Amy（A）".
        if (CommonUtils.isEmpty(friendName)) {
            my_friend_name.setText(name);
        } else {
            my_friend_name.setText(name + "（" + friendName + "）");
        }
        loadImage(myfriend_head_img, photo, R.drawable.ico_headphoto);
        // The remark dialog is built once and reused; its confirm listener is replaced each time
        // modifyRemarks() opens it.
        dialog_uname = createDialog(R.layout.dialog_uname, R.style.LoadingDialog, true);
        dialog_et_uname = (EditText) dialog_uname.findViewById(R.id.dialog_et_uname);
        dialog_tv_uname_confirm = (TextView) dialog_uname.findViewById(R.id.dialog_tv_uname_confirm);
        dialog_uname.findViewById(R.id.dialog_cancel_tv).setOnClickListener(v -> dialog_uname.dismiss());
        setOnClickListener(my_friend_back);
        setOnClickListener(ll_friend_context);
        setOnClickListener(ll_friend_remark);
        setOnClickListener(ll_friend_group);
        setOnClickListener(fv(R.id.friend_delete_tv));
        // Same action as the ll_friend_context row: the chat opens under the remark if one is set,
        // otherwise under name, with an empty contactsKey.
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.isEmpty(friendName)) {
                    startActivity(ChatActivityHome.class, "contactsId", friendID, "contactsKey", "", "contactsName", name, "contactsPhoto", photo);
                } else {
                    startActivity(ChatActivityHome.class, "contactsId", friendID, "contactsKey", "", "contactsName", friendName, "contactsPhoto", photo);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.my_friend_back:
                finish();
                break;
            case R.id.ll_friend_context:
                if (CommonUtils.isEmpty(friendName)) {
                    startActivity(ChatActivityHome.class, "contactsId", friendID, "contactsKey", "", "contactsName", name, "contactsPhoto", photo);
                } else {
                    startActivity(ChatActivityHome.class, "contactsId", friendID, "contactsKey", "", "contactsName", friendName, "contactsPhoto", photo);
                }
                break;
            case R.id.ll_friend_remark:
                modifyRemarks();
                break;
            case R.id.ll_friend_group:
                chooseClass();
                break;
            case R.id.friend_delete_tv:
                // deleteFriend does blocking HttpURLConnection I/O, which Android does not allow
                // on the main thread.
                new Thread(() -> deleteFriend(friendID)).start();
                break;
        }
    }

    /**
     * Issues both remark and group-move requests; the presenter is created on first use and reused
     * after that.
     */
    public void modifyRemarks(int requestType, int requestStep){
        if (friendRequestPresenter == null) {
            friendRequestPresenter = new FriendRequestPresenter(this, true);
        }
        friendRequestPresenter.reqData(requestType, requestStep, true);
    }

    @Override
    public void onSuccessFriendRequest(int requestType, int requestStep, Boolean success, String message, Boolean content) {
        toast(message);
        // Acts only when both the success flag and content are true; setResult(1) tells the caller
        // the friend data changed. The remark title uses friendName, which the confirm handler has
        // already updated.
        if(success && content) {
            if (requestType == MODIFY_REMARKS) {
                my_friend_name.setText(name + "（" + friendName + "）");
            }
            setResult(1);
        }
    }

    @Override
    public Map<String, String> getParams(int requestType, int requestStep, Bundle savedInstanceState) {
        Map<String, String> map = new HashMap<>();
        if (requestType == MODIFY_REMARKS) {
            map.put("name", friendName);
            map.put("myid", SharePreferenceUtil.getLoginKey(context));
            map.put("friendid", friendID);
        } else {
            map.put("classid", classId);
            map.put("myid", SharePreferenceUtil.getLoginKey(context));
            map.put("friendid", friendID);
        }
        return map;
    }

    private void modifyRemarks() {
        // Prefills the current remark so it can be edited, or shows a prompt hint when there is
        // none.
        if (CommonUtils.isEmpty(friendName)) {
            dialog_et_uname.setHint("请输入好友备注");
        } else {
            dialog_et_uname.setText(friendName);
        }
        dialog_tv_uname_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed text goes into friendName before the check, and getParams then sends
                // it. Blank input only shows a toast and leaves the dialog open.
                friendName = dialog_et_uname.getText().toString().trim();
                if (friendName != null && friendName.length() > 0) {
                    modifyRemarks(MODIFY_REMARKS, 1);
                    dialog_uname.dismiss();
                } else {
                    toast("请输入好友备注");
                }
            }
        });
        dialog_uname.show();
    }

    private void chooseClass() {
        // A new dialog is built on each call, so the item listener always reads the current
        // classIdList.
        final Dialog dialog = new Dialog(this, R.style.LoadingDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_class, null);
        ListView listView = (ListView) view.findViewById(R.id.dialog_listview);
        dialog.setContentView(view);
        listView.setAdapter(new ArrayAdapter(this, R.layout.item_choose_class, R.id.choose_class_name, classNameList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes classIdList, which lines up with classNameList shown in the
                // list.
                classId = classIdList.get(i);
                modifyRemarks(CHOOSE_CLASS, 1);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showLoadingUI(int requestType, int requestStep) {
        // Only remark edits lock the UI with a loading dialog; group moves show none. The dialog
        // is created once and then reused.
        if (requestType == MODIFY_REMARKS) {
            if (dialog == null) {
                dialog = new LockUiDialog(context, R.style.LoadingDialog);
                dialog.setContentText("修改备注");
            }
            dialog.show();
        }
    }

    @Override
    public void hideLoadingUI(int requestType, int requestStep, boolean success) {
        if (requestType == MODIFY_REMARKS) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Posts a JSON body of the form {"myid":"<login key>","friendid":"<id>"}, built by string
     * concatenation, with a 5 second connect timeout. HTTP 200 closes the screen; any other status
     * or any exception shows the failure toast. The connection is always disconnected in finally.
     */
    private void deleteFriend(String friendID) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(pelvevio.zpchat.config.UrlApi.toServer("http://im-api.example/api/im/DelFriend"));
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("POST");
            String params = "{" +
                    "\"myid\"" + ":" + "\"" + SharePreferenceUtil.getSPString(getContext(), "LoginKey", "") + "\"" + "," +
                    "\"friendid\"" + ":" + "\"" + friendID + "\"" + "}";
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Content-Length", params.length() + "");
            conn.setDoOutput(true);
            OutputStream outputStream = conn.getOutputStream();
            // The body must be fully written and the stream closed before getResponseCode(), which
            // sends the request and waits for the reply.
            outputStream.write(params.getBytes());
            outputStream.close();

            switch (conn.getResponseCode()) {
                case HttpURLConnection.HTTP_OK:
                    finish();
                    break;
                default:
                    toast("删除好友失败");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            toast("删除好友失败");
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginOutEvent event) {
        finish();
    }

    @Override
    public String getUrl(int requestType) {
        // The remark type maps to the rename endpoint; every other type maps to the move endpoint.
        if (requestType == MODIFY_REMARKS) {
            return "http://im-api.example/api/im/RenameFriendName";
        } else {
            return "http://im-api.example/api/im/MoveFriend";
        }
    }
}
