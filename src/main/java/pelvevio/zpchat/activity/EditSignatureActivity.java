/*
 * Lets the user edit a personal signature with a "/30" character counter and send it through
 * EditSignaturePresenter, which answers through the EditSignatureView callbacks. onCreate binds
 * the views and creates the presenter before initView prefills the text passed by the caller, so
 * the presenter exists before any save click. A successful save posts a HomeUpdateEvent on
 * HermesEventBus and closes the screen. An error only shows a message and keeps the typed text for
 * another try.
 */
package pelvevio.zpchat.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.evnt.HomeUpdateEvent;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.EditSignaturePresenter;
import pelvevio.zpchat.network.view.EditSignatureView;
import pelvevio.zpchat.util.KeyboardUtil;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;

public class EditSignatureActivity extends BaseActivity implements EditSignatureView {

    //控件初始化
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.action_bar_title_tv)
    TextView actionBarTitleTv;

    //数据初始化
    private String oldContent;

    private EditSignaturePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_signature);
        // Binding must come before initView, which reads editText, numTv and actionBarTitleTv.
        ButterKnife.bind(this);
        presenter = new EditSignaturePresenter(this);
        //初始化界面
        initView();
    }

    private void initView() {

        // If the extra is missing or empty, the editor starts blank and the counter keeps the
        // layout's text until the first edit.
        oldContent = getIntent().getStringExtra("old_content");
        if (!StringUtil.isEmpty(oldContent)) {
            editText.setText(oldContent);
            // Puts the cursor after the last character. For "hello" the counter then reads "5/30".
            editText.setSelection(editText.getText().length());
            numTv.setText(editText.getText().length() + "/30");
        }
        actionBarTitleTv.setText("个性签名");

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Recounted after every edit. The "/30" is only displayed; this listener does not
                // enforce it.
                numTv.setText(editText.getText().length() + "/30");
            }
        });
    }

    @OnClick({R.id.action_bar_back_iv, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.action_bar_back_iv:
                KeyboardUtil.hideKeyboard(editText);
                finish();
                break;
            //保存
            case R.id.save_tv:
                // Blank input stops here with a prompt, so the presenter never receives an empty
                // signature.
                if (StringUtil.isEmpty(editText.getText().toString())) {
                    ToastUtil.showShort(this, "请输入个性签名");
                    return;
                }

                // The result arrives later in one of the two callbacks below.
                presenter.getPostSignature(editText.getText().toString());

                break;
        }
    }

    @Override
    public void getPersonalAnnouncementUpdateSuccess(Response response) {
        KeyboardUtil.hideKeyboard(editText);
        ToastUtil.showShort(this, response.getResult());
        HermesEventBus.getDefault().post(new HomeUpdateEvent(1));
        finish();
    }

    @Override
    public void getPersonalAnnouncementUpdateError(String error) {
        ToastUtil.showShort(this, error);
    }
}
