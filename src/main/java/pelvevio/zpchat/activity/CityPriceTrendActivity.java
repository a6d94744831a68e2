package pelvevio.zpchat.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

/**
 * 房价走势：当前站点城市的价格指数说明、各区域房价、楼盘涨幅榜和跌幅榜
 */
public class CityPriceTrendActivity extends BaseActivity implements CityPtView {

    private TextView cityTv;
    private TextView priceTv;
    private TextView describeTv;

    private CityPtPresenter presenter;
    private PtPriceLookRvAdapter areaAdapter;
    private PtPriceUpRvAdapter upAdapter;
    private PtPriceDownRvAdapter downAdapter;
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

        areaAdapter = new PtPriceLookRvAdapter(areaList);
        initList(R.id.city_pt_area_rv).setAdapter(areaAdapter);
        upAdapter = new PtPriceUpRvAdapter(upList);
        initList(R.id.city_pt_up_rv).setAdapter(upAdapter);
        downAdapter = new PtPriceDownRvAdapter(downList);
        initList(R.id.city_pt_down_rv).setAdapter(downAdapter);

        presenter = new CityPtPresenter(this);
        presenter.getPtByCityData(ZPApplication.websiteId);
    }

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
        ToastUtil.showShort(this, error);
    }
}
