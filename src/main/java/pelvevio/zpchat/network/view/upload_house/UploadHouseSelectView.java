/*
 * Receives the house list request's outcome as a typed response, or an error message on failure.
 */
package pelvevio.zpchat.network.view.upload_house;

import pelvevio.zpchat.model.upload_house.UploadHouseSelectData;
import pelvevio.zpchat.network.Response;

public interface UploadHouseSelectView {
    void getHouseListSuccess(Response<UploadHouseSelectData> response);
    void getHouseListError(String msg);

}
