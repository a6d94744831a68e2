/*
 * Resets a forgotten password in two server round trips run through ChangePasswordPresenter, whose
 * results come back through the ChangePasswordView callbacks. A code request disables the get-code
 * button. On success it starts a 60-second countdown, and on error it re-enables the button at
 * once. Submit checks the fields in order and sends phone, code and new password as JSON, closing
 * the screen on success. onDestroy hides the keyboard and cancels the countdown.
 */
package pelvevio.zpchat.activity.login;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.ChangePasswordPresenter;
import pelvevio.zpchat.network.view.ChangePasswordView;
import pelvevio.zpchat.util.StringUtil;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView {

    @BindView(R.id.action_bar_title_tv)
    TextView actionBarTitleTv;
    @BindView(R.id.change_password_phone_et)
    EditText phoneEt;
    @BindView(R.id.change_password_code_et)
    EditText codeEt;
    @BindView(R.id.change_password_setup_pw_et)
    EditText setupPwEt;
    @BindView(R.id.change_password_again_pw_et)
    EditText againPwEt;
    @BindView(R.id.change_password_get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.change_password_setup_pw_eye_iv)
    ImageView setupPwEyeIv;
    @BindView(R.id.change_password_again_pw_eye_iv)
    ImageView againPwEyeIv;

    /**
     * Built with this activity as its view, so the request outcomes arrive in the getCode* and
     * changePwForForget* methods below.
     */
    private ChangePasswordPresenter presenter;
    /**
     * One timer for the screen's lifetime, started after each successful code request.
     */
    private TimeCount timeCount;

    /**
     * Both flags start true, so the first tap on either eye icon switches that field to 0x81 with
     * a closed-eye icon. The next tap switches it to 0x90 with an open-eye icon, and further taps
     * keep alternating.
     */
    private boolean isPassWordCanSee_setup = true;
    private boolean isPassWordCanSee_again = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        presenter = new ChangePasswordPresenter(this);
        timeCount = new TimeCount();

        initViews();
    }

    private void initViews() {
        actionBarTitleTv.setText("忘记密码");
    }

    @Override
    protected void onDestroy() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        // Cancelling stops onTick and onFinish from touching getCodeTv after the activity is
        // destroyed.
        timeCount.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.action_bar_back_iv, R.id.change_password_phone_clear_iv, R.id.change_password_submit_tv,
            R.id.change_password_get_code_tv, R.id.change_password_setup_pw_eye_iv, R.id.change_password_again_pw_eye_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_iv:
                finish();
                break;
            case R.id.change_password_phone_clear_iv:
                // Clears only the phone field; the code and password fields keep their text.
                phoneEt.setText("");
                break;
            case R.id.change_password_get_code_tv:
                getCode();
                break;
            case R.id.change_password_submit_tv:
                submit();
                break;
            case R.id.change_password_setup_pw_eye_iv:
                if (isPassWordCanSee_setup) {
                    isPassWordCanSee_setup = false;
                    setupPwEyeIv.setImageResource(R.drawable.eye_close);
                    setupPwEt.setInputType(0x81);
                } else {
                    isPassWordCanSee_setup = true;
                    setupPwEyeIv.setImageResource(R.drawable.eye_open);
                    setupPwEt.setInputType(0x90);
                }
                break;
            case R.id.change_password_again_pw_eye_iv:
                if (isPassWordCanSee_again) {
                    isPassWordCanSee_again = false;
                    againPwEyeIv.setImageResource(R.drawable.eye_close);
                    againPwEt.setInputType(0x81);
                } else {
                    isPassWordCanSee_again = true;
                    againPwEyeIv.setImageResource(R.drawable.eye_open);
                    againPwEt.setInputType(0x90);
                }
                break;
        }
    }

    private void getCode() {
        if (StringUtil.isEmpty(phoneEt.getText().toString())) {
            Toast.makeText(ChangePasswordActivity.this, "请输入手机号", Toast.LENGTH_LONG).show();
        } else {
            presenter.getCode(phoneEt.getText().toString());
            // The button stays disabled while the request is pending, so repeated taps send
            // nothing more. getCodeError re-enables it, and after a success the countdown's
            // onFinish does.
            getCodeTv.setClickable(false);
        }
    }

    private void submit() {
        // The checks run in this order and stop at the first failure, so the user sees one toast
        // naming the first missing field.
        if (StringUtil.isEmpty(phoneEt.getText().toString())) {
            Toast.makeText(ChangePasswordActivity.this, "请输入手机号", Toast.LENGTH_LONG).show();
        } else if (StringUtil.isEmpty(codeEt.getText().toString())) {
            Toast.makeText(ChangePasswordActivity.this, "请输入验证码", Toast.LENGTH_LONG).show();
        } else if (StringUtil.isEmpty(setupPwEt.getText().toString())) {
            Toast.makeText(ChangePasswordActivity.this, "请输入新密码", Toast.LENGTH_LONG).show();
        } else if (StringUtil.isEmpty(againPwEt.getText().toString())) {
            Toast.makeText(ChangePasswordActivity.this, "请输入确认密码", Toast.LENGTH_LONG).show();
        } else if (!againPwEt.getText().toString().equals(setupPwEt.getText().toString())) {
            Toast.makeText(ChangePasswordActivity.this, "两次输入的密码不一致", Toast.LENGTH_LONG).show();
        } else {
            // Only phone, code and newPw are sent; the confirmation field is used solely for the
            // comparison above.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("phone", phoneEt.getText().toString());
                jsonObject.put("code", codeEt.getText().toString());
                jsonObject.put("newPw", setupPwEt.getText().toString());
                presenter.changePwForForget(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getCodeSuccess(Response response) {
        // The countdown starts only on success, so a failed request leaves the button usable
        // straight away.
        timeCount.start();
    }

    @Override
    public void getCodeError(String error) {
        getCodeTv.setClickable(true);
        Toast.makeText(ChangePasswordActivity.this, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void changePwForForgetSuccess(Response response) {
        // Shows the server's result text, then closes the screen.
        Toast.makeText(ChangePasswordActivity.this, response.getResult(), Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void changePwForForgetError(String error) {
        Toast.makeText(ChangePasswordActivity.this, error, Toast.LENGTH_LONG).show();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount() {
            // Runs for 60,000 ms in total and calls onTick about once every 1,000 ms.
            super(60000, 1000);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            getCodeTv.setTextColor(Color.parseColor("#000000"));
            // Restores the button's colour, label and clickability once the 60 seconds are up.
            getCodeTv.setClickable(true);
            getCodeTv.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            getCodeTv.setTextColor(Color.parseColor("#66ff0000"));
            // Re-applied on every tick, so the button stays unclickable for the whole countdown.
            getCodeTv.setClickable(false);
            // Integer division drops the remainder: 59,600 ms left shows "59".
            getCodeTv.setText(millisUntilFinished / 1000 + "");
        }

    }
}
