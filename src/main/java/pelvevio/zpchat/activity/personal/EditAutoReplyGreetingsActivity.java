/*
 * Lets the user type a new automatic greeting and posts it through EditGreetingPresenter, which
 * reports back through the EditGreetingView callbacks implemented here. The current greeting
 * arrives in the "greeting" extra and is used only as the input hint, so the field starts empty
 * and must be filled in before submitting. On submit, a JSON body is sent with the stored
 * "key_pass_uid" as zppassid and the typed text as content, and a PostingDialog appears. Success
 * closes the screen and toasts the server result. An error only dismisses the dialog and toasts
 * the message, so the user can retry.
 */
package pelvevio.zpchat.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONException;
import org.json.JSONObject;

import pelvevio.zpchat.R;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.model.PostBaseData;
import pelvevio.zpchat.network.presenter.EditGreetingPresenter;
import pelvevio.zpchat.network.view.EditGreetingView;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;
import pelvevio.zpchat.widget.dialog.PostingDialog;

public class EditAutoReplyGreetingsActivity extends BaseActivity implements EditGreetingView {

    @BindView(R.id.action_bar_title_tv)
    TextView actionBarTitleTv;
    @BindView(R.id.edit_greetings_et)
    EditText editText;

    private String contentStr;
    private PostingDialog postingDialog;
    private EditGreetingPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_auto_reply_greetings);
        ButterKnife.bind(this);
        // The presenter is given this activity as its view, so its results arrive at
        // postAutoReplyGreetingsSuccess or postAutoReplyGreetingsError.
        presenter = new EditGreetingPresenter(this);

        contentStr = getIntent().getStringExtra("greeting");

        actionBarTitleTv.setText("编辑自动问候语");
        editText.setHint(contentStr);
    }

    @OnClick({R.id.action_bar_back_iv, R.id.edit_greetings_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_iv:
                finish();
                break;
            case R.id.edit_greetings_submit_tv:

                if (StringUtil.isEmpty(editText.getText().toString())) {
                    ToastUtil.showShort(this, "请输入自动问候语");
                } else {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("zppassid",
                                SPHelper.getString(this, "key_pass_uid"));
                        object.put("content", editText.getText().toString());

                        // The dialog is shown right after the request starts and stays up until
                        // one of the two callbacks dismisses it.
                        presenter.postAutoReplyGreetings(object.toString());
                        showPostDialog();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
        }
    }

    /**
     * The dialog is created on the first submit and the same instance is reused for later ones.
     */
    private void showPostDialog() {
        if (postingDialog == null) {
            postingDialog = new PostingDialog(this);
        }
        postingDialog.show();
    }

    @Override
    public void postAutoReplyGreetingsSuccess(PostBaseData response) {
        // The check skips dismissing when the dialog was never created or has already closed.
        if (postingDialog != null && postingDialog.isShowing()) {
            postingDialog.dismiss();
        }
        finish();

        ToastUtil.showShort(this, response.getResult());
    }

    @Override
    public void postAutoReplyGreetingsError(String e) {
        if (postingDialog != null && postingDialog.isShowing()) {
            postingDialog.dismiss();
        }

        ToastUtil.showShort(this, e);
    }
}
