/*
 * Pairs a MapFindHouseBean with the Baidu map Marker drawn for it, so code handling a marker can
 * get back to its data. The constructor stores both references as given, with no null check.
 */
package pelvevio.zpchat.model.map;

import com.baidu.mapapi.map.Marker;

public class MarkerInfo {

    private MapFindHouseBean houseBean;
    private Marker marker;

    public MarkerInfo(MapFindHouseBean houseBean, Marker marker) {
        this.houseBean = houseBean;
        this.marker = marker;
    }

    public MapFindHouseBean getHouseBean() {
        return houseBean;
    }

    public void setHouseBean(MapFindHouseBean houseBean) {
        this.houseBean = houseBean;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }
}
