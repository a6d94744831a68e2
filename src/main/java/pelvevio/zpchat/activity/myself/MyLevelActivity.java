/*
 * Builds the level-detail page: the user's avatar, nickname, star-level image and star rating, the
 * total points, and three optional sections (recent level changes, level rewards received and
 * star-level rules), each a RecyclerView over its own list. onCreate runs initView to bind views
 * and then initData, which creates MyLevelPagePresenter, issues the single page request and
 * attaches the three adapters. The presenter answers through getMyLevelDataSuccess or
 * getMyLevelDataError. The points link opens TaskCenterActivity with the total points, and the two
 * "more" links open LevelDynamicActivity with dynamic_type 4 for level history or 3 for rewards.
 */
package pelvevio.zpchat.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.personal.TaskCenterActivity;
import pelvevio.zpchat.adapter.mine.MyLevelLogAdapter;
import pelvevio.zpchat.adapter.mine.MyRewardLogAdapter;
import pelvevio.zpchat.adapter.mine.MyStarRulesAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.model.mine.MyLevelPageData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.mine.MyLevelPagePresenter;
import pelvevio.zpchat.network.view.mine.MyLevelPageView;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.StringUtil;

/**
 * 等级明细
 */

public class MyLevelActivity extends BaseActivity implements View.OnClickListener, MyLevelPageView {

    private MyLevelPagePresenter mPresenter;
    private CircleImageView imgMyHead;
    private TextView tvMyNickname;
    private ImageView imgPersonalLevel;
    private RatingBar ratingBar;
    private TextView tvMyPoint;//我的积分
    /**
     * String copy of the total points, set only when a response reports a non-zero total. While it
     * is null or empty, the task center is opened without the total_integral extra.
     */
    private String totalIntegral;//总的积分-传给任务中心
    private LinearLayout loadingLl, loadErrorLl, initAllLl;

    private LinearLayout llLevelLog, llRewardLog, llStarRules;//等级动态记录
    private RecyclerView recyclerLevelLog, recyclerRewardLog, recyclerStarRules;
    private MyLevelLogAdapter levelLogAdapter;
    private MyRewardLogAdapter rewardLogAdapter;
    private MyStarRulesAdapter startRulesAdapter;
    /**
     * The three lists are handed to their adapters once and later cleared and refilled in place,
     * so each update is followed by notifyDataSetChanged on the same adapter.
     */
    private List<MyLevelPageData.LevelLogBean> levelLogList = new ArrayList<>();
    private List<MyLevelPageData.RewardLogBean> rewardLogList = new ArrayList<>();
    private List<MyLevelPageData.StarLevelRulesBean> starRulesList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_level);
        setTitleStr("等级明细");

        // initView must run first because initData uses the recycler views that initView looks up.
        initView();
        initData();
    }

    private void initData() {
        // Issues the single page request, then attaches one vertical adapter to each of the three
        // recycler views.
        mPresenter = new MyLevelPagePresenter(this);
        mPresenter.getMyLevelPageData();

        levelLogAdapter = new MyLevelLogAdapter(MyLevelActivity.this, levelLogList);
        recyclerLevelLog.setLayoutManager(new LinearLayoutManager(MyLevelActivity.this));
        recyclerLevelLog.setAdapter(levelLogAdapter);

        rewardLogAdapter = new MyRewardLogAdapter(MyLevelActivity.this, rewardLogList);
        recyclerRewardLog.setLayoutManager(new LinearLayoutManager(MyLevelActivity.this));
        recyclerRewardLog.setAdapter(rewardLogAdapter);

        startRulesAdapter = new MyStarRulesAdapter(MyLevelActivity.this, starRulesList);
        recyclerStarRules.setLayoutManager(new LinearLayoutManager(MyLevelActivity.this));
        recyclerStarRules.setAdapter(startRulesAdapter);
    }

    private void initView() {

        imgMyHead = findViewById(R.id.my_head_img);
        tvMyNickname = findViewById(R.id.my_nickname_tv);
        imgPersonalLevel = findViewById(R.id.personal_level_img);
        ratingBar = findViewById(R.id.rating_bar);
        tvMyPoint = findViewById(R.id.my_point);

        findViewById(R.id.points_mall_tv).setOnClickListener(this);
        findViewById(R.id.load_again_tv).setOnClickListener(this);
        findViewById(R.id.more_level_tv).setOnClickListener(this);
        findViewById(R.id.more_reward_tv).setOnClickListener(this);

        loadingLl = findViewById(R.id.loading_ll);
        loadErrorLl = findViewById(R.id.load_error_ll);
        initAllLl = findViewById(R.id.init_all_ll);
        // The overlay starts in its loading state and covers the page until the first response
        // arrives.
        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.VISIBLE);
        loadErrorLl.setVisibility(View.GONE);

        llLevelLog = findViewById(R.id.level_log_ll);
        recyclerLevelLog = findViewById(R.id.level_log_recycler);

        llRewardLog = findViewById(R.id.reward_log_ll);
        recyclerRewardLog = findViewById(R.id.reward_log_recycler);

        llStarRules = findViewById(R.id.star_level_rules_ll);
        recyclerStarRules = findViewById(R.id.star_level_rules_recycler);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.points_mall_tv:
                Intent intent = new Intent(MyLevelActivity.this, TaskCenterActivity.class);
                // The total is passed only when one has been received. For example, a total of
                // 1200 is sent as the string "1200".
                if (StringUtil.isNotEmpty(totalIntegral)) {
                    intent.putExtra("total_integral", totalIntegral);
                }
                startActivity(intent);
                break;
            case R.id.more_level_tv://等级记录
                Intent intent_level = new Intent(MyLevelActivity.this, LevelDynamicActivity.class);
                // Type 4 makes LevelDynamicActivity show the level history, and type 3 below makes
                // it show the rewards received.
                intent_level.putExtra("dynamic_type", 4);
                startActivity(intent_level);
                break;
            case R.id.more_reward_tv://获得的等级奖励
                Intent intent_reward = new Intent(MyLevelActivity.this, LevelDynamicActivity.class);
                intent_reward.putExtra("dynamic_type", 3);
                startActivity(intent_reward);
                break;
            case R.id.load_again_tv:
                initAllLl.setVisibility(View.VISIBLE);
                loadingLl.setVisibility(View.VISIBLE);
                loadErrorLl.setVisibility(View.GONE);
                mPresenter.getMyLevelPageData();
                break;
        }
    }

    @Override
    public void getMyLevelDataSuccess(Response<MyLevelPageData> response) {
        // The overlay is hidden first and shown again, as an error, only when the response carries
        // no content.
        initAllLl.setVisibility(View.GONE);
        if (response != null && response.getContent() != null) {
            MyLevelPageData pageData = response.getContent();

            // A total of 0 is treated as absent: the points label keeps its layout text and
            // totalIntegral keeps its previous value.
            if (pageData.getIntegralTotal() != 0) {
                totalIntegral = pageData.getIntegralTotal() + "";
                tvMyPoint.setText("我的积分：" + pageData.getIntegralTotal());
            }
            if (pageData.getPersonal() != null) {
                MyLevelPageData.PersonalBean personal = pageData.getPersonal();

                // Each profile field is applied only when present, so missing values leave the
                // layout defaults in place. The star-level image is the one field that is hidden
                // when missing.
                if (StringUtil.isNotEmpty(personal.getPersonalLogo())) {
                    GlideUtil.loadAvatarOfPig(imgMyHead, personal.getPersonalLogo());
                }

                if (StringUtil.isNotEmpty(personal.getPersonalName())) {
                    tvMyNickname.setText(personal.getPersonalName());
                }

                if (StringUtil.isNotEmpty(personal.getPersonalStarLevelImg())) {
                    imgPersonalLevel.setVisibility(View.VISIBLE);
                    GlideUtil.loadOfZwt(imgPersonalLevel, personal.getPersonalStarLevelImg());
                } else {
                    imgPersonalLevel.setVisibility(View.GONE);
                }

                // The rating bar is resized to the star level and filled completely; for example,
                // level 3 gives three filled stars out of three. A level of 1 or below leaves the
                // bar as laid out.
                if (personal.getPersonalStarLevel() > 1) {
                    ratingBar.setNumStars(personal.getPersonalStarLevel());
                    ratingBar.setRating(personal.getPersonalStarLevel());
                }
            }

            // Each section, header and list together, is shown only when the server sends at least
            // one entry. Otherwise both are hidden, and the earlier list contents are kept but not
            // visible.
            if (pageData.getLevelLog() != null && pageData.getLevelLog().size() > 0) {
                llLevelLog.setVisibility(View.VISIBLE);
                recyclerLevelLog.setVisibility(View.VISIBLE);
                levelLogList.clear();
                levelLogList.addAll(pageData.getLevelLog());
                levelLogAdapter.notifyDataSetChanged();
            } else {
                llLevelLog.setVisibility(View.GONE);
                recyclerLevelLog.setVisibility(View.GONE);
            }

            if (pageData.getRewardLog() != null && pageData.getRewardLog().size() > 0) {
                llRewardLog.setVisibility(View.VISIBLE);
                recyclerRewardLog.setVisibility(View.VISIBLE);
                rewardLogList.clear();
                rewardLogList.addAll(pageData.getRewardLog());
                rewardLogAdapter.notifyDataSetChanged();
            } else {
                llRewardLog.setVisibility(View.GONE);
                recyclerRewardLog.setVisibility(View.GONE);
            }

            if (pageData.getStarLevelRules() != null && pageData.getStarLevelRules().size() > 0) {
                llStarRules.setVisibility(View.VISIBLE);
                recyclerStarRules.setVisibility(View.VISIBLE);
                starRulesList.clear();
                starRulesList.addAll(pageData.getStarLevelRules());
                startRulesAdapter.notifyDataSetChanged();
            } else {
                llStarRules.setVisibility(View.GONE);
                recyclerStarRules.setVisibility(View.GONE);
            }
        } else {
            initAllLl.setVisibility(View.VISIBLE);
            loadingLl.setVisibility(View.GONE);
            loadErrorLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMyLevelDataError(String error) {
        // Any failure shows the error overlay, with its retry button, over the whole page,
        // whatever was loaded before.
        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.GONE);
        loadErrorLl.setVisibility(View.VISIBLE);
    }
}
