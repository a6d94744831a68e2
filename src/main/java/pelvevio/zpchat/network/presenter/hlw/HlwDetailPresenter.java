/*
 * Loads one question's detail and reports it to an HlwDetailView. cityId, questionId and pageSize
 * are passed to the shared network manager as given. Transport failures are reported with a fixed
 * text, and server refusals with the reply's result text.
 */
package pelvevio.zpchat.network.presenter.hlw;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.hlw.HlwDetailData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.hlw.HlwDetailView;

/**
 * HlwDetail 页面
 */

public class HlwDetailPresenter {

    private HlwDetailView view;

    public HlwDetailPresenter(HlwDetailView view) {
        this.view = view;
    }

    public void getHlwQuestionDetail(int cityId, int questionId, int pageSize) {
        NetSubscriber subscriber = new NetSubscriber<Response<HlwDetailData>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

                /**
                 * 网络错误。
                 */
                view.getHlwQuestionDetailError("网络错误");
            }

            @Override
            public void onNext(Response<HlwDetailData> response) {
                // A successful reply whose content is null is routed to the error callback with
                // the reply's result text, so the success callback can assume detail data is
                // present.
                if (response.isSuccess() && response.getContent() != null) {
                    view.getHlwQuestionDetailSuccess(response);
                } else {
                    view.getHlwQuestionDetailError(response.getResult());
                }
            }
        };

        ZPApplication.getInstance().netWorkManager.getHlwQuestionDetail(subscriber, cityId, questionId, pageSize);
    }
}
