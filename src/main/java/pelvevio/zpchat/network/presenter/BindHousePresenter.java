/*
 * Loads one page of bound houses for a token and hands the reply to a BindHouseView, using the
 * reply's isSuccess() to choose the callback.
 */
package pelvevio.zpchat.network.presenter;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.BindHouseData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.BindHouseView;

public class BindHousePresenter {

    private BindHouseView view;

    public BindHousePresenter(BindHouseView view) {
        this.view = view;
    }

    public void getBindHouses(int pageIndex, int pageSize, String token){
        NetSubscriber subscriber = new NetSubscriber<Response<BindHouseData>>(){
            @Override
            public void onNext(Response<BindHouseData> response) {
                if(response.isSuccess()){
                    view.getBindHouseSuccess(response);
                } else{
                    view.getBindHouseError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error is reported with a fixed message rather than the exception's own
                // text, so the view gets a non-null string on this path.
                view.getBindHouseError("网络请求失败");
            }

            @Override
            public void onComplete() {
            }
        };

        ZPApplication.getInstance().netWorkManager.getBindHouses(subscriber, pageIndex, pageSize, token);
    }
}
