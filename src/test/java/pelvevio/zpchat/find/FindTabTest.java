/*
 * Runs the Find tab with a located city set through the zpchat.location.city system property. It
 * checks which site the app settles on, the counts and tasks shown, and where the site picker and
 * the tab's entries lead. A city with a site switches websiteId to that site. A city without one
 * only changes the city name shown.
 */
package pelvevio.zpchat.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.WebsiteListActivity;
import pelvevio.zpchat.activity.chatroom.WebActivity;
import pelvevio.zpchat.activity.hlw.HlwListActivity;
import pelvevio.zpchat.adapter.mine.IntegralActivity;
import stubserver.ChatEndpoints;

@RunWith(RobolectricTestRunner.class)
public class FindTabTest extends FindTest {

    @After
    public void noCity() {
        // The property is JVM-wide, so it is cleared after each test to keep it out of later tests
        // in the same run.
        System.clearProperty("zpchat.location.city");
    }

    @Test
    public void findTabShowsCountsAndTasksAndTheLocatedThenChosenCitySiteGoesToItsScreens() {
        System.setProperty("zpchat.location.city", "柳州市");
        openFindTab();
        // Waiting for websiteId 3 confirms the located city matched a site before the screen is
        // read.
        host.runUntil(() -> ZPApplication.websiteId == 3);
        String screen = host.screen();
        assertTrue(screen, screen.contains("  柳州\n  发现\n"));
        // no badge once every customer is taken (ContactsTest takes them on the shared stand-in)
        int rushes = ChatEndpoints.of(server.store()).openRushes();
        // The rush count is read from the server store at run time. If it is above zero, that
        // number must follow the label; if it is zero, no badge is shown and the next entry's text
        // follows the label directly.
        assertTrue(screen, screen.matches("(?s).*报名客户\n  \\d+\n  抢答客户\n  " + (rushes > 0 ? rushes + "\n" : "房产问答") + ".*"));
        assertTrue(screen, screen.contains("回答问题\n  在房产问答回答一个问题\n  +5积分"));

        host.click(R.id.website_name_tv);
        host.runUntil(() -> host.top() instanceof WebsiteListActivity && host.screen().contains("南宁站"));
        assertTrue(host.screen().contains("北海站\n  桂林站\n  柳州站\n  南宁站"));
        clickText("桂林站");
        host.runUntil(() -> !(host.top() instanceof WebsiteListActivity));
        // Choosing a site in the list sets websiteId to 2 and renames the tab's city.
        assertEquals(2, ZPApplication.websiteId);
        assertTrue(host.screen().contains("  桂林\n  发现\n"));

        clickText("房贷计算");
        host.runUntil(() -> host.top() instanceof WebActivity);
        // The calculator URL carries the chosen site's id, 2, as a path segment.
        assertEquals("http://m.housing.example/2/Jsq/FundLoanCalculation", host.top().getIntent().getStringExtra("url"));
        back();
        clickText("房产问答");
        host.runUntil(() -> host.top() instanceof HlwListActivity && host.screen().contains("桂林买房有限购政策吗"));
        assertTrue(host.screen(), host.screen().contains("热门\n  购房政策\n"));
        back();
        host.click(R.id.points_mall_tv);
        host.runUntil(() -> host.top() instanceof IntegralActivity);
        // The points mall receives the account's total points as an intent extra, the same figure
        // openFindTab waits for.
        assertEquals("1280", host.top().getIntent().getStringExtra("total_integral"));
    }

    @Test
    public void aLocatedCityWithoutASiteKeepsTheSite() {
        System.setProperty("zpchat.location.city", "深圳市");
        openFindTab();
        host.runUntil(() -> host.screen().contains("  深圳\n  发现\n"));
        // For a city with no site, websiteId stays at 1 even though the city's name is shown.
        assertEquals(1, ZPApplication.websiteId);
    }
}
