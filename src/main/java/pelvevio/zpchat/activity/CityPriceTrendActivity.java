/*
 * Loads the price-trend page for the site in ZPApplication.websiteId and fills it in one pass.
 * onCreate binds the header texts and the chart, gives the chart a marker for selected points,
 * sets up three lists with adapters over the activity's own backing lists, and then asks
 * CityPtPresenter for data. The presenter answers through the CityPtView callbacks. On success the
 * headers, the chart and all three lists are rewritten. On error a toast is shown and the page
 * keeps whatever it showed before.
 */
package pelvevio.zpchat.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.adapter.PtPriceDownRvAdapter;
import pelvevio.zpchat.adapter.PtPriceLookRvAdapter;
import pelvevio.zpchat.adapter.PtPriceUpRvAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.model.PtByCityData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.CityPtPresenter;
import pelvevio.zpchat.network.view.CityPtView;
import pelvevio.zpchat.util.ToastUtil;
import pelvevio.zpchat.widget.PriceTrendMarkerView;

/**
 * 房价走势：当前站点城市的价格指数说明和均价走势图（点选一点显示其均价）、各区域房价、楼盘涨幅榜和跌幅榜
 */
public class CityPriceTrendActivity extends BaseActivity implements CityPtView {

    private TextView cityTv;
    private TextView priceTv;
    private TextView describeTv;
    private LineChart chart;

    private CityPtPresenter presenter;
    private PtPriceLookRvAdapter areaAdapter;
    private PtPriceUpRvAdapter upAdapter;
    private PtPriceDownRvAdapter downAdapter;
    /**
     * Each backing list is passed to its adapter once, in onCreate, and is later cleared and
     * refilled in place, each time followed by notifyDataSetChanged.
     */
    private List<PtByCityData.HouseZSListBean> areaList = new ArrayList<>();
    private List<PtByCityData.UpTop10Bean> upList = new ArrayList<>();
    private List<PtByCityData.DowmTop10Bean> downList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_price_trend);
        setTitleStr("房价走势");

        cityTv = findViewById(R.id.city_pt_city_tv);
        priceTv = findViewById(R.id.city_pt_price_tv);
        describeTv = findViewById(R.id.city_pt_describe_tv);
        chart = findViewById(R.id.city_pt_chart);
        // The marker is inflated from marker_price_trend and is drawn over whichever chart point
        // the user selects.
        chart.setMarker(new PriceTrendMarkerView(this, R.layout.marker_price_trend));

        areaAdapter = new PtPriceLookRvAdapter(areaList);
        initList(R.id.city_pt_area_rv).setAdapter(areaAdapter);
        upAdapter = new PtPriceUpRvAdapter(upList);
        initList(R.id.city_pt_up_rv).setAdapter(upAdapter);
        downAdapter = new PtPriceDownRvAdapter(downList);
        initList(R.id.city_pt_down_rv).setAdapter(downAdapter);

        presenter = new CityPtPresenter(this);
        // The site id is read only once, here, so a later change to websiteId does not reload this
        // screen.
        presenter.getPtByCityData(ZPApplication.websiteId);
    }

    /**
     * Gives one list a vertical linear layout and turns off its nested scrolling, so it does not
     * scroll separately from its parent; it returns the list so the caller can attach an adapter.
     */
    private RecyclerView initList(int id) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        return recyclerView;
    }

    @Override
    public void getPtByCitySuccess(Response<PtByCityData> response) {
        PtByCityData data = response.getContent();
        // Every section may be missing; a missing one leaves its part of the page empty.
        if (data.getWebAreaData() != null) {
            cityTv.setText(data.getWebAreaData().getAreaName());
        }
        if (data.getJgzs() != null && data.getJgzs().getDescribe() != null) {
            priceTv.setText(data.getJgzs().getDescribe().getPriceText());
            describeTv.setText(data.getJgzs().getDescribe().getText());
        }
        if (data.getJgzs() != null && data.getJgzs().getAvgPrice() != null) {
            // One point a month, in the order of AvgDate.
            List<Entry> entries = new ArrayList<>();
            // The x value is the index, not a date. For example, prices [9000, 9200, 9100] become
            // the points (0,9000), (1,9200) and (2,9100).
            for (int i = 0; i < data.getJgzs().getAvgPrice().size(); i++) {
                entries.add(new Entry(i, data.getJgzs().getAvgPrice().get(i)));
            }
            chart.setData(new LineData(new LineDataSet(entries, "均价(元/㎡)")));
            chart.invalidate();
        }

        // Each list is cleared even when its section is null. A reply without that section
        // therefore empties the list instead of leaving the previous rows.
        areaList.clear();
        if (data.getHouseZSList() != null) {
            areaList.addAll(data.getHouseZSList());
        }
        areaAdapter.notifyDataSetChanged();

        upList.clear();
        if (data.getUpTop10() != null) {
            upList.addAll(data.getUpTop10());
        }
        upAdapter.notifyDataSetChanged();

        downList.clear();
        if (data.getDowmTop10() != null) {
            downList.addAll(data.getDowmTop10());
        }
        downAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPtByCityError(String error) {
        // Only the message is shown; the headers, the chart and the lists keep their earlier
        // content.
        ToastUtil.showShort(this, error);
    }
}
