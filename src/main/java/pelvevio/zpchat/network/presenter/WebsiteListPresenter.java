/*
 * Asks the shared network manager for the website list and reports the outcome to a
 * WebsiteListView through one of two callbacks. Each call to getWebsitesData builds its own
 * one-off subscriber, and a transport failure is reported with a fixed message.
 */
package pelvevio.zpchat.network.presenter;

import java.util.List;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.WebsiteListBean;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.WebsiteListView;

/**
 * 网址列表
 */

public class WebsiteListPresenter {

    private WebsiteListView view;

    public WebsiteListPresenter(WebsiteListView view) {
        this.view = view;
    }

    public void getWebsitesData() {
        NetSubscriber subscriber=new NetSubscriber<Response<List<WebsiteListBean>>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

                /**
                 * 网络错误。
                 */
                view.getWebsiteListError("网络请求失败");
            }

            @Override
            public void onNext(Response<List<WebsiteListBean>> response) {
                // Both checks must pass. For example, a reply with isSuccess true but ret 1 still
                // goes to the error callback, carrying the server's result text.
                if (response.isSuccess()&&response.getRet()==0) {
                    view.getWebsiteListSuccess(response.getContent());
                }else {
                    view.getWebsiteListError(response.getResult());
                }
            }
        };

        ZPApplication.getInstance().netWorkManager.getWebsiteListData(subscriber);
    }
}
