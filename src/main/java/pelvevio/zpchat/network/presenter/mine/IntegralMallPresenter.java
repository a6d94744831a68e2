/*
 * Fetches mall data for a given type through the shared network manager and reports the outcome to
 * an IntegralMallView. The subscriber treats a Response as usable only when isSuccess() is true
 * and getContent() is non-null, and sends it to getIntegralMallSuccess. Any other Response goes to
 * getIntegralMallError with its getResult() text, and a thrown error goes there with the fixed
 * Chinese "network error" message.
 */
package pelvevio.zpchat.network.presenter.mine;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.mine.IntegralMallData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.mine.IntegralMallView;

public class IntegralMallPresenter {

    private IntegralMallView view;

    public IntegralMallPresenter(IntegralMallView view){
        this.view = view;
    }

    public void getIntegralMall(int type){
        NetSubscriber<Response<IntegralMallData>> subscriber = new NetSubscriber<Response<IntegralMallData>>(){

            @Override
            public void onNext(Response<IntegralMallData> data) {
                if(!data.isSuccess() || data.getContent() == null){
                    view.getIntegralMallError(data.getResult());
                }else {
                    view.getIntegralMallSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getIntegralMallError("网络错误");
            }

            @Override
            public void onComplete() {

            }
        };

        ZPApplication.getInstance().netWorkManager.getIntegralMall(subscriber,type);
    }
}
