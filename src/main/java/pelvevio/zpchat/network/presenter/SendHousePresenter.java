/*
 * Requests a filtered page of house cards and hands the Response to a SendHouseView. Only the
 * success flag decides the outcome, and content is not checked for null. Transport failures report
 * a fixed message instead of the exception text.
 */
package pelvevio.zpchat.network.presenter;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.HouseCardData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.SendHouseView;

public class SendHousePresenter {

    private SendHouseView view;

    public SendHousePresenter(SendHouseView view) {
        this.view = view;
    }


    public void getHouseCard(int bingScope, int pageIndex, int pageSize, int isBing, String keyWords) {
        NetSubscriber subscriber = new NetSubscriber<Response<HouseCardData>>() {

            @Override
            public void onNext(Response<HouseCardData> houseCardData) {//nextThread,请求成功
                if (houseCardData.isSuccess()) {
                    view.getHouseCardSuccess(houseCardData);
                } else {
                    view.getHouseCardError(houseCardData.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {//nextThread,请求失败
                view.getHouseCardError("网络请求失败");
            }

        };
        // The five arguments pass through to the network manager unchanged and in the same order.
        ZPApplication.getInstance().netWorkManager.getHouseCard(subscriber, bingScope, pageIndex, pageSize, isBing, keyWords);
    }
}
