/*
 * Hosts a three-page map search screen: new, old and rent fragments are shown in a ViewPager under
 * a row of tab labels. Tab clicks and search results both call initTabLayout to highlight one tab
 * and then setCurrentItem with the same constant. So the TYPE values also serve as page indexes
 * and must match the order in which onCreate adds the fragments. Search results arrive as
 * MapSearchEvent on the main thread and are passed to the matching fragment. The search button
 * opens MapFindHouseSearchActivity.
 */
package pelvevio.zpchat.activity.map;

import android.content.Intent;
import android.graphics.Color;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pelvevio.zpchat.R;
import pelvevio.zpchat.adapter.SimpleFragmentPagerAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.event.MapSearchEvent;
import pelvevio.zpchat.fragment.map.MapFindHouseNewFragment;
import pelvevio.zpchat.fragment.map.MapFindHouseOldFragment;
import pelvevio.zpchat.fragment.map.MapFindHouseRentFragment;

/**
 * 房地图找房
 */
public class MapFindHouseActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_new_tv)
    TextView tabNewTv;
    @BindView(R.id.tab_new_view)
    View tabNewView;
    @BindView(R.id.tab_old_tv)
    TextView tabOldTv;
    @BindView(R.id.tab_old_view)
    View tabOldView;
    @BindView(R.id.tab_rent_tv)
    TextView tabRentTv;
    @BindView(R.id.tab_rent_view)
    View tabRentView;

    /**
     * These serve both as tab selectors and as page indexes: 0, 1 and 2 match the order of the
     * fragment list built in onCreate.
     */
    private final int TYPE_new = 0;
    private final int TYPE_old = 1;
    private final int TYPE_rent = 2;

    /**
     * References are kept so search results can be handed to the right page directly.
     */
    private MapFindHouseNewFragment newFragment;
    private MapFindHouseOldFragment oldFragment;
    private MapFindHouseRentFragment rentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_find_house);
        ButterKnife.bind(this);

        // The order of insertion sets the page order, so reordering these adds means changing the
        // TYPE constants too.
        List<Fragment> framgnets = new ArrayList<>();
        newFragment = new MapFindHouseNewFragment();
        framgnets.add(newFragment);

        oldFragment = new MapFindHouseOldFragment();
        framgnets.add(oldFragment);

        rentFragment = new MapFindHouseRentFragment();
        framgnets.add(rentFragment);

        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), framgnets);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 exceeds the two neighbours any page can have, so all three pages keep their
        // views while the user switches between them.
        viewPager.setOffscreenPageLimit(3);
    }

    @OnClick({R.id.action_bar_back_rl, R.id.action_bar_search_rl, R.id.tab_new_tv, R.id.tab_old_tv, R.id.tab_rent_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_rl:
                finish();
                break;
            case R.id.action_bar_search_rl:
                startActivity(new Intent(this, MapFindHouseSearchActivity.class));
                break;
            case R.id.tab_new_tv:
                initTabLayout(TYPE_new);
                viewPager.setCurrentItem(TYPE_new);
                break;
            case R.id.tab_old_tv:
                initTabLayout(TYPE_old);
                viewPager.setCurrentItem(TYPE_old);
                break;
            case R.id.tab_rent_tv:
                initTabLayout(TYPE_rent);
                viewPager.setCurrentItem(TYPE_rent);
                break;
        }
    }

    /**
     * Sets exactly one tab to the highlight colour with its indicator visible and the other two to
     * the plain colour with their indicators gone; any type outside 0 to 2 changes nothing.
     */
    private void initTabLayout(int type) {
        switch (type) {
            case TYPE_new:
                tabNewTv.setTextColor(Color.parseColor("#E93B3D"));
                tabOldTv.setTextColor(Color.parseColor("#394043"));
                tabRentTv.setTextColor(Color.parseColor("#394043"));

                tabNewView.setVisibility(View.VISIBLE);
                tabOldView.setVisibility(View.GONE);
                tabRentView.setVisibility(View.GONE);
                break;
            case TYPE_old:
                tabNewTv.setTextColor(Color.parseColor("#394043"));
                tabOldTv.setTextColor(Color.parseColor("#E93B3D"));
                tabRentTv.setTextColor(Color.parseColor("#394043"));

                tabNewView.setVisibility(View.GONE);
                tabOldView.setVisibility(View.VISIBLE);
                tabRentView.setVisibility(View.GONE);
                break;
            case TYPE_rent:
                tabNewTv.setTextColor(Color.parseColor("#394043"));
                tabOldTv.setTextColor(Color.parseColor("#394043"));
                tabRentTv.setTextColor(Color.parseColor("#E93B3D"));

                tabNewView.setVisibility(View.GONE);
                tabOldView.setVisibility(View.GONE);
                tabRentView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the pager's child views before the base class tears the activity down.
        viewPager.removeAllViews();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the views can be updated directly; an event with null info
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MapSearchEvent event) {
        if (event.getInfo() != null) {
            // Event types do not follow page order: 1 selects the old page (index 1), 2 the new
            // page (index 0) and 3 the rent page (index 2). Any other type does nothing.
            switch (event.getInfo().getType()) {
                case 1:
                    initTabLayout(TYPE_old);
                    viewPager.setCurrentItem(TYPE_old);
                    // The tab and page are switched first, and then the result is handed to that
                    // page's fragment.
                    if (oldFragment != null) {
                        oldFragment.showSearchResult(event.getInfo());
                    }
                    break;
                case 2:
                    initTabLayout(TYPE_new);
                    viewPager.setCurrentItem(TYPE_new);
                    if (newFragment != null) {
                        newFragment.showSearchResult(event.getInfo());
                    }
                    break;
                case 3:
                    initTabLayout(TYPE_rent);
                    viewPager.setCurrentItem(TYPE_rent);
                    if (rentFragment != null) {
                        rentFragment.showSearchResult(event.getInfo());
                    }
                    break;
            }
        }

    }
}
