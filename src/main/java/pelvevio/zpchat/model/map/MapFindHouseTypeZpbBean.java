package pelvevio.zpchat.model.map;

/**
 * One item of GetHouseType (second-hand and rent map type filter).
 */
public class MapFindHouseTypeZpbBean {
    /**
     * -1 is the app's own "不限" row.
     */
    private int house_type_id;
    private String C_Name;//类型名
    /**
     * Selection flag of the filter list, not sent by the server.
     */
    private boolean isSelect;

    public int getHouse_type_id() {
        return house_type_id;
    }

    public void setHouse_type_id(int house_type_id) {
        this.house_type_id = house_type_id;
    }

    public String getC_Name() {
        return C_Name;
    }

    public void setC_Name(String C_Name) {
        this.C_Name = C_Name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
