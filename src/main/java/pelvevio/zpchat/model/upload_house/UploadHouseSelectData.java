/*
 * Models one paged result of houses: four paging counters and a Data list of DataBean entries.
 * Each entry holds a house id, type and name, a site id and name, a price text, a logo and an
 * address. All members are plain accessors with no checks, so unset strings and the list are null
 * and ints are 0.
 */
package pelvevio.zpchat.model.upload_house;

import java.util.List;

public class UploadHouseSelectData {


    /**
     * None of these counters is computed; TotalPage does not follow from TotalItemCount and
     * PageSize unless the supplier makes it so.
     */
    private int CurrentPageIndex;
    private int PageSize;
    private int TotalPage;
    private int TotalItemCount;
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
     * One selectable house. priceInfo and houseAddress are free text; no parsing or formatting
     * happens here.
     */
    public static class DataBean {

        private int houseId;
        private String houseType;
        private String houseName;
        private String houseTypeName;
        /**
         * SiteID and SiteName start with capitals while the other fields start lower case; the
         * accessors still use getSiteID and getSiteName, so any name-based mapping sees these two
         * spellings.
         */
        private int SiteID;
        private String SiteName;
        private String priceInfo;
        private String logo;
        private String houseAddress;

        public String getHouseAddress() {
            return houseAddress;
        }

        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }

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

        public void setSiteName(String siteName) {
            SiteName = siteName;
        }

        public int getSiteID() {
            return SiteID;
        }

        public void setSiteID(int siteID) {
            SiteID = siteID;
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
