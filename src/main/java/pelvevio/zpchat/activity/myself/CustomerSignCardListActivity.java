/*
 * Hosts two fragments, the sign-up card list and the red-packet card list, in a swipeable pager,
 * with two title text views acting as tabs. Swiping and tapping a title both keep the titles'
 * selected state in step with the current page: page 0 selects the first title and page 1 the
 * second. The back icon in the action bar finishes the activity.
 */
package pelvevio.zpchat.activity.myself;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.fragment.myself.CustomerSignActivityFragment;
import pelvevio.zpchat.fragment.myself.CustomerSignRedFragment;

/**
 * 报名与红包卡片列表
 */
public class CustomerSignCardListActivity extends BaseActivity {
    private ViewPager viewPager;
    /**
     * Page order is fixed by insertion order: index 0 is the sign-up fragment and index 1 is the
     * red-packet fragment. The tab click handlers and onPageSelected hard-code these two indexes.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_sign_card_list);
        TextView tvTitleOne = findViewById(R.id.tv_title_one);
        TextView tvTitleTwo = findViewById(R.id.tv_title_two);

        //报名
        CustomerSignActivityFragment customerSignActivityFragment = new CustomerSignActivityFragment();
        fragmentList.add(customerSignActivityFragment);
        //红包
        CustomerSignRedFragment customerSignRedFragment = new CustomerSignRedFragment();
        fragmentList.add(customerSignRedFragment);

        viewPager = findViewById(R.id.view_pager);
        // The state adapter serves fragments straight from fragmentList, so the page count always
        // equals the list size, which is 2 here.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, and any other value leaves the title selection
                // untouched.
                switch (position) {
                    case 0:
                        tvTitleOne.setSelected(true);
                        tvTitleTwo.setSelected(false);
                        break;
                    case 1:
                        tvTitleOne.setSelected(false);
                        tvTitleTwo.setSelected(true);
                        break;
                    default:
                        break;
                }
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The initial tab state is set by hand because setCurrentItem(0) on a pager already at
        // page 0 does not report a page change, so onPageSelected would not run for the starting
        // page.
        tvTitleOne.setSelected(true);
        tvTitleTwo.setSelected(false);
        viewPager.setCurrentItem(0);

        // A tap updates both titles' selected state at once and then moves the pager. The
        // resulting page change applies the same selection again in onPageSelected.
        tvTitleOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitleOne.setSelected(true);
                tvTitleTwo.setSelected(false);
                viewPager.setCurrentItem(0);
            }
        });
        tvTitleTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitleOne.setSelected(false);
                tvTitleTwo.setSelected(true);
                viewPager.setCurrentItem(1);
            }
        });

        findViewById(R.id.action_bar_back_iv).setOnClickListener(v -> finish());
    }
}
