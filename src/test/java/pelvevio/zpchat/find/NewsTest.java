/*
 * Opens the news screen from the Find tab. It checks the list with its embedded ad, where each
 * news item, ad row and top banner leads, and that searching narrows the list. After the banner
 * tap, the test reads the ad list straight from the test server over HTTP to confirm the click was
 * counted.
 */
package pelvevio.zpchat.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.HouseNewsActivity;
import pelvevio.zpchat.activity.chatroom.WebActivity;

@RunWith(RobolectricTestRunner.class)
public class NewsTest extends FindTest {

    void openNews() {
        openFindTab();
        clickText("房产资讯");
        host.runUntil(() -> host.top() instanceof HouseNewsActivity && host.screen().contains("南宁三月新房成交量环比上涨"));
    }

    /**
     * Checks the web page's url extra, then goes back so the next click starts from the news list
     * again.
     */
    void opensPage(String url) {
        host.runUntil(() -> host.top() instanceof WebActivity);
        assertEquals(url, host.top().getIntent().getStringExtra("url"));
        back();
    }

    @Test
    public void newsListWithAdsOpensTheNewsAndCountsTheBannerClick() throws Exception {
        openNews();
        assertTrue(host.screen().contains("楼市动态\n  土地拍卖\n  南宁三月新房成交量环比上涨\n  楼市动态\n  2024-03-06\n"
                + "  凤岭春天 品质三房 限时优惠\n  首付低至20万\n"));
        clickText("南宁三月新房成交量环比上涨");
        opensPage("http://m.portal.example/1/News/1");
        clickText("凤岭春天 品质三房 限时优惠");
        opensPage("http://m.portal.example/1/Newhouse/Info/5003");

        Banner banner = host.top().findViewById(R.id.ad_banner_top);
        // The banner's ViewPager2 holds a RecyclerView as its first child. The holder at the
        // current item is the page on show, so clicking its itemView taps the visible ad.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView.performClick();
        opensPage("http://m.portal.example/1/Ad/71");
        // The ad must now report Hits 1, showing the banner tap reached the server; the match is
        // on JSON text, so field order and spacing matter.
        try (InputStream in = new URL(server.url() + "/api/Common/getHomeIndexData?webSiteId=1&adNo=app_2018_list_news_top").openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"Id\":71,\"WebsiteID\":1,\"adNo\":\"app_2018_list_news_top\",\"ImgUrl\":\"upload/ad/71.jpg\",\"LinkUrl\":\"http://m.portal.example/1/Ad/71\",\"Hits\":1"));
        }
    }

    @Test
    public void aSearchNarrowsTheNewsAndOneWithoutResultShowsNone() {
        openNews();
        search("公积金");
        host.runUntil(() -> host.screen().contains("公积金贷款利率下调解读"));
        assertFalse(host.screen().contains("南宁三月新房成交量环比上涨"));
        search("没有这条新闻");
        // A search with no match leaves the placeholder text in both list slots.
        host.runUntil(() -> host.screen().contains("土地拍卖\n  暂无内容\n  暂无内容"));
    }

    /**
     * Sets the text, then fires IME_ACTION_SEARCH on the field as the keyboard's search key would.
     */
    void search(String kw) {
        host.type(R.id.search_et, kw);
        ((TextView) host.view(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
