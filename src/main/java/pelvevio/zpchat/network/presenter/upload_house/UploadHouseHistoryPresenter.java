/*
 * Loads the list of house listings the user has published and deletes single listings, reporting
 * to the UploadHouseHistoryView given at construction. The delete call carries the list position
 * through to its success callback, so the view knows which row the deletion refers to.
 */
package pelvevio.zpchat.network.presenter.upload_house;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.upload_house.UploadHouseHistoryData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.upload_house.UploadHouseHistoryView;

public class UploadHouseHistoryPresenter {
    /**
     * Package-private, unlike the view fields of the other presenters, so other classes in this
     * package can read or replace it.
     */
    UploadHouseHistoryView mView;

    public UploadHouseHistoryPresenter(UploadHouseHistoryView view) {
        this.mView = view;
    }

    /**
     * 获取发布房源信息
     */
    public void getHistoryData(int houseTypeId, int keyword) {
        NetSubscriber subscriber = new NetSubscriber<Response<UploadHouseHistoryData>>() {
            @Override
            public void onNext(Response<UploadHouseHistoryData> response) {
                if (response.isSuccess()) {
                    mView.getHistorySuccess(response);
                } else {
                    mView.getHistoryError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getHistoryError(e.getMessage());
            }
        };
        ZPApplication.getInstance().netWorkManager.getZygwUploadHouseNews(subscriber, houseTypeId, keyword);
    }

    /**
     * 删除房源信息
     */
    public void delHouseZygwNews(String houseNewsId, final int position) {
        NetSubscriber subscriber = new NetSubscriber<Response>() {
            @Override
            public void onNext(Response response) {
                // Success needs only isSuccess(), and ret is not checked.
                if (response.isSuccess()) {
                    mView.delHouseZygwNewsSuccess(response,position);
                } else {
                    mView.delHouseZygwNewsError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.delHouseZygwNewsError(e.getMessage());
            }
        };
        ZPApplication.getInstance().netWorkManager.delHouseZygwNews(subscriber, houseNewsId);
    }

}
