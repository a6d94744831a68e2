/*
 * Base activity that screens can extend. On create it registers with the cross-process event bus
 * and the application's activity list, and on destroy it undoes both, so the two stay paired per
 * instance. It wires an optional back button and title found by fixed view ids. A LoginEvent of
 * type 3 brings up a lazily built login-expired dialog, but only while this activity is the top
 * task activity. It also manages two lazily created progress dialogs, where a visible image-upload
 * dialog suppresses the posting dialog.
 */
package pelvevio.zpchat.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.login.LoginActivity;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.evnt.LoginEvent;
import pelvevio.zpchat.widget.dialog.SubmitImgDialog;
import pelvevio.zpchat.widget.dialog.SubmittingDialog;

/**
 * 基类
 */
public class BaseActivity extends AppCompatActivity {

    private AlertDialog logoutDialog;
    /**
     * Set in onCreate; the event handler returns early while it is still null.
     */
    private Context mContext;
    public SubmittingDialog postingDialog;
    private SubmitImgDialog imgDialog;

    private TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册 EventBus 事件总线
        HermesEventBus.getDefault().register(this);
        this.mContext = this;
        ZPApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Looked up in onStart rather than onCreate, so a layout that a subclass sets after
        // super.onCreate is already present; screens without this id get no back handler.
        View ivBack = findViewById(R.id.action_bar_back_iv);
        if (ivBack != null) {
            ivBack.setOnClickListener(v->{
                finish();
            });
        }
    }


    public void setTitleStr(String title) {
        // Null when the current layout has no title view, and then the call does nothing.
        tvTitle = findViewById(R.id.action_bar_title_tv);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZPApplication.getInstance().removeActivity(this);
        // 取消注册事件总线
        HermesEventBus.getDefault().unregister(this);
    }


    // 事件总线的事件接受监听器——收到事件后，由这个方法执行事件的处理
    // 声明指定在主线程来处理 LoginEvent 事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // 事件类型为 3 时提示登录过期
        if (event.getType() == 3) {
            if (mContext == null) {
                return;
            }
            // Built once and reused, so repeated expiry events never create a second dialog; the
            // isShowing check below also prevents a second show.
            if (logoutDialog == null) {
                loginOutDialog();
            }
            if (!logoutDialog.isShowing()) {
                // 判断一下目前视窗是不是在后台
                if (isForeground(this)) {
                    // Every registered activity receives the event, but only the one on top of the
                    // task shows the dialog.
                    logoutDialog.show();
                }
            }
        }
    }

    /**
     * 创建提示框
     */
    private void loginOutDialog() {
        // setCancelable(false) means back presses cannot dismiss it, so the user must pick one of
        // the two buttons.
        logoutDialog = new AlertDialog.Builder(mContext)
                .setTitle("登录过期")
                .setMessage("登录信息已过期，请重新登录")
                .setPositiveButton("重新登录", (dialog, which) -> {
                    // Both buttons clear stored login data and finish every tracked activity; only
                    // this one then opens LoginActivity, started after the list was emptied.
                    SPHelper.clearLoginData(this);
                    dialog.dismiss();
                    ZPApplication.getInstance().finishAllActivity();
                    startActivity(new Intent(mContext, LoginActivity.class));
                })
                .setNegativeButton("清空登录信息", (dialog, which) -> {
                    SPHelper.clearLoginData(this);
                    dialog.dismiss();
                    ZPApplication.getInstance().finishAllActivity();
                })
                .setCancelable(false)
                .create();
    }


    /**
     * 判断 Activity 是否在前台
     *
     * @param context context
     * @return true: 在前台; false: 在后台
     */
    public static boolean isForeground(Activity context) {
        // Compares this activity's fully qualified class name with the top activity of the most
        // recent task.
        return isForeground(context, context.getClass().getName());
    }

    public static boolean isForeground(Activity context, String className){
        if (context == null || TextUtils.isEmpty(className)){
            return false;
        }
        // activity 系统服务（活动管理器）
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 运行的任务
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        // Only one task is requested; a null or empty result counts as background.
        if (list != null && list.size() > 0){
            ComponentName comName = list.get(0).topActivity;
            if (className.equals(comName.getClassName())){
                return true;
            }
        }
        return false;
    }

    public void showPostingDialog() {
        if (postingDialog == null)
            postingDialog = new SubmittingDialog(mContext);
        // While the image-upload dialog is visible, the posting dialog is skipped entirely rather
        // than queued for later.
        if (imgDialog != null && imgDialog.isShowing()) {
            // 如果图片上传的弹窗正在显示就阻止弹出
        } else if (!postingDialog.isShowing()) {
            postingDialog.show();
        }
    }

    public void dismissPostingDialog() {
        if (postingDialog != null) {
            if (postingDialog.isShowing())
                postingDialog.dismiss();
        }
    }



    // 图片上传提交图片的 dialog
    public SubmitImgDialog getImgDialog() {
        return imgDialog;
    }

    /**
     * Created on first call with a fixed message and reused afterwards; getImgDialog returns null
     * until then.
     */
    public void showImgDialog(){
        if (imgDialog == null) {
            Log.e("imgdialog", "初始化");
            imgDialog = new SubmitImgDialog(mContext, "图片上传中...");
        }
        Log.e("imgdialog", "显示");
        if (!imgDialog.isShowing()) {
            imgDialog.show();
        }
    }

    public void dismissImgDialog(){
        if (imgDialog != null) {
            if (imgDialog.isShowing()) {
                imgDialog.dismiss();
            }
        }
    }
}
