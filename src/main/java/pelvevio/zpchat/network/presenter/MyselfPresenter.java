/*
 * Fetches the WeChat binding status and reports it to a MyselfView. The subscriber sends the whole
 * response to getIsBindWeChatSuccess only when the success flag is set and ret is 0. Otherwise
 * getIsBindWeChatError receives the server's Result text, or the exception message on a transport
 * failure.
 */
package pelvevio.zpchat.network.presenter;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.MyselfView;

public class MyselfPresenter {

    private MyselfView view;

    public MyselfPresenter(MyselfView view) {
        this.view = view;
    }

    public void getIsBindWeChat() {
        NetSubscriber subscriber = new NetSubscriber<Response>() {

            @Override
            public void onNext(Response response) {//nextThread,请求成功
                if (response.isSuccess() && response.getRet() == 0) {
                    view.getIsBindWeChatSuccess(response);
                } else {
                    view.getIsBindWeChatError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {//nextThread,请求失败
                view.getIsBindWeChatError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        ZPApplication.getInstance().netWorkManager.getIsBindWeChat(subscriber);
    }
}
