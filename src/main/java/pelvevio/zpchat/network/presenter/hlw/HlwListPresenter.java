/*
 * Drives the question list screen. One request loads the question categories for a city, and the
 * other loads a filtered, paged list of questions. Both hand a one-off subscriber to the shared
 * network manager and report to the same HlwListView, each through its own success and error
 * callbacks, so the results of the two requests reach the view separately. Each treats a
 * successful reply with null content as an error and reports a transport failure with a fixed
 * text.
 */
package pelvevio.zpchat.network.presenter.hlw;

import java.util.List;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.hlw.HlwListData;
import pelvevio.zpchat.model.hlw.HlwTypeBean;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.hlw.HlwListView;

/**
 * HLW 页面
 */

public class HlwListPresenter {

    private HlwListView view;

    public HlwListPresenter(HlwListView view) {
        this.view = view;
    }

    public void getHlwQuestionType(int cityId, int pageIndex) {
        NetSubscriber subscriber = new NetSubscriber<Response<List<HlwTypeBean>>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

                /**
                 * 网络错误。
                 */
                view.getHlwQuestionTypeError("网络错误");
            }

            @Override
            public void onNext(Response<List<HlwTypeBean>> response) {
                if (response.isSuccess() && response.getContent() != null) {
                    view.getHlwQuestionTypeSuccess(response);
                } else {
                    view.getHlwQuestionTypeError(response.getResult());
                }
            }
        };

        ZPApplication.getInstance().netWorkManager.getHlwQuestionType(subscriber, cityId, pageIndex);
    }

    /**
     * All seven filters go to the manager in this order, keyword first and replyType last. The
     * presenter checks none of them, so an empty keyword or a zero limit is passed on as is.
     */
    public void getHlwQuestionList(String keyword, int cityId, int category, int answerCount, int limit, int offset, int replyType) {
        NetSubscriber subscriber = new NetSubscriber<Response<HlwListData>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

                /**
                 * 网络错误。
                 */
                view.getHlwQuestionListError("网络错误");
            }

            @Override
            public void onNext(Response<HlwListData> response) {
                if (response.isSuccess() && response.getContent() != null) {
                    view.getHlwQuestionListSuccess(response);
                } else {
                    view.getHlwQuestionListError(response.getResult());
                }
            }
        };

        ZPApplication.getInstance().netWorkManager.getHlwQuestionList(subscriber, keyword, cityId, category, answerCount, limit, offset, replyType);
    }
}
