/*
 * Submits a new question text and tells an HlwEditQuestionView whether it was accepted, in the
 * same shape as the answer submission. Only isSuccess is checked. The raw Response is passed on
 * success, the result text on a refusal, and a fixed message when the request itself fails.
 */
package pelvevio.zpchat.network.presenter.hlw;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.hlw.HlwEditQuestionView;

/**
 * 提问问题页
 */

public class HlwEditQuestionPresenter {

    private HlwEditQuestionView view;

    public HlwEditQuestionPresenter(HlwEditQuestionView view) {
        this.view = view;
    }

    public void postQuestion(String question) {
        NetSubscriber subscriber=new NetSubscriber<Response>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.postQuestionError("网络错误");
            }

            @Override
            public void onNext(Response response) {
                if (response.isSuccess()){
                    view.postQuestionSuccess(response);
                }else {
                    view.postQuestionError(response.getResult());
                }
            }
        };

        ZPApplication.getInstance().netWorkManager.postQuestion(subscriber,question);
    }
}
