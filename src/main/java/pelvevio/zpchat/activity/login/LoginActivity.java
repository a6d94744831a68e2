/*
 * Collects credentials from one of two stacked fragments, turns them into a JSON body for
 * LoginPresenter and, on success, writes the returned identity into SharedPreferences before
 * opening the home screen. Both fragments are added once in onCreate and only shown or hidden
 * after that. isPasswordLogin, set by showTab, decides which fragment's fields login reads. The
 * posting dialog appears after the request is sent and is dismissed in both loginSuccess and
 * loginError.
 */
package pelvevio.zpchat.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.MainActivityHome;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.dao.SharePreferenceUtil;
import pelvevio.zpchat.evnt.LoginEvent;
import pelvevio.zpchat.fragment.LoginCodeFragment;
import pelvevio.zpchat.fragment.LoginPasswordFragment;
import pelvevio.zpchat.model.LoginData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.LoginPresenter;
import pelvevio.zpchat.network.view.LoginView;
import pelvevio.zpchat.util.StringUtil;

/**
 * 登录：账号密码登录和验证码登录两个页签。登录成功后保存令牌和各个 id，通知聊天服务，进入首页。
 */
public class LoginActivity extends BaseActivity implements LoginView, View.OnClickListener {

    private TextView passwordTabTv;
    private TextView codeTabTv;

    private LoginPasswordFragment passwordFragment;
    private LoginCodeFragment codeFragment;
    /**
     * true: 账号密码登录; false: 验证码登录
     */
    private boolean isPasswordLogin = true;

    private LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        presenter = new LoginPresenter(this);

        passwordTabTv = findViewById(R.id.login_password_tab_tv);
        codeTabTv = findViewById(R.id.login_code_tab_tv);
        passwordTabTv.setOnClickListener(this);
        codeTabTv.setOnClickListener(this);
        findViewById(R.id.login_submit_tv).setOnClickListener(this);
        findViewById(R.id.login_register_tv).setOnClickListener(this);
        findViewById(R.id.login_forget_tv).setOnClickListener(this);

        // 两个页签都加进容器，切换时只显示/隐藏，已输入的内容保留
        passwordFragment = new LoginPasswordFragment();
        codeFragment = new LoginCodeFragment();
        // commitNow runs the transaction at once, so both fragments are attached before showTab
        // queues its own show/hide transaction.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.login_fragment_fl, passwordFragment)
                .add(R.id.login_fragment_fl, codeFragment)
                .commitNow();
        // Starts on the password tab.
        showTab(true);
    }

    private void showTab(boolean password) {
        isPasswordLogin = password;
        Fragment show = password ? passwordFragment : codeFragment;
        Fragment hide = password ? codeFragment : passwordFragment;
        // isPasswordLogin changes at once, while this visibility switch is committed
        // asynchronously.
        getSupportFragmentManager().beginTransaction().show(show).hide(hide).commit();
        // The selected tab gets the selected colour and the other one the normal colour.
        passwordTabTv.setTextColor(ContextCompat.getColor(this, password ? R.color.sa_tab_selected : R.color.sa_tab_normal));
        codeTabTv.setTextColor(ContextCompat.getColor(this, password ? R.color.sa_tab_normal : R.color.sa_tab_selected));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_password_tab_tv:
                showTab(true);
                break;
            case R.id.login_code_tab_tv:
                showTab(false);
                break;
            case R.id.login_submit_tv:
                login();
                break;
            case R.id.login_register_tv:
                startActivity(new Intent(this, RegisterDialogActivity.class));
                break;
            case R.id.login_forget_tv:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
        }
    }

    /**
     * 密码登录发送 {"Phone","Pwd"}，验证码登录发送 {"Phone","vCode"}
     */
    private void login() {
        JSONObject object = new JSONObject();
        try {
            if (isPasswordLogin) {
                // A blank or whitespace-only account is rejected. The account is trimmed before
                // sending, but the password is sent as typed, so spaces inside a password are
                // kept.
                if (StringUtil.isEmpty(passwordFragment.account) || passwordFragment.account.trim().isEmpty()) {
                    Toast.makeText(this, "请输入账号", Toast.LENGTH_LONG).show();
                    return;
                }
                // The password is checked only for emptiness, so a password made of spaces passes.
                if (StringUtil.isEmpty(passwordFragment.password)) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
                    return;
                }
                object.put("Phone", passwordFragment.account.trim());
                object.put("Pwd", passwordFragment.password);
            } else {
                // On the code tab both the phone and the code must hold non-space text, and both
                // are trimmed before sending.
                if (StringUtil.isEmpty(codeFragment.phone) || codeFragment.phone.trim().isEmpty()) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_LONG).show();
                    return;
                }
                if (StringUtil.isEmpty(codeFragment.code) || codeFragment.code.trim().isEmpty()) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_LONG).show();
                    return;
                }
                object.put("Phone", codeFragment.phone.trim());
                object.put("vCode", codeFragment.code.trim());
            }
            // The request goes out before the dialog appears; loginSuccess and loginError each
            // dismiss it.
            presenter.login(object.toString());
            showPostingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginSuccess(Response<LoginData> response) {
        dismissPostingDialog();
        LoginData data = response.getContent();
        // A response without content counts as a failure: its result text is shown, nothing is
        // saved and the screen stays open.
        if (data == null) {
            Toast.makeText(this, response.getResult(), Toast.LENGTH_LONG).show();
            return;
        }
        // PassUID is stored under three keys (passUid, uid and the LoginKey below), while PassUID2
        // goes to the int pass id key.
        SPHelper.putString(this, SPHelper.KEY_loginToken, data.getLoginToken());
        SPHelper.putString(this, SPHelper.KEY_passUid, data.getPassUID());
        SPHelper.putString(this, SPHelper.KEY_uid, data.getPassUID());
        SPHelper.putInt(this, SPHelper.KEY_pass_id, data.getPassUID2());
        SPHelper.putInt(this, SPHelper.KEY_PersonalId, data.getPersonalID());
        SPHelper.putString(this, SPHelper.KEY_photo, data.getPhoto());
        SPHelper.putString(this, SPHelper.KEY_netName, data.getNetName());
        SPHelper.putString(this, SPHelper.KEY_phone, data.getPhone());
        // Concatenation turns the progress value into text so it can be stored with putString.
        SPHelper.putString(this, SPHelper.KEY_ZYGW_AU_PROGRESS, "" + data.getZygwAuProgress());
        // 聊天页面用的 IM id
        SharePreferenceUtil.setSPString(this, "LoginKey", data.getPassUID());

        // 通知聊天服务用新的账号重新连接
        HermesEventBus.getDefault().post(new LoginEvent(LoginEvent.TYPE_CHAT));

        // finish takes login off the back stack, so Back from the home screen does not return
        // here.
        startActivity(new Intent(this, MainActivityHome.class));
        finish();
    }

    @Override
    public void loginError(String error) {
        dismissPostingDialog();
        // The presenter's error text is shown as is, and the form stays with its input kept.
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }
}
