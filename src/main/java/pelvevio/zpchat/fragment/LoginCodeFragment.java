/*
 * Screen for signing in with a phone number and a verification code. Text watchers copy both
 * inputs into the public phone and code fields, and tapping the get-code button sends the trimmed
 * number through LoginCodePresenter. The button stays disabled while the request runs. On success,
 * a 60-second countdown shows the seconds left and re-enables the button at the end. On error, the
 * button is re-enabled at once and the message is shown. Views are bound with Butter Knife in
 * onCreateView and unbound in onDestroyView after the timer is cancelled.
 */
package pelvevio.zpchat.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import pelvevio.zpchat.R;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.LoginCodePresenter;
import pelvevio.zpchat.network.view.LoginCodeView;
import pelvevio.zpchat.util.StringUtil;

public class LoginCodeFragment extends Fragment implements LoginCodeView {

    /**
     * Updated on every edit, untrimmed, and null until the user first types.
     */
    public String phone;
    public String code;

    @BindView(R.id.login_phone_et)
    EditText phoneEt;
    @BindView(R.id.login_get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.login_code_et)
    EditText codeEt;

    private TimeCount timeCount;

    private LoginCodePresenter presenter;
    Unbinder unbinder;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Presenter and timer are made once per fragment, so they outlive a view being recreated,
        // and the same timer serves every countdown.
        presenter = new LoginCodePresenter(this);
        timeCount = new TimeCount();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_code, container, false);
        unbinder = ButterKnife.bind(this, view);
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phone = s.toString();
            }
        });
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                code = s.toString();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling first stops ticks that would touch getCodeTv after unbind clears it. The null
        // checks in TimeCount cover any tick already queued.
        timeCount.cancel();
        unbinder.unbind();
    }

    @OnClick(R.id.login_get_code_tv)
    public void onViewClicked() {
        // Trimmed, so a number of only spaces counts as empty and no request is sent.
        if (StringUtil.isEmpty(phoneEt.getText().toString().trim())) {
            Toast.makeText(getContext(), "请输入手机号", Toast.LENGTH_LONG).show();
            return;
        }
        presenter.getCode(phoneEt.getText().toString().trim());
        // Stays unclickable until the countdown finishes or getCodeError re-enables it, so repeat
        // taps do not send duplicate requests.
        getCodeTv.setClickable(false);
    }

    @Override
    public void getCodeSuccess(Response response) {
        timeCount.start();
    }

    @Override
    public void getCodeError(String msg) {
        // The null checks cover a reply that arrives after onDestroyView has unbound the views or
        // after the fragment has detached.
        if (getCodeTv != null) {
            getCodeTv.setClickable(true);
        }
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Counts 60000 ms in 1000 ms steps. Each tick shows whole seconds left by integer division, so
     * 59999 ms shows 59 and 1500 ms shows 1, and keeps the button unclickable. onFinish restores
     * the black label and makes the button clickable again.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount() {
            super(60000, 1000);// 总时长,计时的时间间隔
        }

        @Override
        public void onFinish() {
            if (getCodeTv != null) {
                getCodeTv.setTextColor(Color.parseColor("#000000"));
                getCodeTv.setClickable(true);
                getCodeTv.setText("获取验证码");
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (getCodeTv != null) {
                getCodeTv.setTextColor(Color.parseColor("#66ff0000"));
                getCodeTv.setClickable(false);
                getCodeTv.setText(millisUntilFinished / 1000 + "");
            }
        }
    }
}
