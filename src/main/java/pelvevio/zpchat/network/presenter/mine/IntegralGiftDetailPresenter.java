/*
 * Loads one gift's detail by numeric id and submits an exchange for a gift by string id, each
 * reporting to an IntegralGiftDetailView. Both methods pass a freshly built subscriber to the
 * shared network manager. A thrown error reaches the view only as the fixed Chinese "network
 * error" string.
 */
package pelvevio.zpchat.network.presenter.mine;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.mine.ExchangeSuccessData;
import pelvevio.zpchat.model.mine.IntegralGiftDetailData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.mine.IntegralGiftDetailView;

public class IntegralGiftDetailPresenter {

    private IntegralGiftDetailView view;

    public IntegralGiftDetailPresenter(IntegralGiftDetailView view){
        this.view = view;
    }

    public void getIntegralGiftDetail(int id){

        NetSubscriber<Response<IntegralGiftDetailData>> subscriber = new NetSubscriber<Response<IntegralGiftDetailData>>(){

            @Override
            public void onNext(Response<IntegralGiftDetailData> data) {
                // Detail counts as loaded only when the flag is true and content is present;
                // otherwise getResult() is passed on as the error text.
                if(!data.isSuccess() || data.getContent() == null){
                    view.getIntegralGiftDetailError(data.getResult());
                }else {
                    view.getIntegralGiftDetailSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getIntegralGiftDetailError("网络错误");
            }
        };

        ZPApplication.getInstance().netWorkManager.getIntegralGiftDetail(subscriber,id);
    }

    public void postExchangeGift(String id){

        NetSubscriber<Response<ExchangeSuccessData>> subscriber = new NetSubscriber<Response<ExchangeSuccessData>>(){

            @Override
            public void onNext(Response<ExchangeSuccessData> data) {
                // An exchange needs two signals to succeed, isSuccess() true and getRet() equal to
                // 0. For example, a true flag with ret 1 still calls postExchangeGiftError with
                // getResult().
                if(!data.isSuccess() || data.getRet() != 0){
                    view.postExchangeGiftError(data.getResult());
                }else {
                    view.postExchangeGiftSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.postExchangeGiftError("网络错误");
            }
        };

        ZPApplication.getInstance().netWorkManager.postExchangeGift(subscriber,id);
    }
}
