/*
 * Checks the city price-trend screen reached from the Find tab: the city's index, district prices,
 * the rise and fall rankings, and the value the chart marker shows for a tapped point. A located
 * city whose site has no price data gets a toast instead.
 */
package pelvevio.zpchat.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.CityPriceTrendActivity;

@RunWith(RobolectricTestRunner.class)
public class PriceTrendTest extends FindTest {

    @After
    public void noCity() {
        // Clears the located city so the test that sets none is unaffected by test order.
        System.clearProperty("zpchat.location.city");
    }

    @Test
    public void cityPriceTrendShowsIndexAreasRankingsAndTheChartPointTapped() {
        openFindTab();
        clickText("房价走势");
        host.runUntil(() -> host.top() instanceof CityPriceTrendActivity && host.screen().contains("跌幅榜"));
        assertTrue(host.screen(), host.screen().contains("南宁\n  12450元/㎡\n  南宁新房均价12450元/㎡，环比下跌1.0%\n  区域房价\n"
                + "  青秀区\n  2024-03-01\n  14980元/㎡\n  1.4%\n"));
        assertTrue(host.screen().contains("涨幅榜\n  青秀山壹号\n  16800元/㎡\n  3.2%\n  凤岭春天\n  13500元/㎡\n  1.1%\n"
                + "  跌幅榜\n  五象新城\n  11200元/㎡\n  4.5%\n  江南华府\n  9800元/㎡\n  1.2%"));
        LineChart chart = host.top().findViewById(R.id.city_pt_chart);
        TextView marker = chart.getMarker().findViewById(R.id.marker_view_tv);
        // A tap at the right edge picks the last point, whose value matches the headline price. A
        // tap at x 0 then picks the first point, which has a different value.
        tap(chart, chart.getWidth() - 1, chart.getHeight() / 2f);
        assertEquals("12450元/㎡", marker.getText().toString());
        tap(chart, 0, chart.getHeight() / 2f);
        assertEquals("12880元/㎡", marker.getText().toString());
    }

    @Test
    public void aCityWithoutPriceDataSaysSo() {
        System.setProperty("zpchat.location.city", "北海市");
        openFindTab();
        // Waits for the site switch so the trend request goes out for site 4.
        host.runUntil(() -> ZPApplication.websiteId == 4);
        clickText("房价走势");
        host.runUntil(() -> "该城市暂无房价数据".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
