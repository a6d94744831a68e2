/*
 * Runs the account registration screen, where the user enters a phone number, requests a
 * verification code, sets a password and ticks the terms box before submitting. Every click goes
 * to onViewClicked, which sends code requests to getCode and registration to submit. Both hand the
 * work to RegisterPresenter, which reports back through the RegisterView callbacks implemented
 * here. The get-code button is disabled when a request is sent and stays disabled until
 * getCodeError re-enables it or the 60-second TimeCount started by getCodeSuccess finishes. A
 * successful registration opens AuthenticationActivity and closes this screen.
 */
package pelvevio.zpchat.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONException;
import org.json.JSONObject;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.BaseDialogActivity;
import pelvevio.zpchat.activity.chatroom.WebActivity;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.RegisterPresenter;
import pelvevio.zpchat.network.view.RegisterView;
import pelvevio.zpchat.util.StringUtil;

public class RegisterDialogActivity extends BaseDialogActivity implements RegisterView {

    @BindView(R.id.action_bar_title_tv)
    TextView actionBarTitleTv;
    @BindView(R.id.register_phone_et)
    EditText phoneEt;
    @BindView(R.id.register_code_et)
    EditText codeEt;
    @BindView(R.id.register_get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.register_setup_pw_et)
    EditText pwEt;
    @BindView(R.id.register_setup_pw_eye_iv)
    ImageView pwEyeIv;
    @BindView(R.id.register_terms_iv)
    ImageView termsIv;

    private RegisterPresenter presenter;
    /**
     * Each eye-icon click flips this flag and swaps both the icon and the input type to match it.
     */
    private boolean isPassWordCanSee = true;
    /**
     * Must be true before submit sends anything; only the checkbox image toggles it.
     */
    private boolean isTermsChecked = false;
    /**
     * Created once in onCreate and restarted for every successful code request.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        presenter = new RegisterPresenter(this);
        timeCount = new TimeCount();

        initViews();
    }

    private void initViews(){
        actionBarTitleTv.setText("账号注册");
    }

    @Override
    protected void onDestroy() {
        // Cancelling before teardown stops later onTick or onFinish calls from touching the bound
        // views.
        timeCount.cancel();
        super.onDestroy();
    }

    /**
     * All clickable views share this handler and are told apart by id; any id not in the switch is
     * ignored.
     */
    @OnClick({R.id.action_bar_back_iv, R.id.register_get_code_tv, R.id.register_setup_pw_eye_iv, R.id.register_terms_iv, R.id.register_terms_tv, R.id.register_submit_tv, R.id.register_phone_clear_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_iv:
                finish();
                break;
            case R.id.register_setup_pw_eye_iv: {
                if (isPassWordCanSee) {
                    isPassWordCanSee = false;
                    pwEyeIv.setImageResource(R.drawable.eye_close);
                    pwEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    isPassWordCanSee = true;
                    pwEyeIv.setImageResource(R.drawable.eye_open);
                    // The whole input type is replaced, so the text class bit is set again
                    // together with the visible-password variation.
                    pwEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            }
            case R.id.register_get_code_tv: {
                getCode();
                break;
            }
            case R.id.register_terms_tv: {
                Intent intent = new Intent(RegisterDialogActivity.this, WebActivity.class);
                intent.putExtra("url", "http://terms.example/copyrights/agreement.aspx");
                startActivity(intent);
                break;
            }
            case R.id.register_terms_iv: {
                if (isTermsChecked) {
                    isTermsChecked = false;
                    termsIv.setImageResource(R.drawable.square);
                } else {
                    isTermsChecked = true;
                    termsIv.setImageResource(R.drawable.square_check);
                }
                break;
            }
            case R.id.register_phone_clear_iv:{
                phoneEt.setText("");
                break;
            }
            case R.id.register_submit_tv: {
                submit();
                break;
            }
        }
    }

    /**
     * Sends nothing and shows a toast if the phone field is empty. Otherwise it disables the
     * button right after handing the number to the presenter, so repeated taps cannot send a
     * second request while the first is pending.
     */
    private void getCode(){
        if (StringUtil.isEmpty(phoneEt.getText().toString())){
            Toast.makeText(RegisterDialogActivity.this, "请输入手机号", Toast.LENGTH_LONG).show();
            return;
        }
        presenter.getCode(phoneEt.getText().toString());
        getCodeTv.setClickable(false);
    }

    /**
     * Checks phone, code, password and then terms, in that order, and stops at the first failure
     * with a toast, so one tap shows one message; an empty code with an empty password reports
     * only the code.
     */
    private void submit(){
        if (StringUtil.isEmpty(phoneEt.getText().toString())){
            Toast.makeText(RegisterDialogActivity.this, "请输入手机号", Toast.LENGTH_LONG).show();
            return;
        }
        if (StringUtil.isEmpty(codeEt.getText().toString())){
            Toast.makeText(RegisterDialogActivity.this, "请输入验证码", Toast.LENGTH_LONG).show();
            return;
        }
        if (StringUtil.isEmpty(pwEt.getText().toString())){
            Toast.makeText(RegisterDialogActivity.this, "请输入密码", Toast.LENGTH_LONG).show();
            return;
        }
        if (!isTermsChecked){
            Toast.makeText(RegisterDialogActivity.this, "请勾选已阅读并同意《住朋聊服务条款》", Toast.LENGTH_LONG).show();
            return;
        }
        // The request body is a JSON string with apptype fixed to android and the three field
        // values copied as typed, without trimming.
        JSONObject map = new JSONObject();
        try {
            map.put("tokenid", "");
            map.put("apptype", "android");
            map.put("Phone", phoneEt.getText().toString());
            map.put("Pwd", pwEt.getText().toString());
            map.put("vCode", codeEt.getText().toString());
            presenter.register(map.toString());
            // The posting dialog is dismissed by whichever of registerSuccess or registerError
            // runs.
            showPostingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCodeSuccess(Response response) {
        // On this path the countdown, not the response, is what later re-enables the get-code
        // button.
        timeCount.start();
    }

    @Override
    public void getCodeError(String responeThrowable) {
        // Undoes the disable done in getCode so the user can retry at once.
        getCodeTv.setClickable(true);
        Toast.makeText(RegisterDialogActivity.this, responeThrowable, Toast.LENGTH_LONG).show();
    }

    @Override
    public void registerSuccess(Response response) {
        dismissPostingDialog();
        // Passes status 1 on, shows the server's result text, and finish removes this screen from
        // the back stack.
        Intent intent = new Intent(RegisterDialogActivity.this, AuthenticationActivity.class);
        intent.putExtra("status", 1);
        startActivity(intent);
        Toast.makeText(RegisterDialogActivity.this, response.getResult(), Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void registerError(String responeThrowable) {
        dismissPostingDialog();
        Toast.makeText(this, responeThrowable, Toast.LENGTH_LONG).show();
    }

    /**
     * Counts down 60 seconds in 1-second steps, showing the remaining whole seconds on the
     * get-code button and keeping it unclickable until onFinish restores its colour, text and
     * clickability.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount() {
            super(60000, 1000);
        }

        @Override
        public void onTick(long l) {
            getCodeTv.setTextColor(Color.parseColor("#66ff0000"));
            getCodeTv.setClickable(false);
            // Integer division truncates, so 42,700 ms left shows as 42.
            getCodeTv.setText(l/1000 + "");
        }

        @Override
        public void onFinish() {
            getCodeTv.setTextColor(Color.parseColor("#000000"));
            getCodeTv.setClickable(true);
            getCodeTv.setText("获取验证码");
        }
    }
}
