/*
 * Fetches PtByCityData for a city id and passes the reply to a CityPtView, choosing success or
 * error from the reply's isSuccess().
 */
package pelvevio.zpchat.network.presenter;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.PtByCityData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.CityPtView;

public class CityPtPresenter {

    private CityPtView view;

    public CityPtPresenter(CityPtView view) {
        this.view = view;
    }

    public void getPtByCityData(int cityId){
        NetSubscriber subscriber = new NetSubscriber <Response<PtByCityData>>(){
            @Override
            public void onNext(Response<PtByCityData> response) {
                if(response.isSuccess()){
                    view.getPtByCitySuccess(response);
                } else{
                    view.getPtByCityError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network errors map to one fixed message, not the exception text, so the view
                // sees the same string for every network failure.
                view.getPtByCityError("网络请求失败");
            }

            @Override
            public void onComplete() {
            }
        };
        ZPApplication.getInstance().netWorkManager.getCityPtData(subscriber,cityId);
    }
}
