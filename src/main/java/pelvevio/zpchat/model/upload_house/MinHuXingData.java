/*
 * Groups three lists of small entries: LdListBean pairs an int id with a class name, MtLisyBean
 * pairs a mode type ID with its name, and StatusListBean pairs a sales status number with a name.
 * Each list and entry is a plain holder with getters and setters and no checks, and the getters
 * return the stored lists, not copies.
 */
package pelvevio.zpchat.model.upload_house;

import java.util.List;

public class MinHuXingData {

    /**
     * Each list stays null until its setter runs, so callers need a null check before iterating.
     */
    private List<LdListBean> LdList;
    private List<MtLisyBean> MtLisy;
    private List<StatusListBean> StatusList;

    public List<LdListBean> getLdList() {
        return LdList;
    }

    public void setLdList(List<LdListBean> LdList) {
        this.LdList = LdList;
    }

    public List<MtLisyBean> getMtLisy() {
        return MtLisy;
    }

    public void setMtLisy(List<MtLisyBean> MtLisy) {
        this.MtLisy = MtLisy;
    }

    public List<StatusListBean> getStatusList() {
        return StatusList;
    }

    public void setStatusList(List<StatusListBean> StatusList) {
        this.StatusList = StatusList;
    }

    /**
     * Distinct from MinLouDongData.LdListBean despite the same simple name; code that imports both
     * must qualify one of them.
     */
    public static class LdListBean {

        private int id;
        private String HouseInfoClassName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHouseInfoClassName() {
            return HouseInfoClassName;
        }

        public void setHouseInfoClassName(String HouseInfoClassName) {
            this.HouseInfoClassName = HouseInfoClassName;
        }
    }

    public static class MtLisyBean {

        private int ModeTypeID;
        private String ModeTypeName;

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
    }
    /**
     * SalesStatusNew has the same name and int type as the field in
     * HxTypeHouseModelListData.ModelListBean.
     */
    public static class StatusListBean {

        private int SalesStatusNew;
        private String Name;

        public int getSalesStatusNew() {
            return SalesStatusNew;
        }

        public void setSalesStatusNew(int SalesStatusNew) {
            this.SalesStatusNew = SalesStatusNew;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
