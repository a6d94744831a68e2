/*
 * Drives the house listing upload: posting the listing JSON, loading layouts under a building,
 * uploading listing and model room images, and submitting a chosen layout with its rental details.
 * The listing post and the layout load use the network manager. The two image uploads and the
 * layout submission go through the separate object returned by getImgNetWork(). Calls that act on
 * one list row take a position; the subscriber captures it and hands it back on success, and it is
 * never sent. All outcomes land on the single UploadHouseInfoView given at construction.
 */
package pelvevio.zpchat.network.presenter.upload_house;

import java.util.List;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.upload_house.MinHuXingData;
import pelvevio.zpchat.model.upload_house.PostImgsRespData;
import pelvevio.zpchat.model.upload_house.UploadHxData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.upload_house.UploadHouseInfoView;

public class UploadHouseInfoPresenter {
    private UploadHouseInfoView mView;

    public UploadHouseInfoPresenter(UploadHouseInfoView uploadHouseInfoView) {
        this.mView = uploadHouseInfoView;
    }

    /**
     * 提交房源信息
     *
     * @param json
     */
    public void upLoadHouseData(String json) {
        NetSubscriber subscriber = new NetSubscriber<Response>() {
            @Override
            public void onNext(Response response) {
                if (response.isSuccess() || response.getRet() == 0) {
                    mView.postZpgwHouseNewsSuccess(response);
                } else {
                    mView.postZpgwHouseNewsError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.postZpgwHouseNewsError(e.getMessage());
            }
        };
        ZPApplication.getInstance().netWorkManager.upLoadHouseData(subscriber, json);
    }

    /**
     * 获取楼栋下的户型
     *
     * @param projectGuid
     * @param buildingId
     */
    public void getMinHuXingViewModel(String projectGuid, String buildingId) {
        // Results come back through the view's getMinLouDongDataSuccess and
        // getMinLouDongDataError. The view must therefore handle MinHuXingData arriving on those
        // callbacks.
        NetSubscriber subscriber = new NetSubscriber<Response<MinHuXingData>>() {
            @Override
            public void onNext(Response response) {
                if (response.isSuccess()) {
                    mView.getMinLouDongDataSuccess(response);
                } else {
                    mView.getMinLouDongDataError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getMinLouDongDataError(e.getMessage());
            }
        };
        ZPApplication.getInstance().netWorkManager.getMinHuXingData(subscriber, projectGuid, buildingId);
    }

    /**
     * 提交房源图片信息
     *
     * @param houseId
     * @param imgType
     * @param urls
     */
    public void postLoadZygwNewsImg(String houseId, String imgType, String urls, final int position) {
        NetSubscriber subscriber = new NetSubscriber<Response<List<PostImgsRespData>>>() {
            @Override
            public void onNext(Response<List<PostImgsRespData>> response) {
                if (response.isSuccess()) {
                    mView.postZygwNewsImgSuccess(response, position);
                } else {
                    mView.postZygwNewsImgError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.postZygwNewsImgError(e.getMessage());
            }
        };

        // Image posting goes through getImgNetWork() rather than netWorkManager.
        ZPApplication.getInstance().getImgNetWork().postZygwNewsImg(subscriber, houseId, imgType, urls);
    }

    /**
     * 提交房源图片信息
     *
     * @param houseId
     * @param imgType
     * @param urls
     */
    public void postModelRoomImg(String houseId, String roomId, String imgType, String urls, final int position) {
        NetSubscriber subscriber = new NetSubscriber<Response<List<PostImgsRespData>>>() {
            @Override
            public void onNext(Response<List<PostImgsRespData>> response) {
                if (response.isSuccess()) {
                    mView.postModelRoomImgSuccess(response, position);
                } else {
                    mView.postModelRoomImgError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.postModelRoomImgError(e.getMessage());
            }
        };

        // Uses the five-argument postZygwNewsImg, with roomId placed between houseId and imgType.
        ZPApplication.getInstance().getImgNetWork().postZygwNewsImg(subscriber, houseId, roomId, imgType, urls);
    }

    /**
     * 提交选择的户型
     *
     * @param buildingGuid
     * @param huxingGuid
     */
    public void upLoadZygwHuXin(String newsGuid, String buildingGuid, String huxingGuid, String rentType, String customTitle, String rent,
                                String zpRentDeadline, String minLease, String decorateGrade, String description, String imgData, final int position) {
        NetSubscriber subscriber = new NetSubscriber<Response<UploadHxData>>() {
            @Override
            public void onNext(Response<UploadHxData> response) {
                // Only isSuccess() is checked. The whole Response, with its UploadHxData, goes to
                // the view together with the captured position.
                if (response.isSuccess()) {
                    mView.upLoadZygwHuXinSuccess(response, position);
                } else {
                    mView.upLoadZygwHuXinError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.upLoadZygwHuXinError(e.getMessage());
            }
        };
        ZPApplication.getInstance().getImgNetWork().upLoadZygwHuXin(subscriber, newsGuid, buildingGuid, huxingGuid, rentType, customTitle,
                rent, zpRentDeadline, minLease, decorateGrade, description, imgData);
    }


}
