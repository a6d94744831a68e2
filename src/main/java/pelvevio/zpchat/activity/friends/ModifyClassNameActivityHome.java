/*
 * Lets the user list, add, rename and delete friend groups. getUrl and getParams map an api code
 * (1 list, 2 rename, 3 add) to an endpoint and request fields for two presenters, whose results
 * arrive in onSuccessGetFriends and onSuccessFriendRequest. Deletion instead posts JSON directly
 * on a worker thread and hands its outcome to a main-thread Handler. A ModifyClassEvent picks a
 * row and fills the shared className and classID fields that the rename and delete requests read,
 * so it must come before either request. One input dialog is reused for both adding and renaming.
 */
package pelvevio.zpchat.activity.friends;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pelvevio.zpchat.R;
import pelvevio.zpchat.adapter.ModifyClassAdapter;
import pelvevio.zpchat.base.BaseAdapter;
import pelvevio.zpchat.base.HomeBaseRecyclerViewActivity;
import pelvevio.zpchat.dao.SharePreferenceUtil;
import pelvevio.zpchat.dialog.LockUiDialog;
import pelvevio.zpchat.evnt.LoginOutEvent;
import pelvevio.zpchat.evnt.ModifyClassEvent;
import pelvevio.zpchat.model.Group;
import pelvevio.zpchat.network.presenter.FriendRequestPresenter;
import pelvevio.zpchat.network.presenter.GetFriendsPresenter;
import pelvevio.zpchat.util.CommonUtils;
import pelvevio.zpchat.v7.RecyclerViewWrap;

/**
 * 修改分组名称
 */

public class ModifyClassNameActivityHome extends HomeBaseRecyclerViewActivity implements GetFriendsPresenter.GetFriendsView, FriendRequestPresenter.FriendRequestView {

    /**
     * Api codes passed to the presenters and branched on in getUrl, getParams and the loading UI
     * methods; code 1, written inline, means the group list.
     */
    private final static int MODIFY_CLASSNAME = 2;
    private final static int ADD_FRIENDS_CLASS = 3;

    /**
     * Created in onCreate on the main thread, so its handleMessage runs there even though
     * deleteClass sends from a worker thread.
     */
    private DeleteClassHandler deleteClassHandler;
    /**
     * Backs the adapter; it is cleared and refilled in place so the adapter keeps the same list
     * object.
     */
    private List<Group> mData = null;

    private GetFriendsPresenter getFriendsPresenter;

    private FriendRequestPresenter friendRequestPresenter;

    private ModifyClassAdapter mAdapter;

    private Dialog dialog_uname;
    private TextView dialog_tv_uname_confirm;
    private EditText dialog_et_uname;
    private TextView dialog_tv_close;
    private LinearLayout addClassLLayout;
    private LockUiDialog dialog;
    /**
     * Name and id of the row last chosen by a ModifyClassEvent; className is then overwritten with
     * the text typed in the dialog before an add or rename request.
     */
    private String className;
    private String classID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_class_name);
        // Must exist before any delete runs, since deleteClass reports its outcome only through
        // this handler.
        deleteClassHandler = new DeleteClassHandler();
        initActionbar("分组管理");
        initView();
        mData = new ArrayList<>();
        // The adapter is given mData itself, so later changes to mData appear after
        // notifyDataSetChanged.
        mAdapter = new ModifyClassAdapter(context, mData);
        setRecyclerView(recyclerview, mAdapter);
        // Api code 1 with request type 1 loads the group list and shows the full-screen loading
        // view.
        getFriendsClass(1, 1);
    }

    @Override
    public String getUrl(int apiCode) {
        // Any code other than 2 or 3, including the list code 1, falls through to the group list
        // endpoint.
        String url = null;
        if (apiCode == MODIFY_CLASSNAME) {
            url = "http://api.imservice.example/api/im/RenameFriendClass";
        } else if (apiCode == ADD_FRIENDS_CLASS) {
            url = "http://api.imservice.example/api/im/AddFriendClass";
        } else {
            url = "http://api.imservice.example/api/im/GetFriendsClass";
        }
        return url;
    }

    private void setRecyclerView(RecyclerViewWrap recyclerview, BaseAdapter adapter) {
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        setRefreshLister(recyclerview);
        recyclerview.setIAdapter(adapter);
    }

    private void initView() {
        recyclerview = (RecyclerViewWrap) fv(R.id.modify_class_recyclerview);
        // One dialog instance serves both adding and renaming; its buttons get fresh listeners
        // each time it is opened, so confirm does whichever action opened it last.
        dialog_uname = createDialog(R.layout.dialog_uname, R.style.LoadingDialog, new boolean[]{true});
        dialog_et_uname = (EditText) dialog_uname.findViewById(R.id.dialog_et_uname);
        dialog_tv_uname_confirm = (TextView) dialog_uname.findViewById(R.id.dialog_tv_uname_confirm);
        dialog_tv_close = (TextView) dialog_uname.findViewById(R.id.dialog_cancel_tv);
        addClassLLayout = (LinearLayout) fv(R.id.add_class_LLayout);
        addClassLLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_class();
            }
        });
    }

    @Override
    public void onItemClick(View v, int position, int... viewType) {
        super.onItemClick(v, position, viewType);
    }

    private Dialog deleteDialog;

    private void deleteClass(int position) {
        // Runs on a worker thread started from the delete dialog, because it blocks on network
        // I/O.
        HttpURLConnection connection = null;
        try {
            URL url = new URL(pelvevio.zpchat.config.UrlApi.toServer("http://api.imservice.example/api/im/DelFriendClass"));
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("POST");
            //从SharedPreferences获取loginKey
            String loginKey = SharePreferenceUtil.getSPString(getContext(), "LoginKey", "");
            // classID is set by the ModifyClassEvent handler just before the delete dialog opens;
            // with classID "7" the body reads {"id":"<login key>","classid":"7"}.
            String content = "{\"id\":\"" + loginKey + "\",\"classid\":\"" + classID + "\"}";
            //设置文件类型
            connection.setRequestProperty("Content-Type", "application/json");
            //设置请求体长度
            connection.setRequestProperty("Content-Length", content.length() + "");
            connection.setDoOutput(true);
            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(content.getBytes());
            outputStream.close();
            // Any status other than 200, like a thrown exception, is reported to the handler as
            // failure message 0.
            int code = connection.getResponseCode();
            if (code == 200) {
                InputStream is = connection.getInputStream();
                StringBuffer sb = new StringBuffer();
                String readLine;
                BufferedReader responseReader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                while ((readLine = responseReader.readLine()) != null) {
                    sb.append(readLine).append("\r\n");
                }
                //释放资源
                responseReader.close();
                String resultStr = sb.toString();
                JSONObject jsonObject = new JSONObject(resultStr);
                // The server's boolean Content field decides success; if the field is missing,
                // getBoolean throws and the catch reports a failure.
                boolean Content = jsonObject.getBoolean("Content");
                if (Content) {
                    Message message = new Message();
                    message.what = 1;
                    // The list position travels in arg1 so the main thread knows which row to
                    // remove.
                    message.arg1 = position;
                    deleteClassHandler.sendMessage(message);
                } else {
                    deleteClassHandler.sendEmptyMessage(0);
                }
            } else {
                deleteClassHandler.sendEmptyMessage(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            deleteClassHandler.sendEmptyMessage(0);
        } finally {
            // Disconnect runs on every path, including after an exception.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private class DeleteClassHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // what 1 means the server confirmed the deletion, what 0 any failure; on failure the
            // delete dialog stays open so the user can retry or cancel.
            switch (msg.what) {
                case 0:
                    toast("删除分组失败");
                    break;
                case 1:
                    deleteDialog.dismiss();
                    // Row 0 is never removed here; the delete button already refuses position 0
                    // with a toast.
                    if (msg.arg1 != 0) {
                        mData.remove(msg.arg1);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Request type 2 marks a pull-to-refresh, which shows the list's refresh spinner instead
        // of the loading view.
        getFriendsClass(1, 2);
    }

    @Override
    public void onFooterErrorClick(View v) {
        // getFriendsPresenter is already set here, because the first list request in onCreate
        // creates it.
        getFriendsPresenter.reqDataReTry();
    }

    @Override
    public void onFooterEndClick(View v) {

    }

    @Override
    public void onFooterEmptyClick(View v) {
        getFriendsClass(1, 2);
    }

    public void getFriendsClass(int apiCode, int reqType) {
        // Created lazily on first use and reused for every later list request.
        if (getFriendsPresenter == null) getFriendsPresenter = new GetFriendsPresenter(this, true);
        getFriendsPresenter.reqData(apiCode, reqType, false);
    }

    public void addClass(int apiCode, int reqType) {
        if (friendRequestPresenter == null)
            friendRequestPresenter = new FriendRequestPresenter(this, true);
        // Adding and renaming share one presenter and differ only in the api code they pass.
        friendRequestPresenter.reqData(apiCode, reqType, true);
    }

    public void modifyRequest(int apiCode, int reqType) {
        if (friendRequestPresenter == null)
            friendRequestPresenter = new FriendRequestPresenter(this, true);
        friendRequestPresenter.reqData(apiCode, reqType, true);
    }

    @Override
    public void onSuccessGetFriends(int apiCode, int reqType, List<Group> friendGroups, Boolean isSuccess, String msg) {
        if (isSuccess) {
            mData.clear();
            mData.addAll(friendGroups);
            mAdapter.notifyDataSetChanged();
        } else {
            toast(msg);
        }
    }

    @Override
    public void onSuccessFriendRequest(int apiCode, int reqType, Boolean isSuccess, String msg, Boolean resultData) {
        toast(msg);
        // Both flags must be true: a successful call whose result is false only shows the message.
        // On a real change the list reloads and result code 1 is set for the calling screen.
        if (isSuccess && resultData) {
            getFriendsClass(1, 1);
            setResult(1);
        }
    }

    @Override
    public Map<String, String> getParams(int apiCode, int reqType, Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        // Rename sends classid and name, add sends the login key and name, and the list sends only
        // the login key; className and classID must be set before the matching request.
        if (apiCode == MODIFY_CLASSNAME) {
            map.put("classid", classID);
            map.put("name", className);
        } else if (apiCode == ADD_FRIENDS_CLASS) {
            map.put("id", SharePreferenceUtil.getLoginKey(context));
            map.put("name", className);
        } else {
            map.put("id", SharePreferenceUtil.getLoginKey(context));
        }
        return map;
    }

    private void add_class() {
        dialog_et_uname.setHint("请输入分组名称");
        dialog_tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_uname.dismiss();
            }
        });
        dialog_tv_uname_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed text is trimmed, so input of only spaces counts as empty and shows a
                // toast instead of sending.
                className = dialog_et_uname.getText().toString().trim();
                if (className == null || className.length() <= 0) {
                    toast("请输入分组名称");
                } else {
                    className = dialog_et_uname.getText().toString().trim();
                    // className now holds the new name that getParams reads for code 3.
                    addClass(ADD_FRIENDS_CLASS, 1);
                    dialog_uname.dismiss();
                }
            }
        });
        dialog_uname.show();
    }

    private void modify_class() {
        // Pre-fills the dialog with the chosen group's current name so the user edits it rather
        // than retyping.
        if (CommonUtils.isEmpty(className)) {
            dialog_et_uname.setHint("请输入分组名称");
        } else {
            dialog_et_uname.setText(className);
        }
        dialog_tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_uname.dismiss();
            }
        });
        dialog_tv_uname_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                className = dialog_et_uname.getText().toString().trim();
                if (className == null || className.length() <= 0) {
                    toast("请输入分组名称");
                } else {
                    // classID still holds the id of the row chosen by the event, so getParams
                    // sends it together with the new name.
                    modifyRequest(MODIFY_CLASSNAME, 1);
                    dialog_uname.dismiss();
                }
            }
        });
        dialog_uname.show();

    }

    @Override
    public void showLoadingUI(int apiCode, int reqType) {
        // Only the list code and the rename code show loading UI; adding a group shows none here.
        if (apiCode == 1) {
            if (reqType == 1) {
                setViewVisible(loadview_ll, true);
            } else if (reqType == 2) {
                recyclerview.setRefreshing(true);
            }
        } else if (apiCode == MODIFY_CLASSNAME) {
            if (dialog == null) {
                dialog = new LockUiDialog(context, R.style.LoadingDialog);
                dialog.setContentText("添加分组");
            }
            dialog.show();
        }
    }

    @Override
    public void hideLoadingUI(int apiCode, int reqType, boolean isSuccess) {
        // Mirrors showLoadingUI: the rename code closes the lock dialog, while the list code hides
        // the loading view or stops the refresh spinner depending on request type.
        if (apiCode == MODIFY_CLASSNAME) {
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (apiCode == 1) {
            if (reqType == 1) {
                setViewVisible(loadview_ll);
            } else if (reqType == 2) {
                recyclerview.setRefreshing(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//订阅LoginOutEvent事件会在主线程响应
    public void onMessageEvent(LoginOutEvent event) {
        // Logging out closes this screen.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//订阅ModifyClassEvent事件会在主线程响应
    public void onMessageEvent(ModifyClassEvent modifyClassEvent) {
        int position = modifyClassEvent.getPosition();
        // Both the delete and rename flows read the chosen row's name and id from these fields, so
        // they are filled before branching; a group with id 7 gives classID "7".
        className = mData.get(position).getClassname();
        classID = mData.get(position).getClassid() + "";
        final int type = modifyClassEvent.getType();
        // Type 1 opens the delete confirmation and type 12 the rename dialog; any other type only
        // updates the fields.
        switch (type) {
            case 1:
                initDeleteDialog(position);
                deleteDialog.show();
                break;
            case 12:
                modify_class();
                break;
        }
    }

    private void initDeleteDialog(final int position) {
        // A new dialog is built for each delete request so its confirm button captures the current
        // position.
        deleteDialog = new Dialog(this);
        deleteDialog.setContentView(R.layout.dialog_delete);
        deleteDialog.setTitle("删除分组");
        TextView no_tv = (TextView) deleteDialog.findViewById(R.id.no_tv);
        TextView yes_tv = (TextView) deleteDialog.findViewById(R.id.yes_tv);
        no_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        yes_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 cannot be deleted; any other position starts deleteClass on a new
                // thread, and the dialog closes only when the handler reports success.
                if (position > 0) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            deleteClass(position);
                        }
                    }).start();
                } else {
                    toast("不可删除");
                }
            }
        });
    }
}
