/*
 * Works like MarkerInfo but pairs a Baidu map Marker with a
 * MapFindHouseCommunityZpbData.CommunitiesBean. Both references are stored unchecked and can be
 * replaced later through the setters, so the pairing holds only as long as callers keep it
 * consistent.
 */
package pelvevio.zpchat.model.map;

import com.baidu.mapapi.map.Marker;

public class MarkerZpbInfo {

    private MapFindHouseCommunityZpbData.CommunitiesBean houseBean;
    private Marker marker;

    public MarkerZpbInfo(MapFindHouseCommunityZpbData.CommunitiesBean houseBean, Marker marker) {
        this.houseBean = houseBean;
        this.marker = marker;
    }

    public MapFindHouseCommunityZpbData.CommunitiesBean getHouseBean() {
        return houseBean;
    }

    public void setHouseBean(MapFindHouseCommunityZpbData.CommunitiesBean houseBean) {
        this.houseBean = houseBean;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }
}
