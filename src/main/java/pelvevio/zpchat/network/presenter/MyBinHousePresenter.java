/*
 * Lists the bound houses by keyword with paging, unbinds one house, and updates one house's sort
 * position, reporting each outcome to a MyBinHouseView. Each method hands a new subscriber to the
 * shared network manager. Transport failures forward the exception message to the matching error
 * callback. The list call receives a BinHouseData directly rather than a Response wrapper.
 */
package pelvevio.zpchat.network.presenter;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.BinHouseData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.MyBinHouseView;

public class MyBinHousePresenter {

    private MyBinHouseView view;

    public MyBinHousePresenter(MyBinHouseView view) {
        this.view = view;
    }


    public void getBinHouse(String keyword, int pageIndex, int pageSize) {
        NetSubscriber subscriber = new NetSubscriber<BinHouseData>() {

            @Override
            public void onNext(BinHouseData binHouseData) {//nextThread,请求成功
                // A reply with the success flag set but null content is still an error, so the
                // success callback only runs when content is present.
                if (binHouseData.isSuccess() && binHouseData.getContent() != null) {
                    view.getBinHouseSuccess(binHouseData);
                } else {
                    view.getBinHouseError(binHouseData.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {//nextThread,请求失败
                view.getBinHouseError(e.getMessage());
            }

        };
        ZPApplication.getInstance().netWorkManager.getBinHouse(subscriber, keyword, pageIndex, pageSize);
    }

    public void unBindHouse(String houserId, int pos) {
        NetSubscriber subscriber = new NetSubscriber<Response>() {

            @Override
            public void onNext(Response response) {
                // Content is cast to boolean and must be true, so a reply with Success true, ret 0
                // and content false is an unbind error. The null check before it keeps the cast
                // from unboxing null.
                if (response.isSuccess() && response.getRet() == 0 && response.getContent() != null && (boolean) (response.getContent())) {
                    // pos is never sent with the request; it is only handed back to the view.
                    view.postUnbindHouseSuccess(response, pos);
                } else {
                    view.postUnbindHouseError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.postUnbindHouseError(e.getMessage());
            }
        };
        ZPApplication.getInstance().netWorkManager.postUnbindHouse(subscriber, houserId);
    }

    public void updateBindHouseSort(String houserId) {
        NetSubscriber subscriber = new NetSubscriber<Response>() {

            @Override
            public void onNext(Response response) {
                if (response.isSuccess() && response.getContent() != null) {
                    view.postUpdateBindHouseSortSuccess(response);
                } else {
                    view.postUpdateBindHouseSortError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.postUpdateBindHouseSortError(e.getMessage());
            }
        };
        ZPApplication.getInstance().netWorkManager.updateBindHouseSort(subscriber, houserId);
    }

}
