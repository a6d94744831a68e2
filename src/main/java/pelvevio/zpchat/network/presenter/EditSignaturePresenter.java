/*
 * Sends a signature update through the network manager and reports the outcome to an
 * EditSignatureView, accepting the reply only when isSuccess() is true and getRet() is 0.
 */
package pelvevio.zpchat.network.presenter;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.EditSignatureView;

public class EditSignaturePresenter {

    private EditSignatureView view;

    public EditSignaturePresenter(EditSignatureView view) {
        this.view = view;
    }

    /**
     * model goes unchanged to the network manager's getPersonalAnnouncementUpdate call, and both
     * outcomes come back through the view's announcement-update callbacks.
     */
    public void getPostSignature(String model) {
        NetSubscriber subscriber = new NetSubscriber<Response>() {

            @Override
            public void onNext(Response response) {
                if (response.isSuccess() && response.getRet() == 0) {
                    view.getPersonalAnnouncementUpdateSuccess(response);
                } else {
                    view.getPersonalAnnouncementUpdateError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The throwable is dropped and the view receives a fixed network-failure message
                // instead.
                view.getPersonalAnnouncementUpdateError("网络请求失败");
            }

            @Override
            public void onComplete() {
            }
        };
        ZPApplication.getInstance().netWorkManager.getPersonalAnnouncementUpdate(subscriber, model);
    }
}
