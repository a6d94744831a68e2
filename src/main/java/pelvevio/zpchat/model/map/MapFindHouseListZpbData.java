/*
 * Carries a total count and a list of sale entries, each describing one listing with IDs, title,
 * price, floor area, room counts, community data, image and link text and a refresh time. The
 * outer class and SalesBean only store and return values; nothing computes, sorts or validates
 * them.
 */
package pelvevio.zpchat.model.map;

import java.util.List;

public class MapFindHouseListZpbData {

    /**
     * Set independently of sales; nothing here keeps it equal to sales.size(), so it can report
     * more items than the list holds.
     */
    private int totalCount;
    /**
     * Null until setSales is called; getSales returns this same list, so a caller that adds or
     * removes entries changes the data for everyone holding this object.
     */
    private List<SalesBean> sales;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<SalesBean> getSales() {
        return sales;
    }

    public void setSales(List<SalesBean> sales) {
        this.sales = sales;
    }

    public static class SalesBean {

        private int SaleID;
        private int AreaID;
        /**
         * AreaID and ParentID are single ints while parentids holds text; nothing here keeps the
         * three consistent.
         */
        private int ParentID;
        private String Title;
        /**
         * Price and Area are doubles that default to 0.0, so an entry with no value set cannot be
         * told apart from one set to zero.
         */
        private double Price;
        private double Area;
        /**
         * Room, Parlor and Toilet are independent ints with no range check; negative values are
         * stored as given.
         */
        private int Room;
        private int Parlor;
        private int Toilet;
        private int CommunityID;
        private String CommunityAddress;
        private String ImgUrl;
        private int types;
        /**
         * Kept as a string; no date parsing happens here, so callers that compare or sort by it
         * must parse it themselves.
         */
        private String CurrentRefreshDate;
        private String parentids;
        private String CM_Name;
        private String linkurl;

        public int getSaleID() {
            return SaleID;
        }

        public void setSaleID(int SaleID) {
            this.SaleID = SaleID;
        }

        public int getAreaID() {
            return AreaID;
        }

        public void setAreaID(int AreaID) {
            this.AreaID = AreaID;
        }

        public int getParentID() {
            return ParentID;
        }

        public void setParentID(int ParentID) {
            this.ParentID = ParentID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getArea() {
            return Area;
        }

        public void setArea(double Area) {
            this.Area = Area;
        }

        public int getRoom() {
            return Room;
        }

        public void setRoom(int Room) {
            this.Room = Room;
        }

        public int getParlor() {
            return Parlor;
        }

        public void setParlor(int Parlor) {
            this.Parlor = Parlor;
        }

        public int getToilet() {
            return Toilet;
        }

        public void setToilet(int Toilet) {
            this.Toilet = Toilet;
        }

        public int getCommunityID() {
            return CommunityID;
        }

        public void setCommunityID(int CommunityID) {
            this.CommunityID = CommunityID;
        }

        public String getCommunityAddress() {
            return CommunityAddress;
        }

        public void setCommunityAddress(String CommunityAddress) {
            this.CommunityAddress = CommunityAddress;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public int getTypes() {
            return types;
        }

        public void setTypes(int types) {
            this.types = types;
        }

        public String getCurrentRefreshDate() {
            return CurrentRefreshDate;
        }

        public void setCurrentRefreshDate(String CurrentRefreshDate) {
            this.CurrentRefreshDate = CurrentRefreshDate;
        }

        public String getParentids() {
            return parentids;
        }

        public void setParentids(String parentids) {
            this.parentids = parentids;
        }

        public String getCM_Name() {
            return CM_Name;
        }

        public void setCM_Name(String CM_Name) {
            this.CM_Name = CM_Name;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }
    }
}
