/*
 * Handles sign-up by mobile number, requesting a verification code and submitting the
 * registration, with outcomes sent to a RegisterView. Both methods use the same rule: the success
 * flag must be set and ret must be 0. Failures forward the server's Result text, or the exception
 * message on a transport failure. getCode calls the same network-manager method as
 * LoginCodePresenter.getCode but reports through RegisterView.
 */
package pelvevio.zpchat.network.presenter;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.RegisterView;

public class RegisterPresenter {

    private RegisterView view;

    public RegisterPresenter(RegisterView view) {
        this.view = view;
    }

    public void getCode(String mobile) {
        NetSubscriber subscriber = new NetSubscriber<Response>() {

            @Override
            public void onNext(Response response) {//nextThread,请求成功
                // Success true with a nonzero ret still takes the error path; for example, Success
                // true with ret 1 ends in getCodeError.
                if (response.isSuccess() && response.getRet() == 0) {
                    view.getCodeSuccess(response);
                } else {
                    view.getCodeError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {//nextThread,请求失败
                view.getCodeError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        ZPApplication.getInstance().netWorkManager.getCode(subscriber, mobile);
    }

    public void register(String mobile) {
        NetSubscriber subscriber = new NetSubscriber<Response>() {

            @Override
            public void onNext(Response response) {//nextThread,请求成功
                if (response.isSuccess() && response.getRet() == 0) {
                    // registerSuccess receives the raw response; its content is not checked.
                    view.registerSuccess(response);
                } else {
                    view.registerError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {//nextThread,请求失败
                view.registerError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        ZPApplication.getInstance().netWorkManager.register(subscriber, mobile);
    }
}
