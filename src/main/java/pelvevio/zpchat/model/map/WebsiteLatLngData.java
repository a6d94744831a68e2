package pelvevio.zpchat.model.map;

/**
 * Content of GetWebSiteLocate: the centre of the city site (Baidu coordinates).
 */
public class WebsiteLatLngData {
    private double Lat;
    private double Lng;

    public double getLat() {
        return Lat;
    }

    public double getLng() {
        return Lng;
    }
}
