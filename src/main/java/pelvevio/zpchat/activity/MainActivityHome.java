/*
 * Runs the app's main tabbed screen, a ViewPager of fragments driven by a bottom bar, and gates
 * its setup on an account-state check. onCreate asks MainPresenter for the account's identity
 * state, and the matching callback calls init() unless the request came from onResume. init() then
 * starts the version check, builds the fragment list, requests the cloud-site URL, attaches the
 * pager adapter, asks for permissions, registers the broadcast receiver and starts both services.
 * Bar clicks and EventBus tab events share the fragments list; a fifth page inserted at position 1
 * shifts the chat, find and mine pages up by one. Update downloads report back through mHandler
 * messages 0, 1 and 11 on the main thread.
 */
package pelvevio.zpchat.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.login.AuthenticationActivity;
import pelvevio.zpchat.activity.login.LoginActivity;
import pelvevio.zpchat.adapter.SimpleFragmentPagerAdapter;
import pelvevio.zpchat.base.HomeBaseActivity;
import pelvevio.zpchat.broadcast.ChatReceiver;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.dao.SharePreferenceUtil;
import pelvevio.zpchat.event.MainTabEvent;
import pelvevio.zpchat.event.UnreadEvent;
import pelvevio.zpchat.evnt.FileEvent;
import pelvevio.zpchat.evnt.H5Event;
import pelvevio.zpchat.evnt.LoginOutEvent;
import pelvevio.zpchat.fragment.FindFragment;
import pelvevio.zpchat.fragment.HomeFragment;
import pelvevio.zpchat.fragment.MessageFragment;
import pelvevio.zpchat.fragment.MyselfFragment;
import pelvevio.zpchat.fragment.home.YunSiteUrlFragment;
import pelvevio.zpchat.model.LoginAuProgressData;
import pelvevio.zpchat.model.VersionData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.MainPresenter;
import pelvevio.zpchat.network.view.MainView;
import pelvevio.zpchat.service.ChatService;
import pelvevio.zpchat.service.RemoteService;
import pelvevio.zpchat.util.DownloadReceiver;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;
import pelvevio.zpchat.util.VersionUtil;
import pelvevio.zpchat.widget.dialog.DownloadDialog;
import pelvevio.zpchat.widget.dialog.LoadNewVersionDialog;

/**
 * Acts as the MainView for MainPresenter, so every network result arrives through the get…Success,
 * get…Error and postApplyDelay… callbacks below.
 */
public class MainActivityHome extends HomeBaseActivity implements MainView {

    @BindView(R.id.main_content_vp)
    ViewPager viewPager;

    @BindView(R.id.main_bottom_home_iv)
    ImageView homeIv;
    @BindView(R.id.main_bottom_home_tv)
    TextView homeTv;

    @BindView(R.id.main_bottom_chat_iv)
    ImageView chatIv;
    @BindView(R.id.main_bottom_chat_tv)
    TextView chatTv;
    /**
     * The unread marker on the chat tab, switched between VISIBLE and GONE by UnreadEvent.
     */
    @BindView(R.id.bottom_chat_dot_view)
    View chatDotView;

    @BindView(R.id.main_bottom_news_iv)
    ImageView newsIv;
    @BindView(R.id.main_bottom_news_tv)
    TextView newsTv;

    @BindView(R.id.main_bottom_mine_iv)
    ImageView mineIv;
    @BindView(R.id.main_bottom_mine_tv)
    TextView mineTv;

    /**
     * The optional fifth bar entry, shown only when getYunSiteUrlSuccess has inserted the
     * cloud-site fragment.
     */
    @BindView(R.id.main_bottom_guide_ll)
    LinearLayout llBottomGuide;
    @BindView(R.id.main_bottom_guide_iv)
    ImageView guideIv;
    @BindView(R.id.main_bottom_guide_tv)
    TextView guideTv;

    private PopupWindow popupWindow;
    private SimpleFragmentPagerAdapter adapter;
    /**
     * Pager pages in order: home, chat, find, mine, with the cloud-site fragment inserted at index
     * 1 when available. Every tab-to-page mapping checks size() == 5 to tell the two layouts
     * apart.
     */
    private List<Fragment> fragments;
    private HomeFragment homeFragment;
    private MessageFragment chatFragment;
    private FindFragment findFragment;
    private MyselfFragment mineFragment;

    /**
     * Bar tab indices used by setupBottomViewsBg and MainTabEvent. They are not pager positions;
     * GUIDE is 4 but opens page 1.
     */
    private final int HOME = 0;
    private final int CHAT = 1;
    private final int NEWS = 2;
    private final int MINE = 3;
    private final int GUIDE = 4;

    /**
     * 0 until initData has run, then 1. It is static, so onCreate resets it for each new activity
     * instance, and getIMUserIdenStateError reads it.
     */
    private static int initTime;

    private MainPresenter presenter;

    private final int RC_WRITE_EXTERNAL_STORAGE = 101;
    private String downloadUpdateApkFilePath;
    private DownloadDialog downloadDialog;
    private DownloadReceiver downloadReceiver;

    /**
     * Time of the last back press in whole seconds since the epoch, used for the double-press exit
     * in onKeyUp.
     */
    private long outTime = 0;

    private ChatReceiver chatReceiver;

    private String passUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // The presenter must exist before any request, since every callback below comes back
        // through it.
        presenter = new MainPresenter(this);
        // Reset before the identity request so an error callback from this launch still runs
        // init().
        initTime = 0;
        // The empty "from" tag differs from "is_resume", so whichever callback answers this
        // request goes on to call init().
        presenter.getIMZygwIdenModel("");
    }

    /**
     * Runs at most once per launch through the identity callbacks. The order matters:
     * getYunSiteUrlSuccess uses fragments and adapter, so initData and initView must both have run
     * before that response is handled.
     */
    private void init() {
        presenter.getAppVersion();

        // Builds fragments before the cloud-site request, whose success handler inserts into this
        // list.
        initData();

        presenter.getYunSiteUrl();

        initView();

        initPermission();

        initChatReceiver();

        // On Android O and later a background app may not start a plain service, so both services
        // go through startForegroundService there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, ChatService.class));
            startForegroundService(new Intent(this, RemoteService.class));

        } else {
            startService(new Intent(this, ChatService.class));
            startService(new Intent(this, RemoteService.class));
        }
    }

    /**
     * Registers chatReceiver at runtime for connectivity, power, battery, screen, dream, time and
     * the app's own message action. It stays registered until onDestroy unregisters it.
     */
    private void initChatReceiver() {
        chatReceiver = new ChatReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("pelvevio.zpchat.broadcast.msg");
        //开机广播
        intentFilter.addAction(Intent.ACTION_BOOT_COMPLETED);
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);//接通电源
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);//拨出电源
        intentFilter.addAction(Intent.ACTION_BATTERY_OKAY);//电池状态
        intentFilter.addAction("android.intent.action.BATTERY_CHANGED"); //电池电量变化
        intentFilter.addAction(Intent.ACTION_BATTERY_LOW);//电池电量过低
        intentFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS"); //关闭对话框
        intentFilter.addAction("android.intent.action.DATE_CHANGED");//日期改变

        intentFilter.addAction("android.intent.action.DREAMING_STARTED");
        intentFilter.addAction(Intent.ACTION_DREAMING_STOPPED);

        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);

        intentFilter.addAction(Intent.ACTION_PROVIDER_CHANGED);
        intentFilter.addAction(Intent.ACTION_PROVIDER_CHANGED);

        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

        // Any of the listed actions is delivered to ChatReceiver while this activity lives.
        registerReceiver(chatReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the account state on each resume. The "is_resume" tag tells the callbacks not
        // to run init() again.
        presenter.getIMZygwIdenModel("is_resume");

        // The 150 ms delay lets the pager and fragments settle first. fragments is null-checked
        // because on a first launch init() may not have run yet.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = getIntent();
                String change_page = intent.getStringExtra("change_page");
                if (!StringUtil.isEmpty(change_page) && change_page.equals("1")) {
                    // change_page "1" means the chat tab: page 2 when the cloud-site page sits at
                    // index 1, page 1 otherwise. The bar uses tab index CHAT (1) either way.
                    viewPager.setCurrentItem(fragments != null && fragments.size() == 5 ? 2 : 1);
                    setupBottomViewsBg(1);
                    // Removing the extra stops the next onResume from jumping to chat again.
                    intent.removeExtra("change_page");
                }
            }
        }, 150);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity can be reused, so the newest intent replaces the old one and onResume's
        // change_page check sees its extras.
        setIntent(intent);
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // Marks setup as done, so a later identity error will not call init() again.
        initTime = 1;

        passUid = SharePreferenceUtil.getSPString(getContext(), "LoginKey", "");

        // Starts with four pages. The cloud-site page, if any, is added later at index 1.
        fragments = new ArrayList<>();
        fragments.clear();

        homeFragment = new HomeFragment();
        chatFragment = new MessageFragment();
        findFragment = new FindFragment();
        mineFragment = new MyselfFragment();
        fragments.add(homeFragment);
        fragments.add(chatFragment);
        fragments.add(findFragment);
        fragments.add(mineFragment);
    }

    private void initPermission() {

        // Requests storage and camera access through AndPermission with request code 200. Results
        // go to listener, not to onRequestPermissionsResult.
        int REQUEST_CODE_PERMISSION = 200;
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION)
                .permission(permissions)
                .callback(listener)
                .start();

    }

    /**
     * A full grant needs no action. A permanent denial opens AndPermission's settings prompt with
     * request code 1000.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (AndPermission.hasAlwaysDeniedPermission(MainActivityHome.this, deniedPermissions)) {
                // 用默认的提示语。
                AndPermission.defaultSettingDialog(MainActivityHome.this, 1000).show();
            }
        }
    };

    /**
     * Tab index and pager position differ once the cloud-site page exists. For example, the mine
     * entry opens page 4 with five fragments and page 3 with four.
     */
    @OnClick({R.id.main_bottom_home_ll, R.id.main_bottom_chat_ll
            , R.id.main_bottom_news_ll, R.id.main_bottom_mine_ll, R.id.main_bottom_guide_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_bottom_home_ll:
                setupBottomViewsBg(HOME);
                viewPager.setCurrentItem(HOME);
                break;
            case R.id.main_bottom_chat_ll:
                setupBottomViewsBg(CHAT);
                // CHAT maps to page 2 with five fragments and to page 1 with four.
                viewPager.setCurrentItem(fragments.size() == 5 ? 2 : 1);

                // Calls onResume on the chat fragment by hand so it refreshes each time its tab is
                // picked. The pager does not do this for pages already kept alive.
                if (chatFragment != null) {
                    chatFragment.onResume();
                }
                break;
            case R.id.main_bottom_news_ll:
                setupBottomViewsBg(NEWS);
                viewPager.setCurrentItem(fragments.size() == 5 ? 3 : 2);
                break;
            case R.id.main_bottom_mine_ll:
                setupBottomViewsBg(MINE);
                viewPager.setCurrentItem(fragments.size() == 5 ? 4 : 3);
                break;
            case R.id.main_bottom_guide_ll:
                setupBottomViewsBg(GUIDE);
                // The guide entry is visible only when the cloud-site fragment sits at index 1, so
                // page 1 is always that fragment.
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Paints all five entries grey with their plain icons, then highlights only the chosen one in
     * blue. An index outside 0 to 4 leaves every entry grey.
     */
    private void setupBottomViewsBg(int index) {

        homeIv.setImageResource(R.drawable.dbcard);
        homeTv.setTextColor(Color.parseColor("#999999"));

        chatIv.setImageResource(R.drawable.dbnews);
        chatTv.setTextColor(Color.parseColor("#999999"));

        newsIv.setImageResource(R.drawable.dbfind);
        newsTv.setTextColor(Color.parseColor("#999999"));

        mineIv.setImageResource(R.drawable.dbmy);
        mineTv.setTextColor(Color.parseColor("#999999"));

        guideIv.setImageResource(R.drawable.db_guide);
        guideTv.setTextColor(Color.parseColor("#999999"));

        switch (index) {
            case HOME:
                homeIv.setImageResource(R.drawable.dbcard02);
                homeTv.setTextColor(Color.parseColor("#488AF4"));
                break;
            case CHAT:
                chatIv.setImageResource(R.drawable.dbnews02);
                chatTv.setTextColor(Color.parseColor("#488AF4"));
                break;
            case NEWS:
                newsIv.setImageResource(R.drawable.dbfind02);
                newsTv.setTextColor(Color.parseColor("#488AF4"));
                break;
            case MINE:
                mineIv.setImageResource(R.drawable.dbmy02);
                mineTv.setTextColor(Color.parseColor("#488AF4"));
                break;
            case GUIDE:
                guideIv.setImageResource(R.drawable.db_guide_2);
                guideTv.setTextColor(Color.parseColor("#488AF4"));
                break;


        }

    }

    private void initView() {

        // A limit of 5 keeps every page alive when switching, in both the four- and five-page
        // layouts.
        viewPager.setOffscreenPageLimit(5);
        adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A showing popup takes the back press first and is dismissed without leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Seconds are truncated, so the exit window is 2 to just under 3 real seconds. For
            // example, presses at 1000.0 s and 1002.9 s give 1000 and 1002, a gap of 2, so the
            // activity finishes.
            long outCurrentTimeMillis = System.currentTimeMillis() / 1000;

            // On the first press outTime is 0, so the gap is huge and only the toast shows.
            if (outCurrentTimeMillis - outTime <= 2) {
                finish();
            } else {
                toast("再次点击，退出应用");
                outTime = outCurrentTimeMillis;
            }

            return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Each unregister sits in its own try, so a failure on the first receiver does not skip
        // the second or super.onDestroy.
        try {
            if (chatReceiver != null) {
                unregisterReceiver(chatReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (downloadReceiver != null) {
                unregisterReceiver(downloadReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * A logout event anywhere in the app closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginOutEvent event) {

        finish();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainTabEvent event) {
        // event type is a tab index. With five fragments, types 1 and up move one page right: type
        // 2 (NEWS) opens page 3, type 0 stays on page 0.
        if (fragments.size() == 5) {
            if (event.getType() >= 1) {
                viewPager.setCurrentItem(event.getType() + 1);
            } else {
                viewPager.setCurrentItem(event.getType());
            }
        } else {
            viewPager.setCurrentItem(event.getType());
        }

        // The bar uses the raw tab index, not the adjusted page.
        setupBottomViewsBg(event.getType());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnreadEvent event) {

        // Type 1 shows the chat dot and type 2 hides it. Any other type is ignored.
        switch (event.getType()) {
            case 1:
                if (chatDotView.getVisibility() == View.GONE) {
                    chatDotView.setVisibility(View.VISIBLE);
                }
                return;
            case 2:
                if (chatDotView.getVisibility() == View.VISIBLE) {
                    chatDotView.setVisibility(View.GONE);
                }
                return;
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(H5Event event) {

        // Only type 12 is handled: both services are started again 300 ms later, as in init().
        if (event.getType() == 12) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(new Intent(MainActivityHome.this, ChatService.class));
                        startForegroundService(new Intent(MainActivityHome.this, RemoteService.class));

                    } else {
                        startService(new Intent(MainActivityHome.this, ChatService.class));
                        startService(new Intent(MainActivityHome.this, RemoteService.class));
                    }
                }
            }, 300);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FileEvent event) {

        // Deletes a cache path only when it is non-empty and exists. A file and a directory take
        // different routes.
        if (event.getType().equals(FileEvent.DELETE_IMAGE_CACHE)) {

            if (StringUtil.isNotEmpty(event.getFilePath())) {
                File file = new File(event.getFilePath());
                if (file.exists()) {
                    if (file.isFile()) {
                        // Calls this class's override below, which takes a full path rather than a
                        // bare name.
                        deleteFile(event.getFilePath());
                    } else {
                        deleteDirectory(event.getFilePath());
                    }
                }
            }


        }

    }

    /**
     * 删除单个文件
     *
     * @param filePath 被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    @Override
    public boolean deleteFile(String filePath) {
        // Overrides Context.deleteFile, so any deleteFile call on this activity uses this
        // path-based version. It returns true only when the path is an existing file and
        // File.delete succeeds.
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            boolean flag = file.delete();
            if (flag) {
                Log.e("file_event", "删除单个文件" + filePath + "成功！");
                return true;
            } else {
                Log.e("file_event", "删除单个文件" + filePath + "失败！");
                return false;
            }
        } else {
            Log.e("file_event", "删除单个文件失败：" + filePath + "不存在！");
            return false;
        }
    }

    /**
     * 删除目录及目录下的文件
     *
     * @param filePath 被删除目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    public boolean deleteDirectory(String filePath) {
        //如果filePath不以文件分割符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            // Normalises the path so "cache" and "cache/" name the same directory.
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            Log.e("file_event", "删除目录失败：" + filePath + "不存在！");
            return false;
        }
        // Tracks the last child deletion. It starts true so an empty directory goes straight to
        // deleting itself.
        boolean flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // Deletes depth-first: files directly, subdirectories through recursion, so every
        // directory is empty before its own delete.
        for (int i = 0; i < files.length; i++) {
            //删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                // Stops at the first failure and leaves any remaining entries and this directory
                // in place.
                if (!flag) break;
            } //删除子目录
            else if (files[i].isDirectory()) {
                flag = deleteDirectory
                        (files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        // false here means some child could not be removed. The directory itself is deleted only
        // when all of them went.
        if (!flag) {
            Log.e("file_event", "删除目录失败！");
            return false;
        }
        //删除当前目录
        if (dirFile.delete()) {
            Log.e("file_event", "删除目录" + filePath + "成功！");
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void getAppVersionSuccess(VersionData versionData) {
        // The server's version string from root.data.item.
        String versionName = versionData.getRoot().getData().getItem().getAppVersion();
        int ret = 0;
        // A positive result from StringUtil.checkVersionName, installed name first and server name
        // second, leads to the dialog. If the comparison throws, ret stays 0 and no dialog
        // appears.
        try {
            ret = StringUtil.checkVersionName(VersionUtil.getVersionName(MainActivityHome.this), versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ret > 0) {
            // An empty release note suppresses the dialog even when ret is positive.
            if (!StringUtil.isEmpty(versionData.getRoot().getData().getItem().getAppVersionNote())) {
                // Each comma in the note becomes a line break. For example, "a,b" shows as two
                // lines.
                String content = versionData.getRoot().getData().getItem().getAppVersionNote().replace(",", "\n");
                showLoadNewVersionDialog(content);
            }
        }
    }

    @Override
    public void getAppVersionError(String msg) {

    }

    @Override
    public void getYunSiteUrlSuccess(Response url) {

        // Needs ret 0 and non-empty content. The content, cast to String, is the URL handed to the
        // new fragment.
        if (url.getRet() == 0 && StringUtil.isNotEmpty((String) url.getContent())) {
            llBottomGuide.setVisibility(View.VISIBLE);

            // Removing the old page first keeps the list at five when this arrives again, instead
            // of growing to six.
            if (fragments.size() == 5) {
                fragments.remove(1);
            }

            YunSiteUrlFragment fragment = new YunSiteUrlFragment((String) url.getContent());

            // Placed at index 1, so chat, find and mine move to pages 2, 3 and 4. Every mapping
            // above keys off size() == 5.
            fragments.add(1, fragment);
            // Tells the pager the list changed so it rebuilds its pages.
            adapter.notifyDataSetChanged();
        } else {
            llBottomGuide.setVisibility(View.GONE);
        }
    }

    @Override
    public void getYunSiteUrlError(String msg) {
        // On failure the guide entry stays hidden and the list keeps its four pages.
        llBottomGuide.setVisibility(View.GONE);
    }

    @Override
    public void getIMUserIdenStateSuccess(Response<LoginAuProgressData> data, String from) {

        // With no content, none of the dialogs apply, and only the init() check at the end runs.
        if (data == null || data.getContent() == null) {

        } else if (data.getContent().getState() == 2) {

            // State 2 shows a dialog that opens LoginActivity and closes this screen. The return
            // that follows skips the stored-state checks and init().
            new AlertDialog.Builder(this)
                    .setMessage("您的住朋聊已被禁用")
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent(MainActivityHome.this, LoginActivity.class);
                            startActivity(intent);

                            finish();
                        }
                    }).show();
            return;

        } else if (data.getContent().getState() == 6 || data.getContent().getState() == 7 || data.getContent().getState() == 8) {

            // States 6, 7 and 8 show the server message and open AuthenticationActivity with the
            // progress and audit result. There is no return here, so the checks below still run.
            new AlertDialog.Builder(MainActivityHome.this)
                    .setMessage(data.getContent().getMeg())
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(MainActivityHome.this, AuthenticationActivity.class);
                            intent.putExtra("status", data.getContent().getZygwAuProgress());
                            intent.putExtra("audit_result", data.getContent().getAuditResult());
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }).show();

        }

        // Compares the new state with the copy saved on the last call, then overwrites that copy.
        if (data != null && data.getContent() != null) {

            String key_zygw_state = SPHelper.getString(MainActivityHome.this, "key_zygw_state");
            String key_zygw_au_progress = SPHelper.getString(MainActivityHome.this, "key_zygw_au_progress");

            // Toasts the server message only when a stored value exists and differs. On a first
            // run both stored strings are empty, so no toast appears.
            if ((StringUtil.isNotEmpty(key_zygw_state)
                    && (!key_zygw_state.equals("" + data.getContent().getState())))
                    || ((StringUtil.isNotEmpty(key_zygw_au_progress)
                    && (!key_zygw_au_progress.equals("" + data.getContent().getZygwAuProgress()))))) {
                ToastUtil.showLong(this, data.getContent().getMeg());

            }

            // Values are stored as strings ("" + int) to match the string comparison above.
            SPHelper.putString(MainActivityHome.this, "key_zygw_state", "" + data.getContent().getState());
            SPHelper.putString(MainActivityHome.this, "key_zygw_au_msg", "" + data.getContent().getMeg());
            SPHelper.putString(MainActivityHome.this, "key_zygw_au_progress", "" + data.getContent().getZygwAuProgress());

            // 审核未通过时提示去认证或重新登录
            if (data.getContent().getZygwAuProgress() != 0) {
                // Any non-zero audit progress shows this non-cancelable dialog and then returns,
                // so init() is skipped and the user must authenticate or log in again.
                new androidx.appcompat.app.AlertDialog.Builder(MainActivityHome.this)
                        .setTitle("账号审核提示")
                        .setMessage(SPHelper.getString(getContext(), "key_zygw_au_msg"))
                        .setCancelable(false)
                        .setPositiveButton("去认证", (dialog, which) -> {
                            Intent intent = new Intent(MainActivityHome.this, AuthenticationActivity.class);
                            intent.putExtra("status", data.getContent().getZygwAuProgress());
                            intent.putExtra("audit_result", data.getContent().getAuditResult());
                            startActivity(intent);
                            dialog.dismiss();
                        })
                        .setNeutralButton("重新登录", (dialog, which) -> {
                            // Clears the saved login, closes every activity through ZPApplication,
                            // then opens the login screen.
                            SPHelper.clearLoginData(this);
                            dialog.dismiss();
                            ZPApplication.getInstance().finishAllActivity();
                            startActivity(new Intent(this, LoginActivity.class));
                        })
                        .create()
                        .show();
                // Ends here so init() does not run while the audit is incomplete.
                return;
            } else {
                // isOverdue 1 means expiring soon and 2 means expired. Any other non-zero value
                // gives an empty title.
                if (data.getContent().getIsOverdue() != 0) {
                    String title = "";
                    String message = data.getContent().getIsOverdueMsg();

                    if (data.getContent().getIsOverdue() == 1) {
                        title = "住朋聊即将到期";
                    } else if (data.getContent().getIsOverdue() == 2) {
                        title = "住朋聊已过期";
                    }

                    String finalTitle = title;

                    // Posted 200 ms later through the application handler. message and finalTitle
                    // are captured for use in the runnable.
                    ZPApplication.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new AlertDialog.Builder(MainActivityHome.this)
                                    .setTitle(finalTitle)
                                    .setMessage(message)
                                    .setPositiveButton("申请延期", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // Passes the overdue value as "from", which picks the
                                            // toast text in postApplyDelaySuccess and the retry
                                            // rule in postApplyDelayError.
                                            presenter.postApplyDelay(data.getContent().getIsOverdue());

                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        }
                    }, 200);

                }
            }
        }

        // Reached on every non-returning path. A callback from onResume never calls init().
        if (!from.equals("is_resume")) {
            init();
        }
    }

    @Override
    public void getIMUserIdenStateError(String msg, String from) {

        // On an error, init() runs only if setup has not happened yet and the request was not from
        // onResume.
        if (initTime == 0 && !from.equals("is_resume")) {
            init();
        }
    }

    @Override
    public void postApplyDelaySuccess(Response result, int from) {

        // from is the overdue value (1 or 2), and the content is cast to Boolean as the outcome.
        // Type 1 reports a one-year extension. Type 2 reports the request as submitted for review.
        if (from == 1) {
            if ((Boolean) result.getContent()) {
                ToastUtil.showLong(MainActivityHome.this, "申请延期成功，使用期增加1年");
            } else {
                ToastUtil.showLong(MainActivityHome.this, result.getResult());
            }
        } else if (from == 2) {

            if ((Boolean) result.getContent()) {
                ToastUtil.showLong(MainActivityHome.this, "申请延期已提交，审核通过后会有短信通知...");
            } else {
                ToastUtil.showLong(MainActivityHome.this, result.getResult());
            }
        }

    }

    /**
     * Static retry flag for type 2 failures. It is 0 until the user retries once, and it holds
     * across activity instances in the same process.
     */
    private static int IsOverdue2Time;

    @Override
    public void postApplyDelayError(String msg, int from) {

        if (from == 1) {
            ToastUtil.showLong(MainActivityHome.this, msg);
        } else if (from == 2) {
            // The first type 2 failure offers one retry. After that, failures only show a toast.
            if (IsOverdue2Time == 0) {

                new AlertDialog.Builder(MainActivityHome.this)
                        .setTitle("请求发送失败")
                        .setMessage("再次发送延期申请？")
                        .setPositiveButton("申请延期", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                presenter.postApplyDelay(2);

                                // Set when the retry is sent, so a second failure does not offer
                                // another dialog.
                                IsOverdue2Time = 1;
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();

            } else {
                ToastUtil.showLong(MainActivityHome.this, msg);
            }
        }

    }

    /**
     * "Yes" downloads the update APK as chat.apk into the chosen folder. The listener callbacks
     * may not run on the main thread, so each posts a message to mHandler.
     */
    private void showLoadNewVersionDialog(String content) {
        LoadNewVersionDialog dialog = new LoadNewVersionDialog(this);
        dialog.setOnclickListener(new LoadNewVersionDialog.DialogOnclickListener() {
            @Override
            public void onYesOnClick() {
                // Without write access, the request's result resumes the same download in
                // onRequestPermissionsResult.
                if (ActivityCompat.checkSelfPermission(MainActivityHome.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivityHome.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            RC_WRITE_EXTERNAL_STORAGE);
                } else {
                    // Uses the external storage root when it is mounted and the app cache
                    // otherwise, always ending with a separator. mHandler later joins this with
                    // "chat.apk".
                    downloadUpdateApkFilePath = (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                            ? Environment.getExternalStorageDirectory().getAbsolutePath() : MainActivityHome.this.context.getCacheDir().getAbsolutePath())
                            + File.separator;
                    VersionUtil.get().download("https://downloads.example/zpim.apk", downloadUpdateApkFilePath, "chat.apk",
                            new VersionUtil.OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess(File file) {
                                    // Message codes: 0 is success, 11 is progress with an Integer
                                    // obj, and 1 is failure with the Exception as obj.
                                    Message message = mHandler.obtainMessage();
                                    message.what = 0;
                                    mHandler.sendMessage(message);
                                }

                                @Override
                                public void onDownloading(int progress) {
                                    Message message = mHandler.obtainMessage();
                                    message.what = 11;
                                    message.obj = progress;
                                    mHandler.sendMessage(message);
                                }

                                @Override
                                public void onDownloadFailed(Exception e) {
                                    Message message = mHandler.obtainMessage();
                                    message.what = 1;
                                    message.obj = e;
                                    mHandler.sendMessage(message);
                                }
                            });
                }
            }
        });
        dialog.show();
        dialog.setContent(content);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only handles this download request. The first result must be a grant, and a denial
        // leaves the download unstarted.
        if (requestCode == RC_WRITE_EXTERNAL_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadUpdateApkFilePath = (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                    ? Environment.getExternalStorageDirectory().getAbsolutePath() : context.getCacheDir().getAbsolutePath())
                    + File.separator;
            VersionUtil.get().download("https://downloads.example/zpim.apk", downloadUpdateApkFilePath, "chat.apk",
                    new VersionUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {
                            Message message = mHandler.obtainMessage();
                            message.what = 0;
                            mHandler.sendMessage(message);
                        }

                        @Override
                        public void onDownloading(int progress) {
                            Message message = mHandler.obtainMessage();
                            message.what = 11;
                            message.obj = progress;
                            mHandler.sendMessage(message);
                        }

                        @Override
                        public void onDownloadFailed(Exception e) {
                            Message message = mHandler.obtainMessage();
                            message.what = 1;
                            message.obj = e;
                            mHandler.sendMessage(message);
                        }
                    });
        }
    }

    /**
     * Created during construction on the main thread, so the no-argument Handler runs
     * handleMessage on the main looper, where dialogs and activity starts are allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Success closes the progress dialog and opens the installer for the file written
                // to downloadUpdateApkFilePath.
                case 0:
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        downloadDialog.dismiss();
                    }
                    File downLoadFile = new File(downloadUpdateApkFilePath, "chat.apk");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    try {
                        String[] command = {"chmod", "", downloadUpdateApkFilePath};
                        ProcessBuilder builder = new ProcessBuilder(command);
                        builder.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //7.0版本以上
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(FileProvider.getUriForFile(MainActivityHome.this
                                , "pelvevio.zpchat.fileProvider", downLoadFile), "application/vnd.android.package-archive");
                    } else {
                        intent.setDataAndType(Uri.fromFile(downLoadFile), "application/vnd.android.package-archive");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    startActivity(intent);
                    break;
                case 1:
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        downloadDialog.dismiss();
                    }
                    Toast.makeText(MainActivityHome.this, "下载失败", Toast.LENGTH_SHORT).show();
                    break;
                case 11:
                    // The progress dialog is created on the first progress message, and its cancel
                    // listener stops the download.
                    if (downloadDialog == null) {
                        downloadDialog = new DownloadDialog(MainActivityHome.this);
                        downloadDialog.setmListener(() -> VersionUtil.get().stopDownload());
                    }
                    if (!downloadDialog.isShowing()) {
                        downloadDialog.show();
                    }
                    // obj holds a boxed Integer from onDownloading. The same value fills both the
                    // text and the bar.
                    int progress = (int) msg.obj;
                    downloadDialog.setTvContent(progress + "");
                    downloadDialog.setProgressBar(progress);
                    break;
            }
        }
    };

}
