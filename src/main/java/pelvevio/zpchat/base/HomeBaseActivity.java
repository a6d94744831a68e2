/*
 * Base activity that registers each instance with HermesEventBus and with the application's
 * activity list on create, and undoes both on destroy. It wraps CommonUtils, ImageLoader and
 * ActivityStartManager helpers so they are bound to this activity as the context. It supplies
 * empty click, refresh, load-more, item-click and dispatch callbacks for subclasses to override. A
 * login event of type 3 lazily builds one non-cancelable dialog and shows it only while this
 * activity is the top activity of the running task; its buttons clear login data and close every
 * tracked activity.
 */
package pelvevio.zpchat.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.login.LoginActivity;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.evnt.LoginEvent;
import pelvevio.zpchat.interfaces.IOnActivityDispatchListener;
import pelvevio.zpchat.interfaces.IRefreshTopMoreListener;
import pelvevio.zpchat.manager.ActivityStartManager;
import pelvevio.zpchat.util.CommonUtils;
import pelvevio.zpchat.util.ImageLoader;
import pelvevio.zpchat.v7.HeaderRefreshView;
import pelvevio.zpchat.v7.ProgressImageView;
import pelvevio.zpchat.v7.RecyclerViewWrap;

public class HomeBaseActivity extends FragmentActivity implements View.OnClickListener,
        IOnActivityDispatchListener, IRefreshTopMoreListener, BaseAdapter.OnItemClickListener {

    public static final int LOAD_AUTO = 1;
    public static final int LOAD_TOP = 2;
    public static final int LOAD_MORE = 3;
    public static final int URL_LIST = 1;
    public final String TAG = "TG";
    /**
     * Same values as View.VISIBLE, View.INVISIBLE and View.GONE, so they can be passed straight to
     * setVisibility.
     */
    public static final int VISIBLE = 0;
    public static final int INVISIBLE = 4;
    public static final int GONE = 8;
    protected LinearLayout loadview_ll;
    protected ProgressImageView loadview_pb;
    protected TextView loadview_tv;
    /**
     * Paging state kept for subclasses; nothing in this class reads or writes these two fields.
     */
    protected boolean is_last_page;
    protected int page;
    /**
     * Assigned in onCreate, so getContext, self and every helper that passes getContext() see null
     * before then.
     */
    protected Activity context;
    /**
     * Built on the first type-3 login event and reused afterwards, so repeated events never stack
     * a second dialog.
     */
    private AlertDialog logoutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be balanced by the unregister in onDestroy, or the bus keeps delivering events to a
        // destroyed activity.
        HermesEventBus.getDefault().register(this);

        // Tracking here is what lets finishAllActivity in the logout dialog close this activity
        // too.
        ZPApplication.getInstance().addActivity(this);
        context = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZPApplication.getInstance().removeActivity(this);
        HermesEventBus.getDefault().unregister(this);
    }

    public Activity getContext() {
        return context;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

///////////////////////////////////以下是工具类//////////////////////////////

    public boolean isEmpty(Object o) {
        return CommonUtils.isEmpty(o);
    }

    public void toast(CharSequence t) {
        CommonUtils.toast(getContext(), t);
    }

    public String format(String format, Object... p) {
        return CommonUtils.format(format, p);
    }

    public String formatDouble(double d, int... decimal) {
        return CommonUtils.formatDouble(d, decimal);
    }

    public void setViewVisible(View view, boolean... scroll) {
        CommonUtils.setViewVisible(view, scroll);
    }

    /**
     * 设置点击事件
     */
    public void setOnClickListener(View view) {
        CommonUtils.setOnClickListener(view, this);
    }

    public void setViewSelect(View view, boolean... selected) {
        CommonUtils.setViewSelect(view, selected);
    }

    public void setText(TextView tv, CharSequence text) {
        CommonUtils.setText(tv, text);
    }

    public void setViewEnable(View view, boolean... enable) {
        CommonUtils.setViewEnable(view, enable);
    }

    public boolean cache(Object... data) {
        return CommonUtils.cache(getContext(), data);
    }

    public Dialog createDialog(int view, int style, boolean... match_parent) {
        return CommonUtils.createDialog(getContext(), view, style, match_parent);
    }

    public Dialog createDialog(View view, int style, boolean... match_parent) {
        return CommonUtils.createDialog(getContext(), view, style, match_parent);
    }

    public View inflateView(int res, ViewGroup... parent) {
        return CommonUtils.inflateView(getContext(), res, parent);
    }

    public void loadImage(ImageView imageView, String url, int... placeholder) {
        ImageLoader.loadImage(imageView, url, placeholder);
    }

    protected <T extends View> T fv(int id, View... parent) {
        // Only the first parent is searched when several are given; with none, the lookup runs
        // over this activity's own content view, e.g. fv(R.id.x, row) looks inside row.
        if (parent.length > 0) return parent[0].findViewById(id);
        return findViewById(id);
    }

    @Override
    public void onClick(View v) {

    }

    public Activity self() {
        return getContext();
    }

    public void showToast(Object object) {
        toast(String.valueOf(object));
    }

    public void startActivity(Class<? extends Activity> aClass, Object... data) {
        ActivityStartManager.startActivity(getContext(), aClass, data);
    }

    public void startActivity(int requestCode, Class<? extends Activity> aClass, Object... data) {
        ActivityStartManager.startActivity(requestCode, getContext(), aClass, data);
    }

    @Override
    public Object onDispatchData(int requestCode, Object... obj) {
        return null;
    }

    public float getDimen_(int id) {
        return CommonUtils.getDimen_(getContext(), id);
    }

    public Drawable getDrawable_(int id) {
        return CommonUtils.getDrawable_(getContext(), id);
    }

    public int getColor_(int id) {
        return CommonUtils.getColor_(getContext(), id);
    }

    public static void setViewColor(View view, int color) {
        CommonUtils.setViewColor(view, color);
    }

    public static void setViewColorRes(View view, int color) {
        CommonUtils.setViewColorRes(view, color);
    }

    @Override
    public void onLoadMore(View view) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemClick(View view, int position, int... type) {
    }

    public void onError(int requestCode, int errorCode, String msg) {
    }

    /**
     * Needs a content view that holds the three loadview ids; called before setContentView, fv
     * finds nothing and the fields stay null.
     */
    protected void initLoadView() {
        loadview_ll = fv(R.id.loadview_ll);
        loadview_pb = fv(R.id.loadview_pb);
        loadview_tv = fv(R.id.loadview_tv);
    }


    protected void setRefreshLister(RecyclerViewWrap view) {
        HeaderRefreshView headerRefreshView = new HeaderRefreshView(getContext());
        // Full width, with a height read from the x200 dimension resource and cast down to whole
        // pixels.
        headerRefreshView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, (int) getDimen_(R.dimen.x200)));
        view.setRefreshHeaderView(headerRefreshView);
        // This activity becomes the handler for both gestures, so subclasses get them by
        // overriding onRefresh and onLoadMore.
        view.setOnRefreshListener(this);
        view.setOnLoadMoreListener(this);
        // Starts with pull-to-refresh on and load-more off; a subclass has to enable load-more
        // itself when it wants paging.
        view.setLoadMoreEnabled(false);
        view.setRefreshEnabled(true);
    }


    /**
     * 接收登录事件，登录过期时弹出提示框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // Only type 3, a login expiry according to the doc comment above, is handled; any other
        // type is ignored.
        if (event.getType() == 3) {
            if (context == null) {
                return;
            }
            if (logoutDialog == null) {
                loginOutDialog();
            }
            // Every registered activity gets the event, but only the one at the top of the task
            // passes isForeground, so a single dialog appears; the isShowing check stops a second
            // show of the same dialog.
            if (!logoutDialog.isShowing() && isForeground(this)) {
                logoutDialog.show();
            }
        }
    }

    private void loginOutDialog() {
        logoutDialog = new AlertDialog.Builder(context)
                .setTitle("登录过期")
                .setMessage("登录信息已过期，请重新登录")
                .setPositiveButton("重新登录", (dialogInterface, i) -> {
                    // Login data is cleared before finishAllActivity, so the LoginActivity started
                    // next opens with no stored session.
                    SPHelper.clearLoginData(this);
                    dialogInterface.dismiss();
                    ZPApplication.getInstance().finishAllActivity();
                    startActivity(new Intent(context, LoginActivity.class));
                })
                .setNegativeButton("清空登录信息", (dialogInterface, i) -> {
                    SPHelper.clearLoginData(this);
                    dialogInterface.dismiss();
                    ZPApplication.getInstance().finishAllActivity();
                })
                .setCancelable(false)
                .create();
    }

    /**
     * 判断某一个类是否正在运行
     */
    public static boolean isForeground(Activity context, String className) {
        // A null activity or a null or empty class name gives false without querying the system.
        if (context == null || TextUtils.isEmpty(className))
            return false;

        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, the most recent; since Android 5.0 getRunningTasks only
        // reports the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            // Compares fully qualified names, so "com.example.activity.Activity" matches only that
            // exact class and not its subclasses or superclasses.
            if (className.equals(cpn.getClassName()))
                return true;
        }

        return false;
    }

    /**
     * 判断某一个类是否正在运行
     * isForeground(activity,"com.example.activity.Activity")
     */
    public static boolean isForeground(Activity activity) {
        // Uses the runtime class, so for a subclass of this activity it is the subclass name that
        // is checked against the top activity.
        return isForeground(activity, activity.getClass().getName());
    }
}
