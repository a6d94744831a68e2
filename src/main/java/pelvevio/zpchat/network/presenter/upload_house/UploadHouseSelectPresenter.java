/*
 * Searches houses by keyword with paging and reports the result page, or an error, to the
 * UploadHouseSelectView supplied at construction.
 */
package pelvevio.zpchat.network.presenter.upload_house;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.upload_house.UploadHouseSelectData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.upload_house.UploadHouseSelectView;

public class UploadHouseSelectPresenter {

    private UploadHouseSelectView mView;

    public UploadHouseSelectPresenter(UploadHouseSelectView uploadHouseSelectView) {
        this.mView = uploadHouseSelectView;
    }


    /**
     * startIndex, pageSize and keyword are forwarded unchanged. The presenter keeps no paging
     * state, so the caller advances startIndex between pages.
     */
    public void getSearchListData(int startIndex,int pageSize,String keyword){
        NetSubscriber subscriber=new NetSubscriber<Response<UploadHouseSelectData>>() {
            @Override
            public void onNext(Response<UploadHouseSelectData> response) {
                if(response.isSuccess()){
                    mView.getHouseListSuccess(response);
                }else{
                    mView.getHouseListError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failures reach the view as one fixed message instead of the exception's
                // text.
                mView.getHouseListError("网络请求失败");
            }
        };

        ZPApplication.getInstance().netWorkManager.getSearchListData(subscriber,startIndex,pageSize,keyword);
    }
}
