/*
 * Requests a page of bind-house search results through the application's shared network manager
 * and passes the reply to a HouseDpSelectView. The anonymous subscriber built in
 * getSearchBindHouse decides the outcome. A response with its success flag set goes whole to
 * getHouseCardSuccess, and anything else sends its Result text to getHouseCardError.
 */
package pelvevio.zpchat.network.presenter;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.mine.BindHouseSearchData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.HouseDpSelectView;

public class HouseDpSelectPresenter {

    private HouseDpSelectView view;

    public HouseDpSelectPresenter(HouseDpSelectView view) {
        this.view = view;
    }


    public void getSearchBindHouse(int pageIndex, int pageSize, String keyWords) {
        NetSubscriber subscriber = new NetSubscriber<Response<BindHouseSearchData>>() {

            @Override
            public void onNext(Response<BindHouseSearchData> bindHouseData) {//nextThread,请求成功
                if (bindHouseData.isSuccess()) {
                    view.getHouseCardSuccess(bindHouseData);
                } else {
                    view.getHouseCardError(bindHouseData.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {//nextThread,请求失败
                // Transport failures report a fixed message instead of the exception text, so the
                // view never sees the underlying cause.
                view.getHouseCardError("网络请求失败");
            }

        };
        ZPApplication.getInstance().netWorkManager.getSearchBindHouse(subscriber, pageIndex, pageSize,keyWords);
    }
}
