/*
 * Shows the user's own questions and answers in two fixed tabs, "我的提问" then "我的回答", under the
 * title "我的问答". initData fills the title and fragment lists before initViews hands them to the
 * adapter and indicator, so the order of those two calls matters. A button opens the question
 * editor for the site id this page received.
 */
package pelvevio.zpchat.activity.hlw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pelvevio.zpchat.R;
import pelvevio.zpchat.adapter.SimpleFragmentPagerAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.fragment.hlw.MyQaAnswerFragment;
import pelvevio.zpchat.fragment.hlw.MyQaQuestionFragment;
import pelvevio.zpchat.util.MagicIndicatorUtil;

/**
 * 我的问答页
 *
 */
public class MyQaActivity extends BaseActivity {

    @BindView(R.id.action_bar_title_tv)
    TextView actionBarTitleTv;
    @BindView(R.id.my_qa_magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.my_qa_vp)
    ViewPager viewPager;

    private List<String> tabTitles; //tab标题列表
    private List<Fragment> fragments; //Fragment页面列表

    public int websiteId;  //该页站点

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qa);
        ButterKnife.bind(this);
        initData();
        initViews();
    }

    private void initData() {
        // When the intent has no "website_id" the fallback is 1, and a zero or negative value is
        // kept as given; the id is then passed on to the question editor.
        websiteId = getIntent().getIntExtra("website_id", 1);
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        tabTitles.add("我的提问");
        tabTitles.add("我的回答");
        // Order matches tabTitles, so index 0 shows questions and index 1 answers; neither
        // fragment is given arguments here.
        fragments.add(new MyQaQuestionFragment());
        fragments.add(new MyQaAnswerFragment());
    }

    private void initViews() {
        actionBarTitleTv.setText("我的问答");
        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        MagicIndicatorUtil.initOfAdjustMode(tabTitles, magicIndicator, viewPager);
    }

    @OnClick({R.id.action_bar_back_iv, R.id.my_qa_to_question_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_iv:
                finish();
                break;
            // Unlike the list page, this button opens the editor without checking for a stored
            // login uid.
            case R.id.my_qa_to_question_tv:
                Intent intent = new Intent(this, HlwEditQuestionActivity.class);
                intent.putExtra("website_id", websiteId);
                startActivity(intent);
                break;
        }
    }
}
