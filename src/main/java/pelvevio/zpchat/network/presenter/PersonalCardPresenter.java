/*
 * Fetches the personal card data and passes the Response to a PersonalCardView. A reply counts as
 * success only when the success flag is set and the content is non-null. Otherwise its Result text
 * goes to getPersonalCardError.
 */
package pelvevio.zpchat.network.presenter;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.PersonalCardData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.PersonalCardView;

public class PersonalCardPresenter {

    private PersonalCardView view;

    public PersonalCardPresenter(PersonalCardView view) {
        this.view = view;
    }


    public void getPersonalCard() {
        NetSubscriber subscriber = new NetSubscriber<Response<PersonalCardData>>() {

            @Override
            public void onNext(Response<PersonalCardData> data) {//nextThread,请求成功
                if (data.isSuccess() && data.getContent() != null) {
                    view.getPersonalCardSuccess(data);
                } else {
                    view.getPersonalCardError(data.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {//nextThread,请求失败
                // Transport failures report a fixed message instead of the exception text, so the
                // view never sees the underlying cause.
                view.getPersonalCardError("网络请求失败");
            }

            @Override
            public void onComplete() {

            }
        };
        ZPApplication.getInstance().netWorkManager.getPersonalCard(subscriber);
    }
}
