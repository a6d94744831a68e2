/*
 * Submits an answer text and tells an HlwEditAnswerView whether the server accepted it. The raw
 * Response type is used because no body is read. On success the whole reply goes to the view, on a
 * refusal its result text, and on a transport failure a fixed message.
 */
package pelvevio.zpchat.network.presenter.hlw;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.hlw.HlwEditAnswerView;

/**
 * 回答问题
 */

public class HlwEditAnswerPresenter {

    private HlwEditAnswerView view;

    public HlwEditAnswerPresenter(HlwEditAnswerView view) {
        this.view = view;
    }

    public void postAnswer(String answer) {
        NetSubscriber subscriber=new NetSubscriber<Response>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.postAnswerError("网络错误");
            }

            @Override
            public void onNext(Response response) {
                if (response.isSuccess()){
                    view.postAnswerSuccess(response);
                }else {
                    view.postAnswerError(response.getResult());
                }
            }
        };

        ZPApplication.getInstance().netWorkManager.postAnswer(subscriber,answer);
    }
}
