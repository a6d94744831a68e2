/*
 * Receives the MinLouDongData request's outcome as a typed response, or an error message when it
 * fails.
 */
package pelvevio.zpchat.network.view.upload_house;

import pelvevio.zpchat.model.upload_house.MinLouDongData;
import pelvevio.zpchat.network.Response;

public interface PerfectHouseDataView {
    void getMinLouDongDataSuccess(Response<MinLouDongData> response);
    void getMinLouDongDataError(String msg);

}
