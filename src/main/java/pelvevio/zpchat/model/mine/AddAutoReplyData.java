/*
 * Holds three values, an int house id plus type and name strings, as a plain mutable holder; each
 * getter returns the field as last set, reading 0 or null until assigned.
 */
package pelvevio.zpchat.model.mine;

public class AddAutoReplyData {

    private int HouseID;
    private String HouseType;
    private String HouseName;

    public int getHouseID() {
        return HouseID;
    }

    public void setHouseID(int houseID) {
        HouseID = houseID;
    }

    public String getHouseType() {
        return HouseType;
    }

    public void setHouseType(String houseType) {
        HouseType = houseType;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

}
