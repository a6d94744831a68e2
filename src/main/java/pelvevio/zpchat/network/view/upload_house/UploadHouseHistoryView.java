/*
 * Receives the upload history fetch and a delete request outcome; delete success also carries an
 * int position alongside its response.
 */
package pelvevio.zpchat.network.view.upload_house;

import pelvevio.zpchat.model.upload_house.UploadHouseHistoryData;
import pelvevio.zpchat.network.Response;

public interface UploadHouseHistoryView {
    void getHistorySuccess(Response<UploadHouseHistoryData> response);
    void getHistoryError(String msg);

    void delHouseZygwNewsSuccess(Response response, int position);
    void delHouseZygwNewsError(String msg);
}
