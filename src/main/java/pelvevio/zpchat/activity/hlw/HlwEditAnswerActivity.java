/*
 * Lets the user write an answer to one question and send it to the server as a JSON string through
 * the presenter. The question title, qid and website id come from the launching Intent in
 * initData, which must run before initViews because initViews shows the title. A text watcher
 * keeps answerStr and a character counter in step with the edit box and tints the submit button
 * once 15 characters are typed. Submitting shows a progress dialog, and the presenter then calls
 * postAnswerSuccess or postAnswerError. A result dialog is closed two seconds later by
 * TimeHandler, which also closes the screen after a success.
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
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.MainActivityHome;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.event.MainTabEvent;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.hlw.HlwEditAnswerPresenter;
import pelvevio.zpchat.network.view.hlw.HlwEditAnswerView;
import pelvevio.zpchat.util.ToastUtil;
import pelvevio.zpchat.widget.dialog.SubmitFailDialog;
import pelvevio.zpchat.widget.dialog.SubmitSuccessDialog;
import pelvevio.zpchat.widget.dialog.SubmittingDialog;

public class HlwEditAnswerActivity extends BaseActivity implements HlwEditAnswerView {

    @BindView(R.id.action_bar_title_tv)
    TextView actionBarTitleTv;
    @BindView(R.id.hlw_edit_answer_q_tv)
    TextView questionTv;
    @BindView(R.id.hlw_edit_answer_et)
    EditText editText;
    @BindView(R.id.hlw_edit_answer_num_tv)
    TextView numTv;
    @BindView(R.id.hlw_edit_answer_submit_tv)
    TextView submitTv;

    private String qTitle;
    /**
     * Question id read from the Intent; it is 0 when the extra is absent.
     */
    private int qid;
    /**
     * Latest text of the edit box, written only by the watcher, so it stays null until the user
     * first types.
     */
    private String answerStr;
    private HlwEditAnswerPresenter presenter;
    private SubmittingDialog submittingDialog;
    private SubmitSuccessDialog submitSuccessDialog;
    private SubmitFailDialog submitFailDialog;
    private TimeHandler handler;

    /**
     * Message codes sent to TimeHandler to choose which result dialog to dismiss.
     */
    private final int WHAT_Success = 10;
    private final int WHAT_Fail = 11;
    /**
     * Sent as webID; it defaults to 1 when the Intent has no "website_id" extra.
     */
    private int websiteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hlw_edit_answer);
        ButterKnife.bind(this);
        presenter = new HlwEditAnswerPresenter(this);
        // The no-argument Handler binds to the Looper of the thread running onCreate, which is the
        // main thread, so the delayed dismissals run where dialogs may be touched.
        handler = new TimeHandler();

        initData();
        initViews();
    }

    private void initData() {
        qTitle = getIntent().getStringExtra("q_title");
        qid = getIntent().getIntExtra("qid", 0);
        websiteId = getIntent().getIntExtra("website_id", 1);
    }

    private void initViews() {
        actionBarTitleTv.setText("回答");

        questionTv.setText(qTitle);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                answerStr = s.toString();
                // The counter only displays the length against 1000, for example "20/1000" for 20
                // characters; nothing here stops longer input.
                numTv.setText(s.length() + "/1000");

                // The tint only signals readiness; the click handler repeats the same 15-character
                // check before anything is sent.
                if (s.length() >= 15) {
                    submitTv.setBackgroundResource(R.drawable.shape_bg_red_cor_50);
                } else {
                    submitTv.setBackgroundResource(R.drawable.shape_bg_half_red_cor_50);
                }
            }
        });
    }

    @OnClick({R.id.action_bar_back_rl, R.id.action_bar_msg_rl,
            R.id.hlw_edit_answer_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_rl:
                finish();
                break;
            case R.id.action_bar_msg_rl:
                // Tab index 1 is posted on the event bus before the home screen starts, so that
                // screen can switch to that tab.
                HermesEventBus.getDefault().post(new MainTabEvent(1));
                startActivity(new Intent(this, MainActivityHome.class));
                break;
            case R.id.hlw_edit_answer_submit_tv:
                // The null check covers a click before any typing; an answer of 14 characters, for
                // example, only shows the toast and sends nothing.
                if (answerStr != null && answerStr.length() >= 15) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("qid", qid);
                        object.put("webID", websiteId);
                        // The user id is read from shared preferences under "key_uid".
                        object.put("UID", SPHelper.getString(this, "key_uid"));
                        object.put("myReplay", answerStr);

                        // The request goes out before the progress dialog shows, and both
                        // callbacks close that dialog only if it is showing.
                        presenter.postAnswer(object.toString());
                        showSubmittingDialog();
                    } catch (JSONException e) {
                        // If building the JSON fails, nothing is sent and no dialog appears.
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showShort(this, "您的回答未满15个字");
                }
                break;
        }
    }

    @Override
    public void postAnswerSuccess(Response response) {
        // The progress dialog is closed first, so only the result dialog remains on screen.
        if (submittingDialog != null && submittingDialog.isShowing()) submittingDialog.dismiss();

        // A ret of 0 counts as success; any other value shows the failure dialog instead.
        if (response.getRet() == 0) {
            showSubmitSuccessDialog();
            handler.sendEmptyMessageDelayed(WHAT_Success, 2000);
        } else {
            showSubmitFailDialog();
            handler.sendEmptyMessageDelayed(WHAT_Fail, 2000);
        }
    }

    @Override
    public void postAnswerError(String reason) {
        // A transport error shows only a toast with the reason and leaves the screen open, so the
        // user can submit again.
        if (submittingDialog != null && submittingDialog.isShowing()) submittingDialog.dismiss();

        ToastUtil.showShort(this, reason);
    }

    private void showSubmittingDialog() {
        // The progress dialog is created once and reused, while result dialogs are created new
        // each time.
        if (submittingDialog == null) submittingDialog = new SubmittingDialog(this);
        submittingDialog.show();
    }

    private void showSubmitSuccessDialog() {
        // The field always points at the newest dialog, which is the one TimeHandler dismisses.
        submitSuccessDialog = new SubmitSuccessDialog(this);
        submitSuccessDialog.show();
    }

    private void showSubmitFailDialog() {
        submitFailDialog = new SubmitFailDialog(this);
        submitFailDialog.show();
    }

    // Closes the result dialogs after a delay; on success the screen is closed as well
    class TimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_Success:
                    submitSuccessDialog.dismiss();
                    // Finishing waits a further 400 ms on the application's handler, so the screen
                    // closes about 2.4 seconds after the response.
                    ZPApplication.getHandler().postDelayed(
                            () -> HlwEditAnswerActivity.this.finish(), 400);
                    break;
                case WHAT_Fail:
                    // After a failure the screen stays open with the typed answer, ready to
                    // resubmit.
                    submitFailDialog.dismiss();
                    break;
            }
        }
    }
}
