/*
 * Pairs two nested records in one object: info, an InfoBean with a login flag, a message, a summed
 * integral and a photo string, and Giftinfo, a GiftinfoBean with the gift fields also used by list
 * entries in this package. Both references start null, so a caller must check each before reading
 * through it. Every member only stores or returns a value.
 */
package pelvevio.zpchat.model.mine;

public class IntegralGiftDetailData {

    private InfoBean info;

    /**
     * Field names differ in case, info beside Giftinfo; the accessors getInfo and getGiftinfo
     * follow them as written.
     */
    private GiftinfoBean Giftinfo;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public GiftinfoBean getGiftinfo() {
        return Giftinfo;
    }

    public void setGiftinfo(GiftinfoBean Giftinfo) {
        this.Giftinfo = Giftinfo;
    }

    /**
     * Static nested type; Photo is declared after the accessors of the other fields, which does
     * not affect behaviour since no field has an initializer.
     */
    public static class InfoBean {
        private boolean IsLogin;
        private String Message;
        /**
         * An int, so a total above 2147483647 cannot be held; the setter stores any int it is
         * given, negatives included.
         */
        private int sumIntegral;

        /**
         * The accessor doubles the prefix, isIsLogin, because the field itself is named IsLogin.
         */
        public boolean isIsLogin() {
            return IsLogin;
        }

        public void setIsLogin(boolean IsLogin) {
            this.IsLogin = IsLogin;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public int getSumIntegral() {
            return sumIntegral;
        }

        public void setSumIntegral(int sumIntegral) {
            this.sumIntegral = sumIntegral;
        }

        private String Photo;

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }
    }

    /**
     * Has the same nineteen fields and accessors as AllPageGiftData.ModelListBean and
     * IntegralMallData.Bean, yet is a separate type, so moving a gift between them means copying
     * each field.
     */
    public static class GiftinfoBean {
        private int GiftID;
        private String GiftName;
        private String CreatTime;
        /**
         * Integral and Price are independent numbers; nothing here derives one from the other.
         */
        private int Integral;
        private double Price;
        private int Popularity;
        private int Orderby;
        private int IsVirtual;
        private String SimpleDetail;
        private String Detail;
        private int ClassID;
        private String ClassName;
        /**
         * The plain, small and big image strings are stored separately, so any one may be null
         * while the others are set.
         */
        private String PicUrl;
        private String SmallPicUrl;
        private String BigPicUrl;
        /**
         * Reads false when never set.
         */
        private boolean IsOverflow;
        private int ordernum;
        /**
         * BeginDate and EndDate are unparsed strings, so nothing here checks that the begin date
         * comes before the end date.
         */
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
