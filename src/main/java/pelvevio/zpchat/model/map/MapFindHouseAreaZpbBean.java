/*
 * Describes an area with its ID, name, parent links, depth, order, website ID, two coordinates, a
 * boundary string and a sale count, plus a list of child SubregionBean entries. Each entry repeats
 * the area fields but has no count, selection flag or further nesting. Both levels are plain field
 * holders with direct getters and setters and no checks, so a tree deeper than two levels cannot
 * be expressed here.
 */
package pelvevio.zpchat.model.map;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so it can be passed in a Bundle or Intent. The nested SubregionBean also
 * implements Serializable, so a non-empty Subregion list is carried along with it.
 */
public class MapFindHouseAreaZpbBean implements Serializable {

    /**
     * Primitive fields start at 0, 0.0 or false and object fields at null, so an unset ID or
     * coordinate reads as zero rather than as missing.
     */
    private int AreaID;
    private String AreaName;
    private String Description;
    private int ParentID;
    /**
     * Kept as raw text; nothing here splits it or checks it against ParentID.
     */
    private String ParentIDList;
    private int AreaDepth;
    private int AreaOrder;
    private boolean IsDeleted;
    private int WebsiteID;
    private double bd_lng;
    private double bd_lat;
    private String Boundary;
    /**
     * Unlike the other counts this is a double, and nothing here rounds it.
     */
    private double SaleCount;
    /**
     * Because the accessors are isSelect and setSelect, bean tools that go by accessor names see a
     * property called select, while tools that read fields directly see isSelect.
     */
    private boolean isSelect;
    /**
     * Null until set; getSubregion returns this same list, not a copy, so edits through it change
     * this object. For Java serialization to succeed, the list implementation stored here must
     * itself be serializable.
     */
    private List<SubregionBean> Subregion;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public double getSaleCount() {
        return SaleCount;
    }

    public void setSaleCount(double saleCount) {
        SaleCount = saleCount;
    }

    public int getAreaID() {
        return AreaID;
    }

    public void setAreaID(int AreaID) {
        this.AreaID = AreaID;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public int getParentID() {
        return ParentID;
    }

    public void setParentID(int ParentID) {
        this.ParentID = ParentID;
    }

    public String getParentIDList() {
        return ParentIDList;
    }

    public void setParentIDList(String ParentIDList) {
        this.ParentIDList = ParentIDList;
    }

    public int getAreaDepth() {
        return AreaDepth;
    }

    public void setAreaDepth(int AreaDepth) {
        this.AreaDepth = AreaDepth;
    }

    public int getAreaOrder() {
        return AreaOrder;
    }

    public void setAreaOrder(int AreaOrder) {
        this.AreaOrder = AreaOrder;
    }

    /**
     * The is-prefixed field name yields this isIsDeleted accessor; the flag is stored as given and
     * nothing here filters out deleted areas.
     */
    public boolean isIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(boolean IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    public int getWebsiteID() {
        return WebsiteID;
    }

    public void setWebsiteID(int WebsiteID) {
        this.WebsiteID = WebsiteID;
    }

    public double getBd_lng() {
        return bd_lng;
    }

    public void setBd_lng(double bd_lng) {
        this.bd_lng = bd_lng;
    }

    public double getBd_lat() {
        return bd_lat;
    }

    public void setBd_lat(double bd_lat) {
        this.bd_lat = bd_lat;
    }

    public String getBoundary() {
        return Boundary;
    }

    public void setBoundary(String Boundary) {
        this.Boundary = Boundary;
    }

    public List<SubregionBean> getSubregion() {
        return Subregion;
    }

    public void setSubregion(List<SubregionBean> Subregion) {
        this.Subregion = Subregion;
    }

    /**
     * Serializable on its own, so a subregion can be passed without its parent. Like the outer
     * class it declares no serialVersionUID, so the JVM computes one from the class shape, and
     * adding, removing or retyping a field stops previously serialized instances from being read.
     */
    public static class SubregionBean implements Serializable {

        private int AreaID;
        private String AreaName;
        private String Description;
        private int ParentID;
        private String ParentIDList;
        private int AreaDepth;
        private int AreaOrder;
        private boolean IsDeleted;
        private int WebsiteID;
        /**
         * Same coordinate and boundary fields as the parent area, defaulting to 0.0 and null when
         * unset.
         */
        private double bd_lng;
        private double bd_lat;
        private String Boundary;

        public int getAreaID() {
            return AreaID;
        }

        public void setAreaID(int AreaID) {
            this.AreaID = AreaID;
        }

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public int getParentID() {
            return ParentID;
        }

        public void setParentID(int ParentID) {
            this.ParentID = ParentID;
        }

        public String getParentIDList() {
            return ParentIDList;
        }

        public void setParentIDList(String ParentIDList) {
            this.ParentIDList = ParentIDList;
        }

        public int getAreaDepth() {
            return AreaDepth;
        }

        public void setAreaDepth(int AreaDepth) {
            this.AreaDepth = AreaDepth;
        }

        public int getAreaOrder() {
            return AreaOrder;
        }

        public void setAreaOrder(int AreaOrder) {
            this.AreaOrder = AreaOrder;
        }

        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public int getWebsiteID() {
            return WebsiteID;
        }

        public void setWebsiteID(int WebsiteID) {
            this.WebsiteID = WebsiteID;
        }

        public double getBd_lng() {
            return bd_lng;
        }

        public void setBd_lng(double bd_lng) {
            this.bd_lng = bd_lng;
        }

        public double getBd_lat() {
            return bd_lat;
        }

        public void setBd_lat(double bd_lat) {
            this.bd_lat = bd_lat;
        }

        public String getBoundary() {
            return Boundary;
        }

        public void setBoundary(String Boundary) {
            this.Boundary = Boundary;
        }
    }
}
