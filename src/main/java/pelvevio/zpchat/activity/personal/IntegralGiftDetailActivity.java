/*
 * Detail of one points-mall gift (id in the "gift_id" extra, from the mall and all-gifts pages):
 * picture, name, points price, market price, popularity, exchange period and description, with the
 * user's own points and an exchange button. Exchanging asks for confirmation, posts the gift id
 * through IntegralGiftDetailPresenter and shows ExchangeSuccessDialog with where to collect it;
 * closing that dialog reloads the detail so the points shown are current.
 */
package pelvevio.zpchat.activity.personal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

import pelvevio.zpchat.R;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.dialog.ExchangeSuccessDialog;
import pelvevio.zpchat.model.mine.ExchangeSuccessData;
import pelvevio.zpchat.model.mine.IntegralGiftDetailData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.mine.IntegralGiftDetailPresenter;
import pelvevio.zpchat.network.view.mine.IntegralGiftDetailView;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;

public class IntegralGiftDetailActivity extends BaseActivity implements IntegralGiftDetailView, View.OnClickListener {

    private IntegralGiftDetailPresenter presenter;
    private int giftId;
    /**
     * The last detail shown; null until the first answer, and the exchange button does nothing
     * while it is null.
     */
    private IntegralGiftDetailData detailData;

    private ImageView giftIv;
    private TextView nameTv;
    private TextView integralTv;
    private TextView priceTv;
    private TextView popularityTv;
    private TextView dateTv;
    private TextView simpleDetailTv;
    private TextView detailTv;
    private TextView myIntegralTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_gift_detail);
        setTitleStr("礼品详情");

        giftIv = findViewById(R.id.gift_detail_iv);
        nameTv = findViewById(R.id.gift_name_tv);
        integralTv = findViewById(R.id.gift_integral_tv);
        priceTv = findViewById(R.id.gift_price_tv);
        popularityTv = findViewById(R.id.gift_popularity_tv);
        dateTv = findViewById(R.id.gift_date_tv);
        simpleDetailTv = findViewById(R.id.gift_simple_detail_tv);
        detailTv = findViewById(R.id.gift_detail_tv);
        myIntegralTv = findViewById(R.id.my_integral_tv);
        findViewById(R.id.exchange_tv).setOnClickListener(this);

        giftId = getIntent().getIntExtra("gift_id", 0);
        presenter = new IntegralGiftDetailPresenter(this);
        presenter.getIntegralGiftDetail(giftId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.exchange_tv) {
            exchange();
        }
    }

    /**
     * Refuses with the server's message when the user is not logged in, and when the points known
     * from the detail fall short of the price; otherwise asks before spending them.
     */
    private void exchange() {
        if (detailData == null || detailData.getGiftinfo() == null) {
            return;
        }
        final IntegralGiftDetailData.GiftinfoBean gift = detailData.getGiftinfo();
        IntegralGiftDetailData.InfoBean info = detailData.getInfo();
        if (info != null) {
            if (!info.isIsLogin()) {
                ToastUtil.showShort(this, StringUtil.isNotEmpty(info.getMessage()) ? info.getMessage() : "请先登录");
                return;
            }
            if (info.getSumIntegral() < gift.getIntegral()) {
                ToastUtil.showShort(this, "积分不足");
                return;
            }
        }
        new AlertDialog.Builder(this)
                .setTitle("兑换礼品")
                .setMessage("确定使用" + gift.getIntegral() + "积分兑换“" + gift.getGiftName() + "”吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        postExchange(gift.getGiftID());
                    }
                })
                .show();
    }

    /**
     * The request body is {"GiftID": id}.
     */
    private void postExchange(int id) {
        JSONObject param = new JSONObject();
        try {
            param.put("GiftID", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showPostingDialog();
        presenter.postExchangeGift(param.toString());
    }

    @Override
    public void getIntegralGiftDetailSuccess(Response<IntegralGiftDetailData> response) {
        detailData = response.getContent();
        IntegralGiftDetailData.GiftinfoBean gift = detailData.getGiftinfo();
        if (gift != null) {
            // Picture paths are relative to the gift image host, as in the mall lists.
            String pic = StringUtil.isNotEmpty(gift.getBigPicUrl()) ? gift.getBigPicUrl() : gift.getPicUrl();
            GlideUtil.loadImageZwt(giftIv, "http://image.site.example/" + pic);
            nameTv.setText(gift.getGiftName());
            integralTv.setText(gift.getIntegral() + "积分");
            priceTv.setText("市场价：¥" + gift.getPrice());
            popularityTv.setText("人气：" + gift.getPopularity());
            dateTv.setText("兑换时间：" + nullToEmpty(gift.getBeginDate()) + " 至 " + nullToEmpty(gift.getEndDate()));
            simpleDetailTv.setText(nullToEmpty(gift.getSimpleDetail()));
            // The description may carry HTML markup from the mall's editor.
            detailTv.setText(Html.fromHtml(nullToEmpty(gift.getDetail())));
        }
        IntegralGiftDetailData.InfoBean info = detailData.getInfo();
        if (info != null) {
            myIntegralTv.setText("我的积分：" + info.getSumIntegral());
        }
    }

    @Override
    public void getIntegralGiftDetailError(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void postExchangeGiftSuccess(Response<ExchangeSuccessData> response) {
        dismissPostingDialog();
        ExchangeSuccessData data = response.getContent();
        if (data == null) {
            ToastUtil.showShort(this, "兑换成功");
            presenter.getIntegralGiftDetail(giftId);
            return;
        }
        ExchangeSuccessDialog dialog = new ExchangeSuccessDialog(this, data.getTitle(), nullToEmpty(data.getReceiveAddress()));
        dialog.setOnclickListener(new ExchangeSuccessDialog.OnclickListener() {
            @Override
            public void onYesOnClick() {
                presenter.getIntegralGiftDetail(giftId);
            }
        });
        dialog.show();
    }

    @Override
    public void postExchangeGiftError(String msg) {
        dismissPostingDialog();
        ToastUtil.showShort(this, msg);
    }

    private String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
