/*
 * Fetches the list of image categories for house listings, taking no arguments. The outcome goes
 * to the UploadHouseImageView supplied at construction.
 */
package pelvevio.zpchat.network.presenter.upload_house;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.upload_house.HouseImageTypeData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.upload_house.UploadHouseImageView;

public class UploadHouseImagePresenter {
    private UploadHouseImageView mView;

    public UploadHouseImagePresenter(UploadHouseImageView view) {
        this.mView = view;
    }

    public void getZygwNewsImgTypeList(){
        NetSubscriber subscriber=new NetSubscriber<Response<HouseImageTypeData>>() {
            @Override
            public void onNext(Response<HouseImageTypeData> response) {
                // Success is judged by isSuccess() alone. The full Response is passed on, so the
                // view unpacks the HouseImageTypeData itself.
                if(response.isSuccess()){
                    mView.getImageTypeListSuccess(response);
                }else{
                    mView.getImageTypeListError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The forwarded exception message may be null.
                mView.getImageTypeListError(e.getMessage());
            }
        };
        ZPApplication.getInstance().netWorkManager.getZygwNewsImgTypeList(subscriber);
    }
}
