/*
 * Shows property news as tabs, with one NewsListFragment for each news type the server returns.
 * onCreate binds the views with ButterKnife and asks the presenter for the types.
 * getNewsTypeSuccess then builds the tab titles and the fragments in the same order and hands them
 * to the ViewPager and the MagicIndicator tab strip. A keyboard search only posts a NewsReEvent on
 * HermesEventBus and does nothing else here.
 */
package pelvevio.zpchat.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.news.news.NewsTypePresenter;
import pelvevio.zpchat.adapter.TabFragmentPagerAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.evnt.NewsReEvent;
import pelvevio.zpchat.fragment.NewsListFragment;
import pelvevio.zpchat.model.news.NewsTypeData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.news.NewsTypeView;
import pelvevio.zpchat.util.MagicIndicatorUtil;

public class HouseNewsActivity extends BaseActivity implements NewsTypeView {
    private NewsTypePresenter presenter; //P层

    @BindView(R.id.action_bar_title_tv)
    TextView actionBarTitleTv;
    @BindView(R.id.news_tab_layout)
    MagicIndicator magicIndicator; //tab自定义滑块
    @BindView(R.id.news_vp)
    ViewPager viewPager; //ViewPager布局

    public @BindView(R.id.search_et)
    EditText searchEt;

    /**
     * fragments and tabTitles are filled together, so index i in each refers to the same news
     * type.
     */
    private List<Fragment> fragments; //Fragment列表
    private List<String> tabTitles; //自定义Tab
    private TabFragmentPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_news);
        // Must run before any use of the @BindView fields below, or they are still null.
        ButterKnife.bind(this);

        presenter = new NewsTypePresenter(this);
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        // The request goes out before the search listener is attached; the reply comes back
        // through getNewsTypeSuccess or getNewsTypeError.
        presenter.getNewsType();

        actionBarTitleTv.setText("房产资讯");

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The event carries no data and no keyword; the action is consumed by
                    // returning true.
                    HermesEventBus.getDefault().post(new NewsReEvent());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void getNewsTypeSuccess(Response<NewsTypeData> response) {
        List<NewsTypeData.TypeListBean> typeList = response.getContent().getTypeList();
        // If the list of types is empty or null, no adapter is set and the pager stays empty.
        if(typeList != null && typeList.size() > 0) {
            for(int i = 0; i < typeList.size(); i++) {
                tabTitles.add(typeList.get(i).getTypeName());

                NewsListFragment fragment = new NewsListFragment();
                Bundle bundle = new Bundle();

                // type_id is the only argument each fragment gets, and it tells the fragment which
                // news type it belongs to.
                bundle.putInt("type_id" , typeList.get(i).getTypeID());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            // The adapter is created once, after every fragment has been added, so the pager sees
            // the full list.
            pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager() , fragments , tabTitles);
            viewPager.setAdapter(pagerAdapter);
            // The indicator is set up after the adapter and takes its tabs from tabTitles, so it
            // lines up with the pages.
            MagicIndicatorUtil.initOfAdjustMode(tabTitles , magicIndicator , viewPager);
        }
    }

    /**
     * Errors are ignored, so the screen stays without tabs.
     */
    @Override
    public void getNewsTypeError(String msg) {

    }

    @OnClick(R.id.action_bar_back_iv)
    public void onViewClicked() {
        finish();
    }
}
