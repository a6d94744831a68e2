/*
 * Loads the data behind the discovery screen: a top-number summary, a website list and the FM
 * page, each by one network manager call with its own one-shot subscriber that forwards the
 * outcome to a FindView. The top-number and website-list replies need isSuccess() and a ret of 0,
 * while the FM page reply needs isSuccess() and non-null content instead. The FM request reads the
 * static ZPApplication.websiteId at call time, so the value stored there at that moment decides
 * which site is queried.
 */
package pelvevio.zpchat.network.presenter;

import java.util.List;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.FindTopNumData;
import pelvevio.zpchat.model.WebsiteListBean;
import pelvevio.zpchat.model.find_fm.FindFmData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.FindView;

public class FindPresenter {

    private FindView view;

    public FindPresenter(FindView view) {
        this.view = view;
    }

    /**
     * Takes no parameters; the view receives the whole Response and unpacks FindTopNumData itself.
     */
    public void getFindTopNum() {
        NetSubscriber subscriber = new NetSubscriber<Response<FindTopNumData>>() {

            @Override
            public void onNext(Response<FindTopNumData> findTopNumDataResponse) {
                if (findTopNumDataResponse.isSuccess() && findTopNumDataResponse.getRet() == 0) {
                    view.getFindTopNumSuccess(findTopNumDataResponse);
                } else {
                    view.getFindTopNumError(findTopNumDataResponse.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getFindTopNumError("网络请求失败");
            }

            @Override
            public void onComplete() {
            }
        };
        ZPApplication.getInstance().netWorkManager.getFindTopNum(subscriber);
    }

    public void getWebsiteListData() {
        NetSubscriber subscriber = new NetSubscriber<Response<List<WebsiteListBean>>>() {
            @Override
            public void onNext(Response<List<WebsiteListBean>> websiteListBeanResponse) {
                // An empty website list with ret 0 still counts as success, so the view must
                // handle an empty list.
                if (websiteListBeanResponse.isSuccess() && websiteListBeanResponse.getRet() == 0) {
                    view.getWebsiteListSuccess(websiteListBeanResponse);
                } else {
                    view.getWebsiteListError(websiteListBeanResponse.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getWebsiteListError("网络请求失败");
            }
        };
        ZPApplication.getInstance().netWorkManager.getWebsiteListData(subscriber);
    }

    public void getFindFmPageData() {
        NetSubscriber subscriber = new NetSubscriber<Response<FindFmData>>() {
            @Override
            public void onNext(Response<FindFmData> findFmDataResponse) {
                // ret is not checked here; a successful reply without Content is routed to the
                // error callback with whatever Result text the server sent.
                if (findFmDataResponse.isSuccess() && findFmDataResponse.getContent() != null) {
                    view.getFindFmPageDataSuccess(findFmDataResponse);
                } else {
                    view.getFindFmPageDataError(findFmDataResponse.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                // This request uses a different fixed message from the other two in this class.
                view.getFindFmPageDataError("网络错误");
            }
        };
        ZPApplication.getInstance().netWorkManager.getFindFmPageData(subscriber, ZPApplication.websiteId);
    }
}
