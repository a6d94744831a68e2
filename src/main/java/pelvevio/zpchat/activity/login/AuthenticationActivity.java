/*
 * Shows a three-stage identity-status page whose look is chosen by the "status" intent extra.
 * Values 1, 2 and 3 progressively colour the stage titles, icons and connector lines blue instead
 * of gray. The same value also decides the submit button's visibility and label and which cue
 * panel is shown. A click on submit either shows a waiting toast for status 2 or opens
 * AuthenDialog. Confirming that dialog closes this screen and opens AuStepActivity.
 */
package pelvevio.zpchat.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pelvevio.zpchat.R;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.widget.dialog.AuthenDialog;

public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.action_bar_title_tv)
    TextView actionBarTitleTv;
    @BindView(R.id.authentication_tab1_title_tv)
    TextView tab1TitleTv;
    @BindView(R.id.authentication_tab2_title_tv)
    TextView tab2TitleTv;
    @BindView(R.id.authentication_tab3_title_tv)
    TextView tab3TitleTv;
    @BindView(R.id.authentication_step1_iv)
    ImageView step1Iv;
    @BindView(R.id.authentication_line1_view)
    View line1View;
    @BindView(R.id.authentication_line2_view)
    View line2View;
    @BindView(R.id.authentication_step2_iv)
    ImageView step2Iv;
    @BindView(R.id.authentication_line3_view)
    View line3View;
    @BindView(R.id.authentication_line4_view)
    View line4View;
    @BindView(R.id.authentication_step3_iv)
    ImageView step3Iv;
    @BindView(R.id.authentication_cue_ll)
    LinearLayout cueLl;
    @BindView(R.id.authentication_cue_no_ll)
    LinearLayout cueNoLl;
    @BindView(R.id.authentication_submit_tv)
    TextView submitTv;
    @BindView(R.id.authentication_no_tv)
    TextView cueNoTv;

    /**
     * Holds the value read in onCreate. Values 1, 2 and 3 each select a layout state. Any other
     * value leaves the views as the layout file defines them, and a submit click then takes the
     * dialog path.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        actionBarTitleTv.setText("身份认证");
        // Falls back to 1 when the extra is absent, so a plain launch shows the first stage.
        status = getIntent().getIntExtra("status", 1);
        switch (status) {
            // Only the first stage and the first connector line are blue. The submit button is
            // shown with its "verify now" label, and the general cue panel is visible.
            case 1:
                tab1TitleTv.setTextColor(Color.parseColor("#488AF4"));
                tab2TitleTv.setTextColor(Color.parseColor("#ABABAB"));
                tab3TitleTv.setTextColor(Color.parseColor("#ABABAB"));
                step1Iv.setImageResource(R.drawable.step_blue);
                step2Iv.setImageResource(R.drawable.step_gray);
                step3Iv.setImageResource(R.drawable.step_gray);
                line1View.setBackgroundColor(Color.parseColor("#488AF4"));
                line2View.setBackgroundColor(Color.parseColor("#ABABAB"));
                line3View.setBackgroundColor(Color.parseColor("#ABABAB"));
                line4View.setBackgroundColor(Color.parseColor("#ABABAB"));
                submitTv.setVisibility(View.VISIBLE);
                submitTv.setText("立即验证");
                cueLl.setVisibility(View.VISIBLE);
                cueNoLl.setVisibility(View.GONE);
                break;
            // The first two stages and the first three lines are blue. The submit button is hidden
            // and the general cue panel stays visible.
            case 2:
                tab1TitleTv.setTextColor(Color.parseColor("#488AF4"));
                tab2TitleTv.setTextColor(Color.parseColor("#488AF4"));
                tab3TitleTv.setTextColor(Color.parseColor("#ABABAB"));
                step1Iv.setImageResource(R.drawable.step_blue);
                step2Iv.setImageResource(R.drawable.step_blue);
                step3Iv.setImageResource(R.drawable.step_gray);
                line1View.setBackgroundColor(Color.parseColor("#488AF4"));
                line2View.setBackgroundColor(Color.parseColor("#488AF4"));
                line3View.setBackgroundColor(Color.parseColor("#488AF4"));
                line4View.setBackgroundColor(Color.parseColor("#ABABAB"));
                submitTv.setVisibility(View.GONE);
                cueLl.setVisibility(View.VISIBLE);
                cueNoLl.setVisibility(View.GONE);
                break;
            // Every stage and line is blue. Submit is relabelled for a retry, and the alternate
            // panel replaces the general cue with the "audit_result" extra as its text.
            case 3:
                tab1TitleTv.setTextColor(Color.parseColor("#488AF4"));
                tab2TitleTv.setTextColor(Color.parseColor("#488AF4"));
                tab3TitleTv.setTextColor(Color.parseColor("#488AF4"));
                step1Iv.setImageResource(R.drawable.step_blue);
                step2Iv.setImageResource(R.drawable.step_blue);
                step3Iv.setImageResource(R.drawable.step_blue);
                line1View.setBackgroundColor(Color.parseColor("#488AF4"));
                line2View.setBackgroundColor(Color.parseColor("#488AF4"));
                line3View.setBackgroundColor(Color.parseColor("#488AF4"));
                line4View.setBackgroundColor(Color.parseColor("#488AF4"));
                submitTv.setVisibility(View.VISIBLE);
                submitTv.setText("重新验证");
                cueLl.setVisibility(View.GONE);
                cueNoLl.setVisibility(View.VISIBLE);
                cueNoTv.setText(getIntent().getStringExtra("audit_result"));
                break;
        }
    }

    @OnClick({R.id.action_bar_back_iv, R.id.authentication_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_iv:
                finish();
                break;
            case R.id.authentication_submit_tv:
                // With status 2 the button is hidden and a toast asks the user to wait. Any other
                // status keeps the button visible and opens the verification dialog.
                if (status == 2) {
                    submitTv.setVisibility(View.GONE);
                    Toast.makeText(AuthenticationActivity.this, "审核中，请耐心等待", Toast.LENGTH_LONG).show();
                } else {
                    submitTv.setVisibility(View.VISIBLE);
                    showAuthenDialog();
                }
                break;
        }
    }

    private void showAuthenDialog() {
        AuthenDialog authenDialog = new AuthenDialog(this);
        authenDialog.setOnclickListener(new AuthenDialog.DialogOnclickListener() {
            @Override
            public void onCloseOnClick() {
                // Referring to authenDialog inside the listener works because the local variable
                // is never reassigned, which makes it effectively final.
                authenDialog.dismiss();
            }

            @Override
            public void onYesOnClick() {
                authenDialog.dismiss();
                // finish only schedules the close, so startActivity still runs from this context.
                // The verification steps then replace this screen instead of stacking on top of
                // it.
                finish();
                startActivity(new Intent(AuthenticationActivity.this, AuStepActivity.class));
            }
        });
        authenDialog.show();
    }
}
