/*
 * Callbacks for five requests, each a success and error pair, where failures arrive as a message
 * string. Both image posts and the huxing upload pass an int position with their response, while
 * the house news post returns a bare Response and getMinLouDongDataSuccess here delivers a
 * MinHuXingData response.
 */
package pelvevio.zpchat.network.view.upload_house;

import java.util.List;

import pelvevio.zpchat.model.upload_house.MinHuXingData;
import pelvevio.zpchat.model.upload_house.PostImgsRespData;
import pelvevio.zpchat.model.upload_house.UploadHxData;
import pelvevio.zpchat.network.Response;

public interface UploadHouseInfoView {
    void postModelRoomImgSuccess(Response<List<PostImgsRespData>> resp , int position);
    void postModelRoomImgError(String msg);

    void upLoadZygwHuXinSuccess(Response<UploadHxData> resp , int position);
    void upLoadZygwHuXinError(String msg);

    void getMinLouDongDataSuccess(Response<MinHuXingData> response);
    void getMinLouDongDataError(String msg);

    void postZpgwHouseNewsSuccess(Response response);
    void postZpgwHouseNewsError(String msg);

    void postZygwNewsImgSuccess(Response<List<PostImgsRespData>> resp ,int position);
    void postZygwNewsImgError(String msg);

}
