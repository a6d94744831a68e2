/*
 * Runs the card request once from onCreate through the app-wide network manager. Its answer fills
 * the views and sets shareTitle, shareText and shareImageUrl, and the share button hands these to
 * ShareUtil.shareWechat together with shareUrl from the intent. A failed request, or a reply
 * without success or content, ends in a toast and leaves the share fields unset, so the button
 * then only shows a toast. Share outcomes come back through platformActionListener, also as
 * toasts.
 */
package pelvevio.zpchat.activity.share;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.model.BusinessCardData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.ShareUtil;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;

/**
 * 名片分享到微信好友: started from the home share popup with the card's ids ("dataPersonalID",
 * "dataPassId") and its link ("shareUrl"). It loads that card (getPersonalInfo), shows it and shares
 * the link to a WeChat friend with the agent's name and avatar.
 */
public class BusinessCardShareActivity extends BaseActivity implements View.OnClickListener {

    private ImageView avatarIv;
    private TextView nameTv, phoneTv, houseTv;

    /**
     * shareUrl comes from the intent; the other three stay null until showCard fills them.
     */
    private String shareUrl, shareTitle, shareText, shareImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_card_share);
        setTitleStr("分享名片");

        avatarIv = findViewById(R.id.business_card_avatar_iv);
        nameTv = findViewById(R.id.business_card_name_tv);
        phoneTv = findViewById(R.id.business_card_phone_tv);
        houseTv = findViewById(R.id.business_card_house_tv);
        findViewById(R.id.business_card_share_tv).setOnClickListener(this);

        shareUrl = getIntent().getStringExtra("shareUrl");
        ((TextView) findViewById(R.id.business_card_url_tv)).setText(shareUrl);

        // Missing extras read as 0 and are passed on unchanged.
        int personalId = getIntent().getIntExtra("dataPersonalID", 0);
        int passId = getIntent().getIntExtra("dataPassId", 0);
        getBusinessCard(personalId, passId);
    }

    private void getBusinessCard(int personalId, int passId) {
        NetSubscriber subscriber = new NetSubscriber<Response<BusinessCardData>>() {
            @Override
            public void onNext(Response<BusinessCardData> response) {
                // The success flag alone is not enough; null content also falls back to showing
                // the server's result text.
                if (response.isSuccess() && response.getContent() != null) {
                    showCard(response.getContent());
                } else {
                    ToastUtil.showShort(BusinessCardShareActivity.this, response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(BusinessCardShareActivity.this, "网络请求失败");
            }
        };
        ZPApplication.getInstance().netWorkManager.getBusinessCardData(subscriber, personalId, passId);
    }

    /**
     * Title, text and picture are made as the home screen makes them for its other share targets.
     */
    private void showCard(BusinessCardData card) {
        BusinessCardData.PersonalBean personal = card.getPersonal();
        if (personal == null) {
            return;
        }
        GlideUtil.loadOfAvatar(avatarIv, personal.getPersonalLogo());
        // A logo without "http" is treated as a relative path and gets the image host put in
        // front; for example "logo/1.jpg" becomes the host followed by "logo/1.jpg". A logo
        // containing "http" is used as it is.
        if (!personal.getPersonalLogo().contains("http")) {
            shareImageUrl = "http://image.homesite.example/" + personal.getPersonalLogo();
        } else {
            shareImageUrl = personal.getPersonalLogo();
        }
        nameTv.setText(personal.getPersonalName());
        phoneTv.setText(personal.getPersonalMobile());
        // Only the first bound house names the card. With houses "A" and "B" and agent name "X",
        // the title is "A置业顾问:X"; with no house, it is "置业顾问:X".
        if (card.getHouse() != null && card.getHouse().size() > 0) {
            houseTv.setText(card.getHouse().get(0).getNewHouse02());
            shareTitle = card.getHouse().get(0).getNewHouse02() + "置业顾问:" + personal.getPersonalName();
        } else {
            shareTitle = "置业顾问:" + personal.getPersonalName();
        }
        shareText = "点击查看置业顾问名片";
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.business_card_share_tv) {
            // Only showCard sets shareTitle, so an empty title means no card has been shown yet.
            if (StringUtil.isEmpty(shareTitle)) {
                ToastUtil.showShort(this, "无分享信息");
                return;
            }
            ShareUtil.shareWechat(shareTitle, shareUrl, shareText, shareImageUrl, platformActionListener);
        }
    }

    /**
     * Created with the activity, so it exists before any click can pass it to ShareUtil.
     */
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform plat, int i, HashMap<String, Object> hashMap) {
            ToastUtil.showShort(BusinessCardShareActivity.this, "分享成功");
        }

        @Override
        public void onError(Platform plat, int i, Throwable t) {
            ToastUtil.showShort(BusinessCardShareActivity.this, "分享失败");
        }

        @Override
        public void onCancel(Platform plat, int i) {
            ToastUtil.showShort(BusinessCardShareActivity.this, "分享取消");
        }
    };
}
