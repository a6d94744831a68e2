/*
 * Receives the image type list request's outcome as a typed response, or an error message on
 * failure.
 */
package pelvevio.zpchat.network.view.upload_house;

import pelvevio.zpchat.model.upload_house.HouseImageTypeData;
import pelvevio.zpchat.network.Response;

public interface UploadHouseImageView {
    void getImageTypeListSuccess(Response<HouseImageTypeData> response);
    void getImageTypeListError(String msg);

}
