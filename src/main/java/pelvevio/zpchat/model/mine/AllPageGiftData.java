/*
 * Carries one page of gift entries together with paging totals: totalCount and totalPage are plain
 * ints stored as given, and modelList holds the entries, each a ModelListBean with catalogue,
 * price, image and date fields. No method computes or checks anything. The setters store
 * references and the getters hand back those same objects, so a caller that changes the returned
 * list changes the one held here. Fields left unset read as 0, false or null.
 */
package pelvevio.zpchat.model.mine;

import java.util.List;

public class AllPageGiftData {

    /**
     * Stored as supplied; nothing here ties it to the size of modelList or to totalPage.
     */
    private int totalCount;
    private int totalPage;
    /**
     * Null until setModelList is called; getModelList returns this exact reference rather than a
     * copy.
     */
    private List<ModelListBean> modelList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ModelListBean> getModelList() {
        return modelList;
    }

    public void setModelList(List<ModelListBean> modelList) {
        this.modelList = modelList;
    }

    /**
     * One gift entry; declared static, so it can be built without an enclosing AllPageGiftData
     * instance.
     */
    public static class ModelListBean {

        private int GiftID;
        private String GiftName;
        /**
         * CreatTime, BeginDate and EndDate are kept as raw strings with no parsing or format
         * check, so any date handling is left to the caller.
         */
        private String CreatTime;
        private int Integral;
        /**
         * Price is a double while Integral is an int, so a fractional price such as 0.1 is held as
         * the nearest binary double, not as an exact decimal.
         */
        private double Price;
        private int Popularity;
        private int Orderby;
        /**
         * An int rather than a boolean, so any int value is accepted; nothing here limits it to 0
         * and 1.
         */
        private int IsVirtual;
        private String SimpleDetail;
        private String Detail;
        private int ClassID;
        private String ClassName;
        private String PicUrl;
        private String SmallPicUrl;
        private String BigPicUrl;
        private boolean IsOverflow;
        /**
         * Lowercase ordernum and capitalised Orderby are two separate int fields; setting one
         * leaves the other unchanged.
         */
        private int ordernum;
        private String BeginDate;
        private String EndDate;

        public int getGiftID() {
            return GiftID;
        }

        public void setGiftID(int GiftID) {
            this.GiftID = GiftID;
        }

        public String getGiftName() {
            return GiftName;
        }

        public void setGiftName(String GiftName) {
            this.GiftName = GiftName;
        }

        public String getCreatTime() {
            return CreatTime;
        }

        public void setCreatTime(String CreatTime) {
            this.CreatTime = CreatTime;
        }

        public int getIntegral() {
            return Integral;
        }

        public void setIntegral(int Integral) {
            this.Integral = Integral;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getPopularity() {
            return Popularity;
        }

        public void setPopularity(int Popularity) {
            this.Popularity = Popularity;
        }

        public int getOrderby() {
            return Orderby;
        }

        public void setOrderby(int Orderby) {
            this.Orderby = Orderby;
        }

        public int getIsVirtual() {
            return IsVirtual;
        }

        public void setIsVirtual(int IsVirtual) {
            this.IsVirtual = IsVirtual;
        }

        public String getSimpleDetail() {
            return SimpleDetail;
        }

        public void setSimpleDetail(String SimpleDetail) {
            this.SimpleDetail = SimpleDetail;
        }

        public String getDetail() {
            return Detail;
        }

        public void setDetail(String Detail) {
            this.Detail = Detail;
        }

        public int getClassID() {
            return ClassID;
        }

        public void setClassID(int ClassID) {
            this.ClassID = ClassID;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public String getPicUrl() {
            return PicUrl;
        }

        public void setPicUrl(String PicUrl) {
            this.PicUrl = PicUrl;
        }

        public String getSmallPicUrl() {
            return SmallPicUrl;
        }

        public void setSmallPicUrl(String SmallPicUrl) {
            this.SmallPicUrl = SmallPicUrl;
        }

        public String getBigPicUrl() {
            return BigPicUrl;
        }

        public void setBigPicUrl(String BigPicUrl) {
            this.BigPicUrl = BigPicUrl;
        }

        /**
         * The accessor is named isIsOverflow because the boolean field already starts with Is;
         * renaming the field changes the method name callers use.
         */
        public boolean isIsOverflow() {
            return IsOverflow;
        }

        public void setIsOverflow(boolean IsOverflow) {
            this.IsOverflow = IsOverflow;
        }

        public int getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(int ordernum) {
            this.ordernum = ordernum;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }
    }
}
