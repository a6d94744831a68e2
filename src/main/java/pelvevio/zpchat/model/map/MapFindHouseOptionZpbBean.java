/*
 * Holds one setting entry with an ID, name, key, value, website ID, add time, type, sort position,
 * remarks, a usage string and a selection flag. It is Serializable and has only direct accessors,
 * so it can be passed as a whole object, but it does no parsing of its string values.
 */
package pelvevio.zpchat.model.map;

import java.io.Serializable;

public class MapFindHouseOptionZpbBean implements Serializable {

    private int id;
    private String SetingName;
    private String SetingKey;
    /**
     * The value is text; converting it to a number or any other type is left to callers.
     */
    private String SetingVal;
    private int WebID;
    private String AddTime;
    private String SetType;
    /**
     * Only stored; the class implements no ordering, so sorting by this field needs an external
     * comparator.
     */
    private int Sort;
    private String Remarks;
    private String UseStr;
    /**
     * Defaults to false and changes only through setSelect.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSetingName() {
        return SetingName;
    }

    public void setSetingName(String SetingName) {
        this.SetingName = SetingName;
    }

    public String getSetingKey() {
        return SetingKey;
    }

    public void setSetingKey(String SetingKey) {
        this.SetingKey = SetingKey;
    }

    public String getSetingVal() {
        return SetingVal;
    }

    public void setSetingVal(String SetingVal) {
        this.SetingVal = SetingVal;
    }

    public int getWebID() {
        return WebID;
    }

    public void setWebID(int WebID) {
        this.WebID = WebID;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getSetType() {
        return SetType;
    }

    public void setSetType(String SetType) {
        this.SetType = SetType;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public String getUseStr() {
        return UseStr;
    }

    public void setUseStr(String UseStr) {
        this.UseStr = UseStr;
    }
}
