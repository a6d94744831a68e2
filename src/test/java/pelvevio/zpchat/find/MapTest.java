/*
 * Drives the map house search: it opens the map from the Find tab, filters by district, price and
 * layout, and searches the search screen for a community or address. After each step it reads back
 * what a page fragment shows after a tap at the map's centre. Each pick returns to the map with
 * the chosen place at the centre, so tapping there brings up that place's listings. Searched
 * keywords must also end up in the map search history, newest first.
 */
package pelvevio.zpchat.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pelvevio.zpchat.AppHost;
import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.map.MapFindHouseActivity;
import pelvevio.zpchat.activity.map.MapFindHouseSearchActivity;
import pelvevio.zpchat.dao.DbHelper;
import pelvevio.zpchat.fragment.map.MapFindHouseNewFragment;
import pelvevio.zpchat.fragment.map.MapFindHouseOldFragment;
import pelvevio.zpchat.fragment.map.MapFindHouseRentFragment;

@RunWith(RobolectricTestRunner.class)
public class MapTest extends FindTest {

    void openMap() {
        openFindTab();
        clickText("地图找房");
        host.runUntil(() -> host.top() instanceof MapFindHouseActivity && host.screen().contains("新房\n  二手房\n  租房"));
        // The extra 500 ms after the tab bar appears lets the map and its first data settle before
        // any tap.
        host.run(500);
    }

    /** The page's filter bar or panel text, its map tapped at the centre (where a chosen place is). */
    String tapMapCentre(Class<? extends Fragment> page) {
        // Only a fragment of the requested class is tapped, because the other pages' fragments can
        // be attached to the same activity.
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                View map = f.getView().findViewById(R.id.map_view);
                // The tap lands 2 px above the centre: for a 400×300 view that is (200, 148).
                tap(map, map.getWidth() / 2f, map.getHeight() / 2f - 2);
                host.run(500);
                StringBuilder out = new StringBuilder();
                // Only the fragment's own view is collected, so the text covers its filter bar and
                // whatever the tap opened, not the other pages.
                AppHost.texts(f.getView(), out);
                return out.toString();
            }
        }
        throw new AssertionError(page + " not shown");
    }

    /** Searches on the search screen for the type's tab and picks the hit, back on the map. */
    void searchAndPick(int typeTab, String kw, String hit) {
        host.click(R.id.action_bar_search_rl);
        host.runUntil(() -> host.top() instanceof MapFindHouseSearchActivity);
        // The type tab is chosen before typing, so the search runs against that type's data.
        host.click(typeTab);
        host.type(R.id.map_search_et, kw);
        host.click(R.id.map_search_tv);
        host.runUntil(() -> host.screen().contains(hit));
        clickText(hit);
        host.runUntil(() -> host.top() instanceof MapFindHouseActivity);
        host.run(500);
    }

    @Test
    public void districtHousesAndASearchedCommunitysListingsShowOnTheMap() {
        openMap();
        host.click(R.id.area_ll);
        clickText("青秀区");
        host.run(500);
        String page = tapMapCentre(MapFindHouseNewFragment.class);
        // With the district chosen, the new-house page at the centre shows the project with its
        // price, address and opening date.
        assertTrue(page, page.contains("青秀山壹号\n  在售\n  16800元/㎡\n  青秀区青山路18号\n  开盘时间：2024-05-01"));

        searchAndPick(R.id.map_search_type_old_tv, "锦绣", "锦绣江南");
        page = tapMapCentre(MapFindHouseOldFragment.class);
        assertTrue(page, page.contains("锦绣江南\n  12014元/㎡\n  锦绣江南 精装三房\n  3房2厅2卫\n  120.0㎡\n  150.0万\n  12500元/㎡\n  锦绣江南 两房出售"));
        // The map keyword goes into the map history, not the plain search history.
        assertEquals("锦绣", DbHelper.getInstance(host.top()).getSearchHistoryMapNew().get(0));
    }

    @Test
    public void filtersNarrowTheHousesAndASearchWithoutResultShowsNone() {
        openMap();
        host.click(R.id.price_ll);
        clickText("1-1.5万");
        host.click(R.id.area_ll);
        clickText("青秀区");
        host.run(500);
        // Adding the price range hides the project that the district alone showed.
        assertFalse(tapMapCentre(MapFindHouseNewFragment.class).contains("青秀山壹号"));

        searchAndPick(R.id.map_search_type_rent_tv, "民族大道", "锦绣江南");
        String page = tapMapCentre(MapFindHouseRentFragment.class);
        assertTrue(page, page.contains("锦绣江南 三房出租\n  3房2厅1卫\n  110.0㎡\n  3200.0元/月"));
        // The rent search keeps to rentals, so a sale listing of the same community must not
        // appear.
        assertFalse(page, page.contains("锦绣江南 精装三房"));

        searchAndPick(R.id.map_search_type_old_tv, "锦绣", "锦绣江南");
        // The layout header is clicked inside the old-house fragment, so a header with the same id
        // on another page is not hit.
        clickMapOption(MapFindHouseOldFragment.class, R.id.hx_ll, "两室");
        page = tapMapCentre(MapFindHouseOldFragment.class);
        assertTrue(page, page.contains("锦绣江南 两房出售"));
        assertFalse(page, page.contains("锦绣江南 精装三房"));

        host.click(R.id.action_bar_search_rl);
        host.runUntil(() -> host.top() instanceof MapFindHouseSearchActivity && host.screen().contains("历史搜索"));
        host.type(R.id.map_search_et, "青秀");
        host.click(R.id.map_search_tv);
        host.runUntil(() -> host.screen().contains("青秀山壹号\n  青秀区青山路18号\n  凤岭春天\n  青秀区凤岭北路6号\n  青秀商业广场"));
        host.type(R.id.map_search_et, "没有这个楼盘");
        host.click(R.id.map_search_tv);
        host.run(500);
        assertTrue(host.screen(), host.screen().contains("暂无数据"));
        // Every keyword typed in this test appears once, newest first, including the one that
        // found nothing.
        assertEquals(Arrays.asList("没有这个楼盘", "青秀", "锦绣", "民族大道"), DbHelper.getInstance(host.top()).getSearchHistoryMapNew());
    }

    /**
     * Clicks the header, then the option by its text; if no fragment of the class is attached,
     * nothing is clicked and no error is raised.
     */
    void clickMapOption(Class<? extends Fragment> page, int header, String option) {
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                f.getView().findViewById(header).performClick();
                host.run(100);
                clickText(option);
                host.run(500);
            }
        }
    }
}
