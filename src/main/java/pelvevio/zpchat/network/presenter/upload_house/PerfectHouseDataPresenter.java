/*
 * Loads building data for a project and building pair and passes the outcome to the
 * PerfectHouseDataView given at construction. It uses a one-off subscriber handed to the
 * application-wide network manager.
 */
package pelvevio.zpchat.network.presenter.upload_house;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.upload_house.MinLouDongData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.upload_house.PerfectHouseDataView;

public class PerfectHouseDataPresenter {
    private PerfectHouseDataView mView;

    public PerfectHouseDataPresenter(PerfectHouseDataView perfectHouseDataView) {
        mView = perfectHouseDataView;
    }


    public void getMinLouDongData(String projectGuid,String buildingGuid){
        NetSubscriber subscriber=new NetSubscriber<Response<MinLouDongData>>() {
            @Override
            public void onNext(Response<MinLouDongData> response) {
                // Only isSuccess() decides the branch, and on success the whole Response goes to
                // the view.
                if (response.isSuccess()){
                    mView.getMinLouDongDataSuccess(response);
                }else{
                    mView.getMinLouDongDataError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The exception message is forwarded as is, and it may be null for exceptions
                // created without one.
                mView.getMinLouDongDataError(e.getMessage());
            }
        };

        ZPApplication.getInstance().netWorkManager.getMinLouDongData(subscriber,projectGuid,buildingGuid);
    }
}
