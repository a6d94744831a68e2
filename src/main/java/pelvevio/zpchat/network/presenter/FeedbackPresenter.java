/*
 * Uploads attachment content and submits feedback JSON on behalf of a FeedbackView, each through
 * one network manager call with its own one-shot subscriber. Success in both requests depends on
 * isSuccess() alone; ret is not consulted, so a reply with Success true and a non-zero ret still
 * reaches the success callback.
 */
package pelvevio.zpchat.network.presenter;

import java.util.List;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.UploadFileData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.chat_room.FeedbackView;

public class FeedbackPresenter {

    private FeedbackView mView;

    public FeedbackPresenter(FeedbackView mView) {
        this.mView = mView;
    }

    public void postFile(List<String> content) {
        NetSubscriber subscriber = new NetSubscriber<Response<UploadFileData>>() {
            @Override
            public void onNext(Response<UploadFileData> uploadFileDataResponse) {
                // Only the Success flag decides the branch; a failed reply passes its Result text
                // to the error callback.
                if (uploadFileDataResponse.isSuccess()) {
                    mView.postFileSuccess(uploadFileDataResponse);
                } else {
                    mView.postFileError(uploadFileDataResponse.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The throwable's own message is passed through, and it can be null for exceptions
                // created without one, so the view may receive a null error text here.
                mView.postFileError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        ZPApplication.getInstance().netWorkManager.postFile(subscriber, content);
    }

    /**
     * json is forwarded unchanged; no validation or serialization happens in this method.
     */
    public void postFeedback(String json) {
        NetSubscriber<Response> subscriber = new NetSubscriber<Response>() {
            @Override
            public void onNext(Response response) {
                if (response.isSuccess()) {
                    mView.postFeedbackSuccess(response);
                } else {
                    mView.postFeedbackError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike postFile, the cause is dropped and a fixed network-error message is shown
                // instead.
                mView.postFeedbackError("网络错误");
            }
        };
        ZPApplication.getInstance().netWorkManager.postFeedback(subscriber, json);
    }
}
