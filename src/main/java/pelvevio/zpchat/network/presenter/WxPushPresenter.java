/*
 * Requests the QR code image used to bind a WeChat account and passes the whole Response to a
 * WxPushView on success. A transport failure forwards the exception's own message instead of a
 * fixed string.
 */
package pelvevio.zpchat.network.presenter;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.BindWxChatCodeImageData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.WxPushView;

/**
 * wx推送 --- 绑定微信获取二维码
 */

public class WxPushPresenter {

    private WxPushView view;

    public WxPushPresenter(WxPushView view) {
        this.view = view;
    }

    public void getBindWxChatCodeImage() {
        NetSubscriber subscriber = new NetSubscriber<Response<BindWxChatCodeImageData>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.getBindWxChatCodeImageError(e.getMessage());
            }

            @Override
            public void onNext(Response<BindWxChatCodeImageData> response) {
                // Only isSuccess decides the outcome. The content is not tested for null before
                // the full response reaches the view.
                if (response.isSuccess()) {
                    view.getBindWxChatCodeImageSuccess(response);
                } else {
                    view.getBindWxChatCodeImageError(response.getResult());
                }
            }
        };
        ZPApplication.getInstance().netWorkManager.getBindWxChatCodeImage(subscriber);
    }

}
