/*
 * Requests a code for a phone number and submits a forgotten-password change, reporting each
 * result to a ChangePasswordView. Both methods count a reply as a success only when isSuccess() is
 * true and getRet() is 0. A failed reply passes getResult() and a network error passes the
 * exception message to the error callback.
 */
package pelvevio.zpchat.network.presenter;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.ChangePasswordView;

public class ChangePasswordPresenter {

    private ChangePasswordView view;

    public ChangePasswordPresenter(ChangePasswordView view) {
        this.view = view;
    }

    public void getCode(String phone){
        NetSubscriber subscriber = new NetSubscriber <Response>(){
            @Override
            public void onNext(Response response) {
                if(response.isSuccess() && response.getRet() == 0){
                    view.getCodeSuccess(response);
                } else{
                    // E.g. isSuccess() true with ret 2 lands here, carrying the reply's
                    // getResult() text.
                    view.getCodeError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getCodeError(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
        ZPApplication.getInstance().netWorkManager.getCode(subscriber,phone);
    }

    /**
     * params is one string handed unchanged to the network manager; it is not built or checked
     * here.
     */
    public void changePwForForget(String params){
        NetSubscriber subscriber = new NetSubscriber <Response>(){
            @Override
            public void onNext(Response response) {
                if(response.isSuccess() && response.getRet() ==0){
                    view.changePwForForgetSuccess(response);
                } else{
                    view.changePwForForgetError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.changePwForForgetError(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
        ZPApplication.getInstance().netWorkManager.changePwForForget(subscriber,params);
    }

}
