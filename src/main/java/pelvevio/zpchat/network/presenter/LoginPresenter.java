/*
 * Logs in either by mobile number or by an access token, and passes the LoginData response to a
 * LoginView. Each method builds its own subscriber and hands it to the shared network manager. The
 * reply then goes to loginSuccess or loginError, and transport failures pass on the exception
 * message.
 */
package pelvevio.zpchat.network.presenter;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.LoginData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.LoginView;

public class LoginPresenter {

    private LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    public void login(String mobile) {
        NetSubscriber subscriber = new NetSubscriber<Response<LoginData>>() {

            @Override
            public void onNext(Response<LoginData> loginData) {//nextThread,请求成功
                // A ret of 2 is accepted as a login even when the success flag is false, so
                // loginSuccess must handle that response too. For example, Success false with ret
                // 2 still reaches loginSuccess.
                if (loginData.isSuccess() || loginData.getRet() == 2) {
                    view.loginSuccess(loginData);
                } else {
                    view.loginError(loginData.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {//nextThread,请求失败
                view.loginError(e.getMessage());
            }

        };
        ZPApplication.getInstance().netWorkManager.login(subscriber, mobile);
    }

    public void loginByAccessToken(String accessToken) {
        NetSubscriber subscriber = new NetSubscriber<Response<LoginData>>() {

            @Override
            public void onNext(Response<LoginData> loginData) {//nextThread,请求成功
                // Unlike login, only the success flag is checked here, so ret 2 alone is reported
                // as an error.
                if (loginData.isSuccess()) {
                    view.loginSuccess(loginData);
                } else {
                    view.loginError(loginData.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {//nextThread,请求失败
                view.loginError(e.getMessage());
            }

        };
        ZPApplication.getInstance().netWorkManager.loginByAccessToken(subscriber, accessToken);
    }
}
