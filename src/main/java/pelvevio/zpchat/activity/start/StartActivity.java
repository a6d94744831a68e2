/*
 * Splash screen that moves on to the home or login screen after a short delay. Each resume rereads
 * the stored login token and first-start flag. On a first start it shows a non-cancelable terms
 * dialog and waits for consent; otherwise it posts the delayed message at once. That message opens
 * the home screen when a token exists, or login when it does not, and finishes this screen; a
 * logout event finishes it too.
 */
package pelvevio.zpchat.activity.start;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.MainActivityHome;
import pelvevio.zpchat.activity.chatroom.WebActivity;
import pelvevio.zpchat.activity.login.LoginActivity;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.evnt.LoginOutEvent;
import pelvevio.zpchat.util.CommonUtils;

public class StartActivity extends BaseActivity {
    /**
     * What code is posted; handleMessage never checks msg.what, so any message it receives routes
     * the user.
     */
    private static final int HANDLE_MESSAGE = 1;

    /**
     * Defaults to true when nothing is stored, so a fresh install always sees the terms dialog
     * first.
     */
    private boolean isFristStart;
    private AlertDialog alertDialog;
    private String loginKey;

    /**
     * The route depends only on loginKey: a non-empty token opens the home screen, an empty one
     * opens login, and this screen finishes either way.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isFristStart){
                if (!CommonUtils.isEmpty(loginKey)){
                    startMainActivity();
                }else {
                    startLoginActivity();
                }
                finish();
            }else {
                if (!CommonUtils.isEmpty(loginKey)){
                    startMainActivity();
                    finish();
                }else {
                    startLoginActivity();
                    finish();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and fullscreen flags are set before super.onCreate and setContentView,
        // since features must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both values are reread on every resume, so coming back from the terms page checks the
        // flag and token again.
        loginKey = SPHelper.getString(StartActivity.this, "key_login_token", "");
        isFristStart = SPHelper.getSpBoolean(StartActivity.this, "is_start_first", true);
        if (isFristStart) {
        // Built once and reused; the isShowing check below keeps a repeated resume from showing it
        // a second time.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(StartActivity.this)
                    .setTitle("住朋聊服务条款与隐私政策")
                    .setMessage(getResources().getString(R.string.string_terms_service))
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Agreeing clears the flag so later launches skip the dialog, then
                            // routes after 1800 ms.
                            SPHelper.setSpBoolean(StartActivity.this, "is_start_first", false);
                            dialog.dismiss();
                            handler.sendEmptyMessageDelayed(HANDLE_MESSAGE, 1800);
                        }
                    })
                    .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Declining keeps the flag true so the dialog returns on the next
                            // launch, then closes every activity through the application object.
                            SPHelper.setSpBoolean(StartActivity.this, "is_start_first", true);
                            ZPApplication.getInstance().finishAllActivity();
                        }
                    })
                    .setNeutralButton("查看条款", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens the terms page in a web screen; the button also dismisses the
                            // dialog, and the next onResume shows it again.
                            Intent intent = new Intent(StartActivity.this, WebActivity.class);
                            intent.putExtra("url", "http://m.agreement-site.example/nn/Home/Agreement");
                            startActivity(intent);
                        }
                    }).setCancelable(false)
                    .create();
        }
            if (!alertDialog.isShowing()){
                alertDialog.show();
            }
        } else {
            // Returning users wait the same 1800 ms, with no dialog.
            handler.sendEmptyMessageDelayed(HANDLE_MESSAGE, 1800);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeMessages(HANDLE_MESSAGE);
    }

    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivityHome.class);
        startActivity(intent);
    }

    private void startLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginOutEvent loginOutEvent) {
        // A logout event finishes the splash screen on the main thread.
        finish();
    }

}
