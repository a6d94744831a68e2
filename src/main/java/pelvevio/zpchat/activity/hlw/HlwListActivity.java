/*
 * Shows a paged set of question-and-answer lists for one site: a fixed first tab "热门" with type id
 * 0, then one tab per question type returned by the presenter. onCreate binds the views, builds
 * the first tab in initData, then asks the presenter for types. The success callback appends to
 * the shared title and fragment lists in matching order, and only then creates the adapter and tab
 * indicator. The action bar opens the user's own Q&A page, and the ask button opens the question
 * editor when a stored uid exists or the login screen otherwise; the site id is passed only where
 * an intent carries it.
 */
package pelvevio.zpchat.activity.hlw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.login.LoginActivity;
import pelvevio.zpchat.adapter.SimpleFragmentPagerAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.fragment.find.HlwListFragment;
import pelvevio.zpchat.model.hlw.HlwListData;
import pelvevio.zpchat.model.hlw.HlwTypeBean;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.hlw.HlwListPresenter;
import pelvevio.zpchat.network.view.hlw.HlwListView;
import pelvevio.zpchat.util.MagicIndicatorUtil;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;

/**
 * 问答列表页
 *
 */
public class HlwListActivity extends BaseActivity implements HlwListView {

    @BindView(R.id.action_bar_search_et)
    public EditText searchEt;
    @BindView(R.id.hlw_list_magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.hlw_list_view_pager)
    ViewPager viewPager;
    @BindView(R.id.hlw_list_content_ll)
    LinearLayout contentLl;

    /**
     * Parallel to fragments: title i labels fragment i, and both start with the hot tab added in
     * initData.
     */
    private List<String> tabTitles;
    private List<Fragment> fragments;  //frgament列表
    private SimpleFragmentPagerAdapter pagerAdapter;

    private HlwListPresenter presenter;  //请求

    private int websiteId;  //站点ID
    /**
     * Sent unchanged with the question type request; nothing in this class reassigns it.
     */
    private int depth = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hlw_list);
        ButterKnife.bind(this);
        // The presenter is given this activity as its view, so its results come back through the
        // HlwListView callbacks below.
        presenter = new HlwListPresenter(this);
        initData();
        // Must run after initData so that websiteId is already resolved and the hot tab sits at
        // index 0 before type tabs are appended.
        presenter.getHlwQuestionType(websiteId, depth);
    }

    private void initData() {
        // A missing extra (the Find tab sends none) gives the chosen site, ZPApplication.websiteId,
        // which also replaces an explicit value of zero or below a few lines later.
        websiteId = getIntent().getIntExtra("website_id", ZPApplication.websiteId);
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        tabTitles.add("热门");
        // The hot tab is the only one built from the activity's own websiteId, with type_id 0.
        HlwListFragment fragment = new HlwListFragment();
        Bundle bundle = new Bundle();

        if( websiteId<=0 ){
            websiteId = ZPApplication.websiteId;
        }

        // Written after the fallback above, so the fragment receives the corrected id rather than
        // a zero or negative extra.
        bundle.putInt("website_id", websiteId);
        bundle.putInt("type_id", 0);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    /*获取问答类型成功*/
    @Override
    public void getHlwQuestionTypeSuccess(Response<List<HlwTypeBean>> response) {
        // A null or empty type list hides the whole content area, the hot tab included, because no
        // adapter is ever set in that case.
        if( response.getContent()!=null && response.getContent().size()>0 ){
            contentLl.setVisibility(View.VISIBLE);
            for( int i=0; i<response.getContent().size(); i++ ){
                tabTitles.add(response.getContent().get(i).getStrName());
                HlwListFragment fragment = new HlwListFragment();
                Bundle bundle = new Bundle();
                // Each type tab uses the site id stored on its type, which may differ from the
                // activity's websiteId.
                bundle.putInt("website_id", response.getContent().get(i).getWebsiteID());
                bundle.putInt("type_id", response.getContent().get(i).getID());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            // The adapter is built once, after every fragment is added; with three types the pager
            // has four pages, titled "热门" followed by the three type names.
            pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            MagicIndicatorUtil.init(tabTitles, magicIndicator, viewPager);
        }else{
            contentLl.setVisibility(View.GONE);
        }
    }

    /*获取问答类型失败*/
    @Override
    public void getHlwQuestionTypeError(String message) {
        // A failure hides the content the same way an empty result does, and the message is shown
        // as a short toast.
        contentLl.setVisibility(View.GONE);
        ToastUtil.showShort(this, message);
    }

    /**
     * Required by HlwListView; this activity requests only question types, so these two callbacks
     * do nothing.
     */
    @Override
    public void getHlwQuestionListSuccess(Response<HlwListData> response) {
    }

    @Override
    public void getHlwQuestionListError(String message) {
    }

    @OnClick({R.id.action_bar_back_rl, R.id.action_bar_right_rl, R.id.hlw_list_to_question_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_rl:
                finish();
                break;
            case R.id.action_bar_right_rl:
                Intent intent = new Intent(this, MyQaActivity.class);
                intent.putExtra("website_id", websiteId);
                startActivity(intent);
                break;
            case R.id.hlw_list_to_question_tv:
                // An empty stored "key_pass_uid" is treated as not logged in: the login screen is
                // started instead of the editor, and this page stays open underneath.
                if( StringUtil.isEmpty(SPHelper.getString(this, "key_pass_uid")) ){
                    Intent loginIntent = new Intent(HlwListActivity.this, LoginActivity.class);
                    startActivity(loginIntent);
                }else{
                    Intent toIntent = new Intent(this, HlwEditQuestionActivity.class);
                    toIntent.putExtra("website_id", websiteId);
                    startActivity(toIntent);
                }
                break;
        }
    }
}
