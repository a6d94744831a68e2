/*
 * Carries one mode type's ID and name with three counts and two lists of name/value entries, plus
 * selection flags on the type and on each entry. All members are plain fields behind getters and
 * setters with no checks, so nothing here keeps count, outCount and notoutCount consistent with
 * each other or with the lists.
 */
package pelvevio.zpchat.model.upload_house;

import java.util.List;

public class HouseModelCountListData {

    private int ModeTypeID;
    private String ModeTypeName;
    private int count;
    private int outCount;
    private int notoutCount;
    /**
     * soldouts and soldouts_New are separate references; setting one leaves the other untouched,
     * and the getters return the stored lists rather than copies.
     */
    private List<SoldoutsBean> soldouts;
    private List<SoldoutsBean> soldouts_New;
    /**
     * isSel starts false and changes only through setSel; no other member here reads it.
     */
    private boolean isSel;

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public int getModeTypeID() {
        return ModeTypeID;
    }

    public void setModeTypeID(int ModeTypeID) {
        this.ModeTypeID = ModeTypeID;
    }

    public String getModeTypeName() {
        return ModeTypeName;
    }

    public void setModeTypeName(String ModeTypeName) {
        this.ModeTypeName = ModeTypeName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getOutCount() {
        return outCount;
    }

    public void setOutCount(int outCount) {
        this.outCount = outCount;
    }

    public int getNotoutCount() {
        return notoutCount;
    }

    public void setNotoutCount(int notoutCount) {
        this.notoutCount = notoutCount;
    }

    public List<SoldoutsBean> getSoldouts() {
        return soldouts;
    }

    public void setSoldouts(List<SoldoutsBean> soldouts) {
        this.soldouts = soldouts;
    }

    public List<SoldoutsBean> getSoldouts_New() {
        return soldouts_New;
    }

    public void setSoldouts_New(List<SoldoutsBean> soldouts_New) {
        this.soldouts_New = soldouts_New;
    }

    /**
     * Name/value entry; isSelect starts false and is the only state beyond the two strings.
     */
    public static class SoldoutsBean {

        private String name;
        private String value;

        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
