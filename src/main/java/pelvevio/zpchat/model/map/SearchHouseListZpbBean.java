/*
 * Holds one community search result: its ID, area ID, name, address, two coordinates and a count,
 * each with a direct getter and setter and no checks.
 */
package pelvevio.zpchat.model.map;

public class SearchHouseListZpbBean {

    private int CommunityID;
    private int CM_AreaID;
    private String CM_Name;
    /**
     * Both coordinates default to 0.0, so a result whose coordinates were never set reads as the
     * point 0, 0 rather than as missing.
     */
    private double Lng_baidu;
    private double Lat_baidu;
    private String CM_Address;
    /**
     * Stored as a double; callers that show it as a whole number must round or truncate it
     * themselves.
     */
    private double count;

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public int getCommunityID() {
        return CommunityID;
    }

    public void setCommunityID(int CommunityID) {
        this.CommunityID = CommunityID;
    }

    public int getCM_AreaID() {
        return CM_AreaID;
    }

    public void setCM_AreaID(int CM_AreaID) {
        this.CM_AreaID = CM_AreaID;
    }

    public String getCM_Name() {
        return CM_Name;
    }

    public void setCM_Name(String CM_Name) {
        this.CM_Name = CM_Name;
    }

    public double getLng_baidu() {
        return Lng_baidu;
    }

    public void setLng_baidu(double Lng_baidu) {
        this.Lng_baidu = Lng_baidu;
    }

    public double getLat_baidu() {
        return Lat_baidu;
    }

    public void setLat_baidu(double Lat_baidu) {
        this.Lat_baidu = Lat_baidu;
    }

    public String getCM_Address() {
        return CM_Address;
    }

    public void setCM_Address(String CM_Address) {
        this.CM_Address = CM_Address;
    }
}
