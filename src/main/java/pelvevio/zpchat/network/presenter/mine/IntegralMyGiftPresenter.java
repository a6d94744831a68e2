/*
 * Requests a page of MyGiftsData, selected by page and per_page, through the shared network
 * manager and passes the result to an IntegralMyGiftView. Only the isSuccess() flag is checked, so
 * a successful Response with null content still reaches getIntegralMyGiftSuccess. A false flag
 * sends getResult() to getIntegralMyGiftError, and any thrown error sends the fixed "network
 * error" text instead of the Throwable's message.
 */
package pelvevio.zpchat.network.presenter.mine;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.mine.MyGiftsData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.mine.IntegralMyGiftView;

public class IntegralMyGiftPresenter {

    private IntegralMyGiftView view;

    public IntegralMyGiftPresenter(IntegralMyGiftView view){
        this.view = view;
    }

    public void getIntegralMyGift(int page,int per_page){
        NetSubscriber<Response<MyGiftsData>> subscriber = new NetSubscriber<Response<MyGiftsData>>(){


            @Override
            public void onNext(Response<MyGiftsData> data) {
                if(!data.isSuccess()){
                    view.getIntegralMyGiftError(data.getResult());
                }else {
                    view.getIntegralMyGiftSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getIntegralMyGiftError("网络错误");
            }

            @Override
            public void onComplete() {

            }
        };

        ZPApplication.getInstance().netWorkManager.getIntegralMyGift(subscriber,page,per_page);
    }
}
