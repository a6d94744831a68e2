/*
 * Requests a list of house entries from the presenter when this dialog-style activity opens, and
 * makes one tab and one AddAutoReplyFragment page for each entry. onCreate binds the views and
 * builds the presenter with this activity as its view, then initData sends the request and shows
 * the loading panel. The presenter answers through getReplyAllHouseScreenSuccess or
 * getReplyAllHouseScreenError. Success hides the overlay and wires up the ViewPager, the adapter
 * and the TabLayout; failure switches the overlay to its error row. The adapter reads fragmentList
 * and tabTitleList, which only the success callback fills.
 */
package pelvevio.zpchat.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.BaseDialogActivity;
import pelvevio.zpchat.activity.personal.mine.AddAutoReplyFragment;
import pelvevio.zpchat.model.mine.AddAutoReplyData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.mine.AddAutoReplyPresenter;
import pelvevio.zpchat.network.view.mine.AddAutoReplyView;
import pelvevio.zpchat.util.TabLayoutUtil;
import pelvevio.zpchat.util.ToastUtil;
import pelvevio.zpchat.widget.AutofitHeightViewPager;

/**
 * 通用关键词回复页面
 */
public class AddAutoReplyDialogActivity extends BaseDialogActivity implements AddAutoReplyView {

    @BindView(R.id.action_bar_title_tv)
    TextView tvActionBar;
    @BindView(R.id.loading_ll)
    LinearLayout loadingLl;
    @BindView(R.id.load_error_ll)
    LinearLayout loadErrorLl;
    @BindView(R.id.init_all_ll)
    LinearLayout initAllLl;
    @BindView(R.id.view_page)
    AutofitHeightViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private AddAutoReplyPresenter mPresenter;

    /**
     * Holds the entries of each successful response; index i here lines up with index i in
     * tabTitleList and fragmentList.
     */
    private List<AddAutoReplyData> pageList = new ArrayList<>();
    private List<String> tabTitleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private MyBottomPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_auto_reply);
        // Must run before initData, which changes the visibility of the bound layouts; before
        // binding those fields are null.
        ButterKnife.bind(this);
        mPresenter = new AddAutoReplyPresenter(this);
        initData();
        initView();
    }

    private void initView() {
        tvActionBar.setText("通用关键词回复");
    }

    @OnClick({R.id.action_bar_back_iv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_iv:
                //返回按钮
                finish();
                break;
        }
    }

    private void initData() {
        mPresenter.getReplyAllHouseScreen();
        // Starts in the loading state: overlay and loading row visible, error row hidden. One of
        // the two callbacks later replaces this state.
        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.VISIBLE);
        loadErrorLl.setVisibility(View.GONE);
    }

    /**
     * 获取所有房态筛选数据成功
     * @param response
     */
    @Override
    public void getReplyAllHouseScreenSuccess(Response<List<AddAutoReplyData>> response) {
        // A null response or an empty content list is handled like a failed request, with a
        // network-error toast and the error row.
        if (null != response && response.getContent().size() > 0) {
            initAllLl.setVisibility(View.GONE);
            pageList.addAll(response.getContent());
            // Looping over pageList keeps title, fragment and index in the same order. With
            // entries A and B, tab 0 is A with fragment index 0, and tab 1 is B with index 1.
            for (int i = 0; i < pageList.size(); i++) {
                AddAutoReplyData autoReplyData = pageList.get(i);
                tabTitleList.add(autoReplyData.getHouseName());
                AddAutoReplyFragment fragment = AddAutoReplyFragment.newInstance(
                        viewPager, i, autoReplyData.getHouseID() + "",
                        autoReplyData.getHouseName(), autoReplyData.getHouseType());
                fragmentList.add(fragment);
            }
            //设置缓存数量
            viewPager.setOffscreenPageLimit(fragmentList.size() + 0);
            pagerAdapter = new MyBottomPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // Runs after setAdapter so the tabs take their text from getPageTitle.
            tabLayout.setupWithViewPager(viewPager);
            TabLayoutUtil.setIndicatorWidth(tabLayout, 0, 0);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Passes the newly selected position to the pager's updateHeight.
                    viewPager.updateHeight(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            ToastUtil.show(this, "网络请求错误");
            initAllLl.setVisibility(View.VISIBLE);
            loadingLl.setVisibility(View.GONE);
            loadErrorLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取所有房态筛选数据失败
     * @param message
     */
    @Override
    public void getReplyAllHouseScreenError(String message) {
        // Same overlay state as the empty-response branch, but the toast shows the message passed
        // in.
        ToastUtil.show(this, message);
        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.GONE);
        loadErrorLl.setVisibility(View.VISIBLE);
    }

    /**
     * 适配器
     */
    class MyBottomPagerAdapter extends FragmentPagerAdapter {
        public MyBottomPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitleList.get(position);
        }
    }

}
