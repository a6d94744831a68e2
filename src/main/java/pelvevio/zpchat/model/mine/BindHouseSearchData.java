/*
 * Holds a paged result of house entries: four int counters describe the page, and Data carries the
 * entries as DataBean objects, each with site, house and display fields. Setters store what they
 * are given and getters return the same values and references, with no checks between fields.
 */
package pelvevio.zpchat.model.mine;

import java.util.List;

public class BindHouseSearchData {

    /**
     * Stored as given, so whatever index base the source uses is kept unchanged.
     */
    private int CurrentPageIndex;
    private int PageSize;
    private int TotalPage;
    private int TotalItemCount;
    /**
     * Null until setData is called; getData returns this same list, not a copy.
     */
    private List<DataBean> Data;

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    public void setCurrentPageIndex(int CurrentPageIndex) {
        this.CurrentPageIndex = CurrentPageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotalPage() {
        return TotalPage;
    }

    public void setTotalPage(int TotalPage) {
        this.TotalPage = TotalPage;
    }

    public int getTotalItemCount() {
        return TotalItemCount;
    }

    public void setTotalItemCount(int TotalItemCount) {
        this.TotalItemCount = TotalItemCount;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested entry type; logo and priceInfo are declared after the houseAddress accessors,
     * which has no effect because no field has an initializer. Accessor names keep each field's
     * case, as in getSiteID beside getHouseId, so callers must match that exact spelling.
     */
    public static class DataBean {

        private int SiteID;
        private String SiteName;
        private String houseType;
        private String houseName;
        private String houseTypeName;
        /**
         * Defaults to 0 when unset, which cannot be told apart from a real id of 0.
         */
        private int houseId;
        private String houseAddress;

        public String getHouseAddress() {
            return houseAddress;
        }

        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }

        private String logo;
        private String priceInfo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPriceInfo() {
            return priceInfo;
        }

        public void setPriceInfo(String priceInfo) {
            this.priceInfo = priceInfo;
        }

        public String getSiteName() {
            return SiteName;
        }

        public void setSiteName(String SiteName) {
            this.SiteName = SiteName;
        }

        public int getSiteID() {
            return SiteID;
        }

        public void setSiteID(int SiteID) {
            this.SiteID = SiteID;
        }

        public String getHouseTypeName() {
            return houseTypeName;
        }

        public void setHouseTypeName(String houseTypeName) {
            this.houseTypeName = houseTypeName;
        }

        public int getHouseId() {
            return houseId;
        }

        public void setHouseId(int houseId) {
            this.houseId = houseId;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }
    }
}
