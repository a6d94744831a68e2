/*
 * Loads the home screen's data, namely business card info, a page of personal news, the top notice
 * and the FM page, and deletes a personal news item, each through one network manager call with a
 * one-shot subscriber reporting to a HomeView. The acceptance rule differs by request: the
 * business card and personal news replies need only isSuccess(), the delete and top notice replies
 * also need a ret of 0, and the FM page reply needs non-null content. Transport errors drop the
 * exception and show a fixed message.
 */
package pelvevio.zpchat.network.presenter;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.BusinessCardData;
import pelvevio.zpchat.model.PersonalNewsData;
import pelvevio.zpchat.model.find_fm.FindFmData;
import pelvevio.zpchat.model.home.TopNoticeData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.HomeView;

public class HomePresenter {

    private HomeView view;

    public HomePresenter(HomeView view) {
        this.view = view;
    }

    /**
     * The reply is delivered through the view's getPersonalInfo callbacks; pageIndex and pageSize
     * are forwarded unchanged.
     */
    public void getBusinessCardData(int pageIndex, int pageSize) {
        NetSubscriber subscriber = new NetSubscriber<Response<BusinessCardData>>() {
            @Override
            public void onNext(Response<BusinessCardData> businessCardDataResponse) {
                // ret is not checked, so a reply with Success true and a non-zero ret still
                // reaches the success callback.
                if (businessCardDataResponse.isSuccess()) {
                    view.getPersonalInfoSuccess(businessCardDataResponse);
                } else {
                    view.getPersonalInfoError(businessCardDataResponse.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getPersonalInfoError("网络请求失败");

            }

            @Override
            public void onComplete() {

            }
        };
        ZPApplication.getInstance().netWorkManager.getBusinessCardData(subscriber, pageIndex, pageSize);
    }

    /**
     * All three ints are forwarded unchanged, with no range checks here.
     */
    public void getPersonalNews(int pageIndex, int pageSize, int accountId) {
        NetSubscriber subscriber = new NetSubscriber<Response<PersonalNewsData>>() {
            @Override
            public void onNext(Response<PersonalNewsData> personalNewsDataResponse) {
                if (personalNewsDataResponse.isSuccess()) {
                    view.getPersonalNewsSuccess(personalNewsDataResponse);
                } else {
                    view.getPersonalNewsError(personalNewsDataResponse.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getPersonalNewsError("网络请求失败");
            }
        };
        ZPApplication.getInstance().netWorkManager.getPersonalNews(subscriber, pageIndex, pageSize, accountId);
    }

    /**
     * personalNewId is forwarded as a string, and the view gets the raw Response because the
     * delete reply carries no typed content.
     */
    public void postDeletePersonalNews(String personalNewId) {
        NetSubscriber subscriber = new NetSubscriber<Response>() {
            @Override
            public void onNext(Response response) {
                // A reply with Success true but a non-zero ret counts as a failed delete and goes
                // to the error callback.
                if (response.isSuccess() && response.getRet() == 0) {
                    view.postDeletePersonalNewsSuccess(response);
                } else {
                    view.postDeletePersonalNewsError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.postDeletePersonalNewsError("网络请求失败");
            }
        };
        ZPApplication.getInstance().netWorkManager.postDeletePersonalNews(subscriber, personalNewId);
    }

    public void getHomeTopNotice() {
        NetSubscriber subscriber = new NetSubscriber<Response<TopNoticeData>>() {
            @Override
            public void onNext(Response<TopNoticeData> topNoticeDataResponse) {
                if (topNoticeDataResponse.isSuccess() && topNoticeDataResponse.getRet() == 0) {
                    view.getHomeTopNoticeSuccess(topNoticeDataResponse);
                } else {
                    view.getHomeTopNoticeError(topNoticeDataResponse.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getHomeTopNoticeError("网络请求失败");
            }
        };
        ZPApplication.getInstance().netWorkManager.getHomeTopNotice(subscriber);
    }

    /**
     * Same request and acceptance rule as the FM page load in FindPresenter, reporting to the
     * HomeView instead; ZPApplication.websiteId is read at call time.
     */
    public void getFindFmPageData() {
        NetSubscriber subscriber = new NetSubscriber<Response<FindFmData>>() {
            @Override
            public void onNext(Response<FindFmData> findFmDataResponse) {
                if (findFmDataResponse.isSuccess() && findFmDataResponse.getContent() != null) {
                    view.getFindFmPageDataSuccess(findFmDataResponse);
                } else {
                    view.getFindFmPageDataError(findFmDataResponse.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getFindFmPageDataError("网络错误");
            }
        };
        ZPApplication.getInstance().netWorkManager.getFindFmPageData(subscriber, ZPApplication.websiteId);
    }
}
