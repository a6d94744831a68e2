/*
 * Gathers several sets of data in one object: an InfoBean with login flag, message, summed
 * integral and photo, a list of AdvertisementBean entries, and three gift lists, HotGift, NewGift
 * and BenefitGift, that all use the same Bean type. Because the three lists share one element
 * type, code that handles one gift works for entries from any of them. Each field starts null and
 * is filled only through its setter. Getters return the stored references, so changes to a
 * returned list are seen by this object.
 */
package pelvevio.zpchat.model.mine;

import java.util.List;

public class IntegralMallData {

    /**
     * Null until setInfo is called, so calling getInfo().isIsLogin() on an unfilled object throws
     * NullPointerException.
     */
    private InfoBean info;

    /**
     * The field is capitalised while info is not; the accessors still use the usual bean names
     * getAdvertisement and setAdvertisement.
     */
    private List<AdvertisementBean> Advertisement;

    /**
     * The three gift lists are independent references; nothing here stops the same Bean from
     * appearing in more than one or removes duplicates.
     */
    private List<Bean> HotGift;
    private List<Bean> NewGift;
    private List<Bean> BenefitGift;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<AdvertisementBean> getAdvertisement() {
        return Advertisement;
    }

    public void setAdvertisement(List<AdvertisementBean> Advertisement) {
        this.Advertisement = Advertisement;
    }

    public List<Bean> getHotGift() {
        return HotGift;
    }

    public void setHotGift(List<Bean> HotGift) {
        this.HotGift = HotGift;
    }

    public List<Bean> getNewGift() {
        return NewGift;
    }

    public void setNewGift(List<Bean> NewGift) {
        this.NewGift = NewGift;
    }

    public List<Bean> getBenefitGift() {
        return BenefitGift;
    }

    public void setBenefitGift(List<Bean> BenefitGift) {
        this.BenefitGift = BenefitGift;
    }

    /**
     * Declares the same fields and accessors as IntegralGiftDetailData.InfoBean but is its own
     * type, so values must be copied field by field to move between them.
     */
    public static class InfoBean {
        private boolean IsLogin;
        private String Message;
        /**
         * Held as an int, so values past 2147483647 cannot be represented.
         */
        private int sumIntegral;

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
     * One advertisement entry: an int id plus Path, Url and Name strings, each stored as given
     * with no format check on Path or Url.
     */
    public static class AdvertisementBean {
        /**
         * Reads 0 when unset, which looks the same as a real id of 0.
         */
        private int ADID;
        private String Path;
        private String Url;
        private String Name;

        public int getADID() {
            return ADID;
        }

        public void setADID(int ADID) {
            this.ADID = ADID;
        }

        public String getPath() {
            return Path;
        }

        public void setPath(String Path) {
            this.Path = Path;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }

    /**
     * The gift entry shared by all three gift lists, with the same nineteen fields as the other
     * gift types in this package.
     */
    public static class Bean {
        private int GiftID;
        private String GiftName;
        private String CreatTime;
        private int Integral;
        private double Price;
        private int Popularity;
        private int Orderby;
        /**
         * An int code rather than a boolean, so values other than 0 and 1 are stored without
         * complaint.
         */
        private int IsVirtual;
        private String SimpleDetail;
        private String Detail;
        private int ClassID;
        private String ClassName;
        private String PicUrl;
        private String SmallPicUrl;
        private String BigPicUrl;
        /**
         * The accessor is isIsOverflow because the field name already starts with Is.
         */
        private boolean IsOverflow;
        /**
         * Separate from Orderby despite the similar name; each has its own getter and setter, and
         * setting one leaves the other unchanged.
         */
        private int ordernum;
        private String BeginDate;
        /**
         * Kept as text with no parsing, so an empty or malformed date string is stored as is.
         */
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
