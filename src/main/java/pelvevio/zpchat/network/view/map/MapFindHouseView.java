/*
 * Receives the results of two map fetches, the filter options and the house data list, each as
 * typed response data on success or a message on failure.
 */
package pelvevio.zpchat.network.view.map;

import java.util.List;

import pelvevio.zpchat.model.map.MapFindHouseBean;
import pelvevio.zpchat.model.map.MapFindHouseOptionData;
import pelvevio.zpchat.network.Response;

public interface MapFindHouseView {

    void getMapFindHouseOptionSuccess(Response<MapFindHouseOptionData> response);

    void getMapFindHouseOptionError(String msg);


    void getMapFindHouseDataSuccess(Response<List<MapFindHouseBean>> response);

    void getMapFindHouseDataError(String msg);

}
