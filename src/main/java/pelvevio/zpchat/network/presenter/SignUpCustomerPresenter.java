/*
 * Lists and deletes reported customers and reports each outcome to a SignUpCustomerView. Listing
 * checks only the success flag, while deletion also requires ret 0. Transport failures in both
 * report a fixed message instead of the exception text.
 */
package pelvevio.zpchat.network.presenter;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.SignUpCustomerData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.SignUpCustomerView;

/**
 * 我的报备客户
 */
public class SignUpCustomerPresenter {

    private SignUpCustomerView view;

    public SignUpCustomerPresenter(SignUpCustomerView view) {
        this.view = view;
    }

    /**
     * 获取报备客户列表
     */

    public void getFindTopNum(int top, int status, int counts) {
        NetSubscriber subscriber = new NetSubscriber<Response<SignUpCustomerData>>() {

            @Override
            public void onNext(Response<SignUpCustomerData> data) {//nextThread,请求成功
                if (data.isSuccess()) {
                    view.getSignUpCustomerSuccess(data);
                } else {
                    view.getSignUpCustomerError(data.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {//nextThread,请求失败
                view.getSignUpCustomerError("网络请求失败");
            }

            @Override
            public void onComplete() {

            }
        };
        // Only top, status and counts come from the caller. The last four network-manager
        // arguments are fixed at 0, 0, 0 and an empty string, so this method cannot request other
        // values for them.
        ZPApplication.getInstance().netWorkManager.getSignUpCustomer(subscriber, top, status, counts, 0, 0, 0, "");
    }

    /**
     * 删除报备客户
     */
    public void postDeleteSignUpCustomer(String protectId) {
        NetSubscriber subscriber = new NetSubscriber<Response>() {

            @Override
            public void onNext(Response data) {//nextThread,请求成功
                // Deleting needs both checks; for example, Success true with ret 1 goes to
                // postDeleteSignUpCustomerError with the server's Result.
                if (data.isSuccess() && data.getRet() == 0) {
                    view.postDeleteSignUpCustomerSuccess(data);
                } else {
                    view.postDeleteSignUpCustomerError(data.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {//nextThread,请求失败
                view.postDeleteSignUpCustomerError("网络请求失败");
            }

            @Override
            public void onComplete() {

            }
        };
        ZPApplication.getInstance().netWorkManager.postDeleteSignUpCustomer(subscriber, protectId);
    }


}
