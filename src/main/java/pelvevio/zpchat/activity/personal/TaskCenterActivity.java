/*
 * Shows a task centre: a list of tasks the user can act on, a ranking list, a points tip and an
 * entry to the points mall. onCreate builds both lists over empty backing lists and asks
 * TaskCenterPresenter for data, and the TaskCenterView callbacks refill topList and bottomList in
 * place and toggle the rules tip. Tapping a task maps its task key to a small index. Depending on
 * values stored through SPHelper, the tap then opens the matching editor or list screen, the login
 * screen, or a toast with the stored review message. The total points string arrives as an intent
 * extra and is handed on to the points mall.
 */
package pelvevio.zpchat.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.EditPersonalNewsDialogActivity;
import pelvevio.zpchat.activity.HouseDpEditActivity;
import pelvevio.zpchat.activity.chatroom.WebActivity;
import pelvevio.zpchat.activity.hlw.HlwEditQuestionActivity;
import pelvevio.zpchat.activity.hlw.HlwListActivity;
import pelvevio.zpchat.activity.login.LoginActivity;
import pelvevio.zpchat.activity.news.EditVideoNewsActivity;
import pelvevio.zpchat.activity.upload_house.UploadHouseInfoActivity;
import pelvevio.zpchat.adapter.mine.IntegralActivity;
import pelvevio.zpchat.adapter.mine.TaskCenterBottomAdapter;
import pelvevio.zpchat.adapter.mine.TaskCenterTopAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.model.User;
import pelvevio.zpchat.model.mine.TaskCenterData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.mine.TaskCenterPresenter;
import pelvevio.zpchat.network.view.mine.TaskCenterView;
import pelvevio.zpchat.util.CommonUtils;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;

public class TaskCenterActivity extends BaseActivity implements TaskCenterView, View.OnClickListener {

    /**
     * Backing lists given to the adapters when they are built. They are only cleared and refilled,
     * never replaced, so the adapters keep seeing them.
     */
    private List<TaskCenterData.ReTaskBean> topList = new ArrayList<>();
    private List<TaskCenterData.TaskRankingBean> bottomList = new ArrayList<>();

    private TaskCenterTopAdapter topAdapter;
    private TaskCenterBottomAdapter bottomAdapter;

    private TaskCenterPresenter mPresenter;
    private TextView tvTips;

    //总的积分
    private String totalIntegral = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_center);
        mPresenter = new TaskCenterPresenter(this);
        initView();
        mPresenter.getTaskCenterData(ZPApplication.websiteId);
        setTitleStr("任务中心");
    }

    @Override
    protected void onResume() {
        // The avatar is reloaded on every resume, so a photo changed elsewhere shows on return.
        // Nothing is loaded when there is no user.
        super.onResume();
        CircleImageView img = findViewById(R.id.my_head_img);
        User user = ZPApplication.getLoginUser();
        if (!CommonUtils.isEmpty(user)) {
            GlideUtil.loadAvatarOfPig(img,user.getPhoto());
        }
    }

    private void initView() {
        tvTips = findViewById(R.id.tv_tips);
        // HTML text so that the closing phrase renders in the accent colour. The tip becomes
        // clickable only once a rule URL arrives.
        tvTips.setText(Html.fromHtml("积分说明：在APP上完成相应的操作，工作人员验证审核通过后即可获得积分奖励，" +
                "积分可用于兑换示例平台展示位，置顶位及礼品等，积分获取规则请查看" +
                " <font color='#6069F4'>积分规则说明></font>"));
        findViewById(R.id.points_mall_tv).setOnClickListener(this);
        totalIntegral = getIntent().getStringExtra("total_integral");
        if (StringUtil.isNotEmpty(totalIntegral)) {
            ((TextView) findViewById(R.id.my_integral_tv)).setText("我的积分：" + totalIntegral);
        }
        //顶部的任务
        RecyclerView rvTop = findViewById(R.id.top_recycler);
        topAdapter = new TaskCenterTopAdapter(this, topList);
        rvTop.setLayoutManager(new LinearLayoutManager(this));
        rvTop.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Two-step dispatch: the task key maps to 0–4, e.g. "HouseData" becomes 1 and then
            // hits the key_zygw_state gate. An unknown key leaves -1 and the tap does nothing.
            int taskId = -1;
            String taskKey = topList.get(position).getTaskKey();
            switch (taskKey) {
                case "ReleaseDynamicZygw":
                    taskId = 0;
                    break;
                case "HouseData":
                    taskId = 1;
                    break;
                case "AnswerQuestionZygw":
                    taskId = 2;
                    break;
                case "CommentHouseZygw":
                    taskId = 3;
                    break;
                case "ReleaseQuestionZygw":
                    taskId = 4;
                    break;
            }
            switch (taskId) {
                case 0:
                    //发布资讯动态
                    String state = SPHelper.getString(this, "key_zygw_au_progress");
                    if (StringUtil.isNotEmpty(state) && !state.equals("0")) {
                        Toast.makeText(this, SPHelper.getString(this, "key_zygw_au_msg"), Toast.LENGTH_LONG).show();
                    } else {
                        showFullScreenDialog(view);
                    }
                    break;
                case 1:
                    //添加我的楼盘
                    String progress = SPHelper.getString(this, "key_zygw_state");
                    // Opens the upload screen when key_zygw_state is missing or "0"; any other
                    // value toasts the stored review message.
                    if (!StringUtil.isNotEmpty(progress) || progress.equals("0")) {
                        startActivity(new Intent(this, UploadHouseInfoActivity.class));
                    } else {
                        Toast.makeText(this, SPHelper.getString(this, "key_zygw_au_msg"), Toast.LENGTH_LONG).show();
                    }
                    break;
                case 2:
                    // Same key_zygw_state gate as the case above, leading to the question list.
                    String progressAd = SPHelper.getString(this, "key_zygw_state");
                    if (!StringUtil.isNotEmpty(progressAd) || progressAd.equals("0")) {
                        startActivity(new Intent(this, HlwListActivity.class));
                    } else {
                        Toast.makeText(this, SPHelper.getString(this, "key_zygw_au_msg"), Toast.LENGTH_LONG).show();
                    }
                    break;
                case 3:
                    //点评项目
                    if (StringUtil.isEmpty(SPHelper.getString(this, "key_pass_uid"))) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        startActivity(new Intent(this, HouseDpEditActivity.class));
                    }
                    break;
                case 4:
                    if (StringUtil.isEmpty(SPHelper.getString(this, "key_pass_uid"))) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        // The question editor receives the current site id under website_id.
                        Intent ask = new Intent(this, HlwEditQuestionActivity.class);
                        ask.putExtra("website_id", ZPApplication.websiteId);
                        startActivity(ask);
                    }
                    break;
            }
        });

        //底部排行榜
        RecyclerView rvBottom = findViewById(R.id.bottom_recycler);
        bottomAdapter = new TaskCenterBottomAdapter(this, bottomList);
        rvBottom.setLayoutManager(new LinearLayoutManager(this));
        rvBottom.setAdapter(bottomAdapter);
    }

    private void showFullScreenDialog(View view) {
        // Full-screen popup offering picture-and-text or video posts. Each option starts its
        // editor and then closes the popup.
        PopupWindow pop = new PopupWindow(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_home_add, null, false);
        pop.setContentView(contentView);
        pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setOutsideTouchable(true);
        pop.setTouchable(true);

        contentView.findViewById(R.id.pic_txt_dynamic_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TaskCenterActivity.this, EditPersonalNewsDialogActivity.class));
                if (pop.isShowing()) {
                    pop.dismiss();
                }
            }
        });
        contentView.findViewById(R.id.video_dynamic_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TaskCenterActivity.this, EditVideoNewsActivity.class));
                if (pop.isShowing()) {
                    pop.dismiss();
                }
            }
        });
        contentView.findViewById(R.id.img_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pop.isShowing()) {
                    pop.dismiss();
                }
            }
        });
        // Tapping the background closes the popup, just like the close icon.
        contentView.findViewById(R.id.rl_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pop.isShowing()) {
                    pop.dismiss();
                }
            }
        });
        // The popup is anchored to the tapped task row's view.
        pop.showAsDropDown(view);
    }

    @Override
    public void getTaskCenterDataSuccess(Response<TaskCenterData> response) {
        // A null response or null content leaves both lists and the tip as they were.
        if (response != null && response.getContent() != null) {
            TaskCenterData centerData = response.getContent();
            bottomList.clear();
            // Both lists are replaced wholesale, and each adapter is notified right after its list
            // changes.
            bottomList.addAll(centerData.getTaskRanking());
            bottomAdapter.notifyDataSetChanged();
            topList.clear();
            topList.addAll(centerData.getReTask());
            topAdapter.notifyDataSetChanged();
            // The server's rule flag decides whether the tip is visible.
            if (centerData.getIntegralRule().isIsShow()) {
                tvTips.setVisibility(View.VISIBLE);
            } else {
                tvTips.setVisibility(View.GONE);
            }
            if (StringUtil.isNotEmpty(centerData.getIntegralRule().getH5Url())) {
                // The listener captures centerData, so tapping the tip opens this response's rule
                // URL in WebActivity.
                tvTips.setOnClickListener(view -> {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("url", centerData.getIntegralRule().getH5Url());
                    startActivity(intent);
                });
            }
        }
    }

    @Override
    public void getTaskCenterDataError(String errorMessage) {
        // On failure both lists are emptied and the tip is hidden, so no earlier data stays on
        // screen.
        ToastUtil.showShort(this, errorMessage);
        bottomList.clear();
        bottomAdapter.notifyDataSetChanged();
        topList.clear();
        topAdapter.notifyDataSetChanged();
        tvTips.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.points_mall_tv:
                //跳转积分商城
                Intent intent = new Intent(this, IntegralActivity.class);
                // The mall receives total_integral only when this screen got a non-empty value.
                if (StringUtil.isNotEmpty(totalIntegral)) {
                    intent.putExtra("total_integral", totalIntegral);
                }
                startActivity(intent);
                break;
        }
    }
}
