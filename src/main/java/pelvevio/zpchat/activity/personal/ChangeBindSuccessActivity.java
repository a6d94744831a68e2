/*
 * Shows a confirmation screen after a request to change or add a bound property has been
 * submitted. The text comes from the intent extras "action_type", "old_house_name" and
 * "new_house_name". The notice string is HTML, with each property name wrapped in a font tag so
 * that Html.fromHtml draws it in a highlight color. The tips string is set as plain text. Both
 * back controls lead to the home screen.
 */
package pelvevio.zpchat.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.MainActivityHome;
import pelvevio.zpchat.base.BaseActivity;

public class ChangeBindSuccessActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These are matched against the "action_type" extra to choose the change wording or the add
     * wording.
     */
    private static final String TAG_CHANGE = "change";
    private static final String TAG_ADD = "add";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_bind_success);

        String actionType = getIntent().getStringExtra("action_type");

        boolean isChange = actionType.equals(TAG_CHANGE);

        // Both strings start empty, so any action type other than the two tags leaves the notice
        // and tips views blank.
        String notiStr = "";
        String tipsStr = "";
        if (isChange) {
            String newHouseName = getIntent().getStringExtra("new_house_name");
            notiStr = "您申请从<font color='#6069F4'>“" + getIntent().getStringExtra("old_house_name") + "”</font>更换绑定为<font color='#6069F4'>“" + newHouseName + "”</font>已提交，待工作人员审核通过即可完成更换绑定";
            tipsStr = "注：工作人员审核通过即可完成更换绑定。在审核期间住朋聊暂时无法使用，请耐心等待审核完成。审核完成后会有短信通知，到时重新登录账户楼盘变更即可生效。";
        } else if (actionType.equals(TAG_ADD)) {
            notiStr = "您已提交申请增加绑定楼盘<font color='#6069F4'>“" + getIntent().getStringExtra("new_house_name") +
                    "”</font>，待工作人员审核通过后即可完成绑定";
            tipsStr = "注：工作人员审核通过即可完成添加。在审核期间住朋聊暂时无法使用，请耐心等待审核完成。审核完成后会有短信通知，到时重新登录账户楼盘变更即可生效。";
        }

        findViewById(R.id.action_bar_back_iv).setOnClickListener(this);

        ((TextView) findViewById(R.id.noti_tv)).setText(Html.fromHtml(notiStr));
        ((TextView) findViewById(R.id.action_bar_title_tv)).setText("等待审核");
        ((TextView) findViewById(R.id.tips_tv)).setText(tipsStr);
        findViewById(R.id.back_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The action bar icon and the bottom button do the same thing. Each opens the home
            // activity and finishes this one, so the screen does not stay on the back stack behind
            // home.
            case R.id.action_bar_back_iv:
            case R.id.back_btn:
                startActivity(new Intent(this, MainActivityHome.class));
                finish();
                break;
        }
    }
}
