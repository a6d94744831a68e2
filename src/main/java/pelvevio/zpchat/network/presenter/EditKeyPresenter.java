/*
 * Posts auto-reply keys for a token and reports to an EditKeyView: a reply with isSuccess() true
 * and ret 0 goes to postKeySuccess, and anything else goes to postKeyError.
 */
package pelvevio.zpchat.network.presenter;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.EditKeyView;

public class EditKeyPresenter {

    private EditKeyView view;

    public EditKeyPresenter(EditKeyView view) {
        this.view = view;
    }

    public void postAutoReplyKeys(String token){
        NetSubscriber subscriber = new NetSubscriber <Response>(){
            @Override
            public void onNext(Response response) {
                if(response.isSuccess() && response.getRet() ==0){
                    view.postKeySuccess(response);
                }else{
                    // E.g. ret 1 with isSuccess() true lands here carrying getResult(); a thrown
                    // network error comes through onError below with its message instead.
                    view.postKeyError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.postKeyError(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
        ZPApplication.getInstance().netWorkManager.postAutoReplyKeys(subscriber,token);
    }

}
