/*
 * Lets the user write a question with a title and content and send both as JSON through the
 * presenter. Two text watchers update their counters and tint the submit button only when both
 * fields have at least eight characters. Submitting shows a progress dialog, and the presenter
 * then calls postQuestionSuccess or postQuestionError. On success, isSuccess is set before the
 * success dialog shows, and that dialog's dismiss listener closes the screen. TimeHandler
 * dismisses whichever result dialog is showing after two seconds.
 */
package pelvevio.zpchat.activity.hlw;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONException;
import org.json.JSONObject;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.MainActivityHome;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.event.MainTabEvent;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.hlw.HlwEditQuestionPresenter;
import pelvevio.zpchat.network.view.hlw.HlwEditQuestionView;
import pelvevio.zpchat.util.ToastUtil;
import pelvevio.zpchat.widget.dialog.SubmitFailDialog;
import pelvevio.zpchat.widget.dialog.SubmitSuccessDialog;
import pelvevio.zpchat.widget.dialog.SubmittingDialog;

public class HlwEditQuestionActivity extends BaseActivity implements HlwEditQuestionView {

    @BindView(R.id.action_bar_title_tv)
    TextView actionBarTitleTv;
    @BindView(R.id.title_et)
    EditText titleEt;
    @BindView(R.id.title_num_tv)
    TextView titleNumTv;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.content_num_tv)
    TextView contentNumTv;
    @BindView(R.id.hlw_edit_question_submit_tv)
    TextView submitTv;

    private HlwEditQuestionPresenter presenter;
    private SubmittingDialog submittingDialog;
    private SubmitSuccessDialog submitSuccessDialog;
    private SubmitFailDialog submitFailDialog;
    /**
     * Set in postQuestionSuccess before a result dialog shows, and read by the success dialog's
     * dismiss listener to decide whether to finish.
     */
    private boolean isSuccess;
    private TimeHandler handler;

    private final int WHAT_Success = 10;
    private final int WHAT_Fail = 11;
    private int websiteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hlw_edit_question);
        ButterKnife.bind(this);
        presenter = new HlwEditQuestionPresenter(this);
        handler = new TimeHandler();

        actionBarTitleTv.setText("提问");
        // Sent as webID; it defaults to 1 when the Intent has no "website_id" extra.
        websiteId = getIntent().getIntExtra("website_id", 1);

        titleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher also reads the other field's current text, so the tint reflects
                // both fields; a 10-character title with 5-character content, for example, stays
                // half red.
                if (s.length() >= 8 && contentEt.getText().length() >= 8) {
                    submitTv.setBackgroundResource(R.drawable.shape_bg_red_cor_50);
                } else {
                    submitTv.setBackgroundResource(R.drawable.shape_bg_half_red_cor_50);
                }

                // The counter only displays the length against 40; nothing here limits the input.
                titleNumTv.setText(s.length() + "/40");
            }
        });
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 8 && titleEt.getText().length() >= 8) {
                    submitTv.setBackgroundResource(R.drawable.shape_bg_red_cor_50);
                } else {
                    submitTv.setBackgroundResource(R.drawable.shape_bg_half_red_cor_50);
                }
                // The counter shows the content length against 200, for example "12/200", without
                // limiting input.
                contentNumTv.setText(s.length() + "/200");
            }
        });
    }

    @OnClick({R.id.action_bar_back_rl, R.id.action_bar_msg_rl,
            R.id.hlw_edit_question_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_rl:
                finish();
                break;
            case R.id.action_bar_msg_rl:
                HermesEventBus.getDefault().post(new MainTabEvent(1));
                startActivity(new Intent(this, MainActivityHome.class));
                break;
            case R.id.hlw_edit_question_submit_tv:
                // Only the title length gates the request here; with fewer than eight title
                // characters the click does nothing and shows no message.
                if (titleEt.getText().length() >= 8) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("webID", websiteId);
                        // The user id is read from shared preferences under "key_uid".
                        object.put("UID", SPHelper.getString(
                                this, "key_uid"));
                        object.put("title", titleEt.getText().toString());
                        object.put("content", contentEt.getText().toString());

                        // The request goes out before the progress dialog shows, and both
                        // callbacks close that dialog only if it is showing.
                        presenter.postQuestion(object.toString());
                        showSubmittingDialog();
                    } catch (JSONException e) {
                        // If building the JSON fails, nothing is sent and no dialog appears.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void postQuestionSuccess(Response response) {
        if (submittingDialog != null && submittingDialog.isShowing()) submittingDialog.dismiss();

        // A ret of 0 counts as success; any other value shows the failure dialog.
        if (response.getRet() == 0) {
            // This must be set before the dialog shows, because its dismiss listener reads the
            // flag.
            isSuccess = true;
            showSubmitSuccessDialog();
            handler.sendEmptyMessageDelayed(WHAT_Success, 2000);
        } else {
            isSuccess = false;
            showSubmitFailDialog();
            handler.sendEmptyMessageDelayed(WHAT_Fail, 2000);
        }
    }

    @Override
    public void postQuestionError(String reason) {
        // A transport error shows only a toast and leaves isSuccess and the screen unchanged.
        if (submittingDialog != null && submittingDialog.isShowing()) submittingDialog.dismiss();

        ToastUtil.showShort(this, reason);
    }

    private void showSubmittingDialog() {
        if (submittingDialog == null) submittingDialog = new SubmittingDialog(this);
        submittingDialog.show();
    }

    private void showSubmitSuccessDialog() {
        submitSuccessDialog = new SubmitSuccessDialog(this);
        // The listener runs on any dismissal, whether by TimeHandler or by the user, so the screen
        // closes as soon as the success dialog goes away.
        submitSuccessDialog.setOnDismissListener(dialog -> {
            if (isSuccess) HlwEditQuestionActivity.this.finish();
        });
        submitSuccessDialog.show();
    }

    private void showSubmitFailDialog() {
        // A new failure dialog each time, with no dismiss listener, so the screen stays open for
        // another try.
        submitFailDialog = new SubmitFailDialog(this);
        submitFailDialog.show();
    }

    // Closes the result dialogs after a delay
    class TimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_Success:
                    // The null checks cover a message arriving when that dialog was never created.
                    if (submitSuccessDialog != null) submitSuccessDialog.dismiss();
                    break;
                case WHAT_Fail:
                    if (submitFailDialog != null) submitFailDialog.dismiss();
                    break;
            }
        }
    }
}
