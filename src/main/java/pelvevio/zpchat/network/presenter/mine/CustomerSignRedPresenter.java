/*
 * Fetches the sign-card detail for an id, year and month through getCustomerSignData and reports
 * it to a CustomerSignRedView. A new subscriber is built for every call, so overlapping calls each
 * report on their own. A Response with isSuccess() true reaches getSignDataSuccess, while a false
 * flag or an onError Throwable reaches getSignDataError as a message string.
 */
package pelvevio.zpchat.network.presenter.mine;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.mine.CustomerSignCardDetailData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.mine.CustomerSignRedView;

public class CustomerSignRedPresenter {
    private CustomerSignRedView mView;

    public CustomerSignRedPresenter(CustomerSignRedView view){
        this.mView = view;
    }

    public void getCustomerSignCardData(int id, int year, int month){
        NetSubscriber<Response<CustomerSignCardDetailData>> subscriber = new NetSubscriber<Response<CustomerSignCardDetailData>>(){
            @Override
            public void onNext(Response<CustomerSignCardDetailData> data) {
                if(!data.isSuccess() || data == null){
                    mView.getSignDataError(data.getResult());
                }else {
                    mView.getSignDataSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getSignDataError(e.getMessage());
            }
        };
        ZPApplication.getInstance().netWorkManager.getCustomerSignData(subscriber,id,year,month);
    }

}
