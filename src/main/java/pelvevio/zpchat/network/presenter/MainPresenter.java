/*
 * Issues the main screen's requests: the app version check, a site URL lookup, the IM identity
 * state and the renewal request. Each method builds a one-shot subscriber, passes it to the shared
 * network manager, and forwards the outcome to a MainView success or error callback. The success
 * tests differ per call: the version check needs a nested root, data and item, the others look at
 * ret, and the URL call also needs non-empty content. getIMZygwIdenModel and postApplyDelay are
 * not sent with their request; their argument is handed back unchanged to both callbacks.
 */
package pelvevio.zpchat.network.presenter;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.LoginAuProgressData;
import pelvevio.zpchat.model.VersionData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.MainView;
import pelvevio.zpchat.util.StringUtil;

public class MainPresenter {

    private MainView view;

    public MainPresenter(MainView view) {
        this.view = view;
    }

    public void getAppVersion() {
        NetSubscriber subscriber = new NetSubscriber<VersionData>() {

            @Override
            public void onNext(VersionData versionData) {//nextThread,请求成功
                // VersionData is not wrapped in Response and has no success flag here, so the
                // presence of root, data and item alone decides the outcome.
                if (versionData.getRoot() != null && versionData.getRoot().getData() != null && versionData.getRoot().getData().getItem() != null) {
                    view.getAppVersionSuccess(versionData);
                } else {
                    // A null root still reaches the error callback, with no message.
                    view.getAppVersionError(versionData.getRoot() != null ? versionData.getRoot().getMsg() : null);
                }
            }

            @Override
            public void onError(Throwable e) {//nextThread,请求失败
                view.getAppVersionError(e.getMessage());
            }

        };
        ZPApplication.getInstance().netWorkManager.getAppVersion(subscriber);
    }

    public void getYunSiteUrl() {
        NetSubscriber subscriber = new NetSubscriber<Response>() {

            @Override
            public void onNext(Response response) {
                // Content is cast to String and must pass StringUtil.isNotEmpty, so ret 0 with
                // empty content is reported as an error with the server's Result.
                if (response.getRet() == 0 && StringUtil.isNotEmpty((String) response.getContent())) {
                    view.getYunSiteUrlSuccess(response);
                } else {
                    view.getYunSiteUrlError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getYunSiteUrlError(e.getMessage());
            }
        };
        ZPApplication.getInstance().netWorkManager.getYunSiteUrl(subscriber);
    }

    public void getIMZygwIdenModel(String state) {
        NetSubscriber subscriber = new NetSubscriber<Response<LoginAuProgressData>>() {

            @Override
            public void onNext(Response<LoginAuProgressData> responseData) {//nextThread,请求成功
                // Only ret is checked here; the success flag is ignored.
                if (responseData.getRet() == 0) {
                    view.getIMUserIdenStateSuccess(responseData, state);
                } else {
                    view.getIMUserIdenStateError(responseData.getResult(), state);
                }
            }

            @Override
            public void onError(Throwable e) {//nextThread,请求失败
                view.getIMUserIdenStateError(e.getMessage(), state);
            }

        };
        ZPApplication.getInstance().netWorkManager.getIMUserIdenState(subscriber);
    }

    /**
     * 用户续订
     */
    public void postApplyDelay(int IsOverdue) {
        NetSubscriber subscriber = new NetSubscriber<Response>() {

            @Override
            public void onNext(Response response) {
                if (response.getRet() == 0) {
                    view.postApplyDelaySuccess(response, IsOverdue);
                } else {
                    view.postApplyDelayError(response.getResult(), IsOverdue);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.postApplyDelayError(e.getMessage(), IsOverdue);
            }
        };
        ZPApplication.getInstance().netWorkManager.postApplyDelay(subscriber);
    }
}
