package pelvevio.zpchat.model.map;

/**
 * A search hit chosen on the map search screen: where to centre the map and on which page
 * (type 1 second-hand, 2 new, 3 rent, as MapSearchEvent.TYPE_*). Built in the app.
 */
public class MapSearchContentInfo {
    private String name;
    private String address;
    private double lat;
    private double lng;
    private int type;

    public MapSearchContentInfo(String name, String address, double lat, double lng, int type) {
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getType() {
        return type;
    }
}
