/*
 * Fetches all answers to one question for the detail screen and reports them to an
 * HlwAllAnswerView. The reply body is the answer-list part of the detail model,
 * HlwDetailData.AnswerListDTOBean, rather than the whole detail. Only isSuccess decides the
 * outcome, so a successful reply with null content still reaches the success callback, unlike the
 * detail request.
 */
package pelvevio.zpchat.network.presenter.hlw;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.hlw.HlwDetailData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.hlw.HlwAllAnswerView;

/**
 * HlwDetail 页面  获取全部回答
 */

public class HlwAllAnswerPresenter {

    private HlwAllAnswerView view;

    public HlwAllAnswerPresenter(HlwAllAnswerView view) {
        this.view = view;
    }

    public void getHlwAllAnswer(int cityId, int questionId, int pageSize) {
        NetSubscriber subscriber = new NetSubscriber<Response<HlwDetailData.AnswerListDTOBean>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

                /**
                 * 网络错误。
                 */
                view.getHlwAllAnswerError("网络请求失败");
            }

            @Override
            public void onNext(Response<HlwDetailData.AnswerListDTOBean> response) {
                if (response.isSuccess()) {
                    view.getHlwAllAnswerSuccess(response);
                } else {
                    view.getHlwAllAnswerError(response.getResult());
                }
            }
        };

        ZPApplication.getInstance().netWorkManager.getHlwAllAnswer(subscriber, cityId, questionId, pageSize);
    }
}
