package pelvevio.zpchat.network.view.upload_house;

import pelvevio.zpchat.model.upload_house.HouseImageTypeData;
import pelvevio.zpchat.network.Response;

/**
 * Despite the parameter name, this receives a Response wrapper rather than a list.
 */
public interface UploadHouseImageView {
    void getImageTypeListSuccess(Response<HouseImageTypeData> dateList);
    void getImageTypeListError(String msg);

}
