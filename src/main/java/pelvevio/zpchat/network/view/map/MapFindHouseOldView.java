/*
 * Receives the results of six map fetches: website coordinates, filter options, communities,
 * areas, house types and a house list. Every fetch pairs a success callback, which gets a response
 * with typed data, with an error callback, which gets a message.
 */
package pelvevio.zpchat.network.view.map;

import java.util.List;

import pelvevio.zpchat.model.map.MapFindHouseAreaZpbBean;
import pelvevio.zpchat.model.map.MapFindHouseCommunityZpbData;
import pelvevio.zpchat.model.map.MapFindHouseListZpbData;
import pelvevio.zpchat.model.map.MapFindHouseOptionZpbBean;
import pelvevio.zpchat.model.map.MapFindHouseTypeZpbBean;
import pelvevio.zpchat.model.map.WebsiteLatLngData;
import pelvevio.zpchat.network.Response;

public interface MapFindHouseOldView {

    void getWebsiteLatLngSuccess(Response<WebsiteLatLngData> response);

    void getWebsiteLatLngError(String msg);

    /**
     * Options arrive here as a list of beans, unlike MapFindHouseView, whose option callback gets
     * a single data object.
     */
    void getMapFindHouseOptionSuccess(Response<List<MapFindHouseOptionZpbBean>> response);

    void getMapFindHouseOptionError(String msg);

    void getMapFindHouseCommunitySuccess(Response<MapFindHouseCommunityZpbData> response);

    void getMapFindHouseCommunityError(String msg);


    void getMapFindHouseAreaSuccess(Response<List<MapFindHouseAreaZpbBean>> response);

    void getMapFindHouseAreaError(String msg);


    void getMapFindHouseTypeSuccess(Response<List<MapFindHouseTypeZpbBean>> response);

    void getMapFindHouseTypeError(String msg);


    void getMapFindHouseListSuccess(Response<MapFindHouseListZpbData> response);

    void getMapFindHouseListError(String msg);

}
