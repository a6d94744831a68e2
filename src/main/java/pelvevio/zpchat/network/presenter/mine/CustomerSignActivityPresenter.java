/*
 * Requests one month of sign-card detail for an id and delivers it to a CustomerSignActivityView.
 * getCustomerSignCardData passes id, year and month straight to the network manager's
 * getCustomerSignData, along with a new subscriber. The subscriber forwards a Response whose
 * isSuccess() is true to getSignDataSuccess. Otherwise it calls getSignDataError with either the
 * Response's getResult() text or the Throwable's message.
 */
package pelvevio.zpchat.network.presenter.mine;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.mine.CustomerSignCardDetailData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.mine.CustomerSignActivityView;

public class CustomerSignActivityPresenter {
    private CustomerSignActivityView mView;

    public CustomerSignActivityPresenter(CustomerSignActivityView view){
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
