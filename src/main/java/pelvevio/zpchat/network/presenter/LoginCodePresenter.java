/*
 * Asks the server to send a login verification code for a mobile number and reports the outcome to
 * a LoginCodeView. The two request methods handle results the same way and differ only in the
 * network-manager call they make, getCode or getCodeForDes. Success needs both the response's
 * success flag and a ret of 0. Otherwise the server's Result text goes to getCodeError, or the
 * exception message on a transport failure.
 */
package pelvevio.zpchat.network.presenter;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.LoginCodeView;

public class LoginCodePresenter {

    private LoginCodeView view;

    public LoginCodePresenter(LoginCodeView view) {
        this.view = view;
    }

    public void getCode(String mobile) {
        NetSubscriber subscriber = new NetSubscriber<Response>() {

            @Override
            public void onNext(Response response) {//nextThread,请求成功
                // A response with Success true but a nonzero ret still counts as an error; for
                // example, Success true with ret 1 reaches getCodeError.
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

    public void getCodeForDES(String mobile) {
        NetSubscriber subscriber = new NetSubscriber<Response>() {

            @Override
            public void onNext(Response response) {//nextThread,请求成功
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
        // Uses the same callbacks as getCode; only the endpoint differs.
        ZPApplication.getInstance().netWorkManager.getCodeForDes(subscriber, mobile);
    }
}
