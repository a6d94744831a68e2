/*
 * Loads a given user's own questions and answers for the my Q&A screen, one method per list. Both
 * report to the same MyQaView through separate callbacks. Each takes the user id, a keyword, an
 * offset and a limit, passes them on unchanged, and treats a successful reply with null content as
 * an error. A transport failure always yields the same fixed message.
 */
package pelvevio.zpchat.network.presenter.hlw;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.hlw.MyAnswerListData;
import pelvevio.zpchat.model.hlw.MyQuestionListData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.hlw.MyQaView;

/**
 * 我的问答
 */

public class MyQaPresenter {

    private MyQaView view;

    public MyQaPresenter(MyQaView view) {
        this.view = view;
    }

    /**
     * The parameter order here is offset then limit, the reverse of the question list request in
     * HlwListPresenter, which takes limit before offset.
     */
    public void getMyQuestionList(int imuserId, String keyword, int offset, int limit) {
        NetSubscriber subscriber = new NetSubscriber<Response<MyQuestionListData>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

                /**
                 * 网络错误。
                 */
                view.getMyQuestionListError("网络错误");
            }

            @Override
            public void onNext(Response<MyQuestionListData> response) {
                if (response.isSuccess() && response.getContent() != null) {
                    view.getMyQuestionListSuccess(response);
                } else {
                    view.getMyQuestionListError(response.getResult());
                }
            }
        };

        ZPApplication.getInstance().netWorkManager.getMyQuestionList(subscriber, imuserId, keyword, offset, limit);
    }

    /**
     * Same shape as getMyQuestionList, but the reply body is MyAnswerListData and the results go
     * to the answer-list callbacks.
     */
    public void getMyAnswerList(int imuserId, String keyword, int offset, int limit) {
        NetSubscriber subscriber = new NetSubscriber<Response<MyAnswerListData>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

                /**
                 * 网络错误。
                 */
                view.getMyAnswerListError("网络错误");
            }

            @Override
            public void onNext(Response<MyAnswerListData> response) {
                if (response.isSuccess() && response.getContent() != null) {
                    view.getMyAnswerListSuccess(response);
                } else {
                    view.getMyAnswerListError(response.getResult());
                }
            }
        };

        ZPApplication.getInstance().netWorkManager.getMyAnswerList(subscriber, imuserId, keyword, offset, limit);
    }
}
