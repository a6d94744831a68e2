/*
 * Holds the id, name and type of one house entry, all as strings. The class has no logic, so
 * whatever is set, including null, comes back unchanged.
 */
package pelvevio.zpchat.model;

/**
 * 认证状态返回的房源列表
 *
 */
public class HouseInfoOfAuBean {
    private String HouseId;
    private String HouseName;
    private String HouseType;

    public String getHouseId() {
        return HouseId;
    }

    public void setHouseId(String houseId) {
        HouseId = houseId;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String getHouseType() {
        return HouseType;
    }

    public void setHouseType(String houseType) {
        HouseType = houseType;
    }


}
