/*
 * Loads the ads for a city and display position into an AdView, and reports ad clicks to the
 * shared network manager. Each getAd reply leads to exactly one view callback. postAdClick ignores
 * its reply and any error, so a click report never reaches the view.
 */
package pelvevio.zpchat.network.presenter.ad;

import java.util.List;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.ad.AdBean;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.AdView;

/**
 * 广告
 */

public class AdPresenter {

    private AdView view;

    public AdPresenter(AdView view) {
        this.view = view;
    }

    public void getAd(int cityId, String position) {
        NetSubscriber subscriber = new NetSubscriber<Response<List<AdBean>>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

                /**
                 * 网络错误。
                 */
                view.getAdError("网络请求失败");
            }

            @Override
            public void onNext(Response<List<AdBean>> response) {
                // A successful reply with null content is treated as an error, so the success
                // callback only receives a response whose ad list is present.
                if (response.isSuccess() && response.getContent() != null) {
                    view.getAdSuccess(response);
                } else {
                    view.getAdError(response.getResult());
                }
            }
        };

        ZPApplication.getInstance().netWorkManager.getAd(subscriber, cityId, position);
    }

    public void postAdClick(String id) {
        // All three callbacks are empty, so the caller gets no signal whether the click was
        // recorded.
        NetSubscriber subscriber = new NetSubscriber<Response>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Response response) {

            }
        };

        ZPApplication.getInstance().netWorkManager.postAdClick(subscriber, id);
    }
}
