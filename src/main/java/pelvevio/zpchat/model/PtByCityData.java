/*
 * Groups several datasets in one object. It holds a WebAreaDataBean with a name and code and one
 * HouserMinDataBean record. It also holds a list of AreaListBean choices and two ranked lists,
 * UpTop10 and DowmTop10, whose item classes share the same five fields. Finally it holds a list of
 * HouseZSListBean rows and a JgzsBean with parallel AvgPrice and AvgDate lists plus a
 * DescribeBean. Every nested class is a static holder with plain accessors and no logic. Nothing
 * checks list sizes, sorts lists or links area codes between beans, so any order or pairing a
 * screen relies on must come from whoever fills them.
 */
package pelvevio.zpchat.model;

import java.util.List;

public class PtByCityData {

    /**
     * All seven top-level fields are null until set, and the lists are held by reference with no
     * copying.
     */
    private WebAreaDataBean WebAreaData;
    private HouserMinDataBean HouserMinData;
    private List<AreaListBean> AreaList;
    /**
     * UpTop10Bean and DowmTop10Bean are distinct classes with identical fields, so an item of one
     * cannot be assigned to a list of the other. Code shared between the two lists must copy field
     * by field.
     */
    private List<UpTop10Bean> UpTop10;
    private List<DowmTop10Bean> DowmTop10;
    private List<HouseZSListBean> HouseZSList;
    private JgzsBean Jgzs;

    public JgzsBean getJgzs() {
        return Jgzs;
    }

    public void setJgzs(JgzsBean jgzs) {
        Jgzs = jgzs;
    }



    public WebAreaDataBean getWebAreaData() {
        return WebAreaData;
    }

    public void setWebAreaData(WebAreaDataBean webAreaData) {
        WebAreaData = webAreaData;
    }

    public HouserMinDataBean getHouserMinData() {
        return HouserMinData;
    }

    public void setHouserMinData(HouserMinDataBean houserMinData) {
        HouserMinData = houserMinData;
    }

    public List<AreaListBean> getAreaList() {
        return AreaList;
    }

    public void setAreaList(List<AreaListBean> areaList) {
        AreaList = areaList;
    }

    public List<UpTop10Bean> getUpTop10() {
        return UpTop10;
    }

    public void setUpTop10(List<UpTop10Bean> upTop10) {
        UpTop10 = upTop10;
    }

    public List<DowmTop10Bean> getDowmTop10() {
        return DowmTop10;
    }

    public void setDowmTop10(List<DowmTop10Bean> dowmTop10) {
        DowmTop10 = dowmTop10;
    }

    public List<HouseZSListBean> getHouseZSList() {
        return HouseZSList;
    }

    public void setHouseZSList(List<HouseZSListBean> houseZSList) {
        HouseZSList = houseZSList;
    }

    /**
     * Nothing here caps a list of UpTop10Bean items at ten entries.
     */
    public static class UpTop10Bean {

        private double AvgPriceNow;
        private String PriceTimeNow;
        /**
         * A double stored as given. Whether it holds a fraction or a percentage is not fixed here,
         * so any formatter must agree with whoever fills it.
         */
        private double rate;
        private String NewHouse02;
        /**
         * NewHouse01 is an int and NewHouse02 a String. The same pair appears with the same types
         * in DowmTop10Bean and HouserMinDataBean.
         */
        private int NewHouse01;

        public double getAvgPriceNow() {
            return AvgPriceNow;
        }

        public void setAvgPriceNow(double AvgPriceNow) {
            this.AvgPriceNow = AvgPriceNow;
        }

        public String getPriceTimeNow() {
            return PriceTimeNow;
        }

        public void setPriceTimeNow(String PriceTimeNow) {
            this.PriceTimeNow = PriceTimeNow;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public String getNewHouse02() {
            return NewHouse02;
        }

        public void setNewHouse02(String NewHouse02) {
            this.NewHouse02 = NewHouse02;
        }

        public int getNewHouse01() {
            return NewHouse01;
        }

        public void setNewHouse01(int NewHouse01) {
            this.NewHouse01 = NewHouse01;
        }


    }

    /**
     * Field for field the same as UpTop10Bean; a change to the fields of one class must be
     * mirrored in the other if both lists are handled alike.
     */
    public static class DowmTop10Bean {

        private double AvgPriceNow;
        private String PriceTimeNow;
        private double rate;
        private String NewHouse02;
        private int NewHouse01;

        public double getAvgPriceNow() {
            return AvgPriceNow;
        }

        public void setAvgPriceNow(double AvgPriceNow) {
            this.AvgPriceNow = AvgPriceNow;
        }

        public String getPriceTimeNow() {
            return PriceTimeNow;
        }

        public void setPriceTimeNow(String PriceTimeNow) {
            this.PriceTimeNow = PriceTimeNow;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public String getNewHouse02() {
            return NewHouse02;
        }

        public void setNewHouse02(String NewHouse02) {
            this.NewHouse02 = NewHouse02;
        }

        public int getNewHouse01() {
            return NewHouse01;
        }

        public void setNewHouse01(int NewHouse01) {
            this.NewHouse01 = NewHouse01;
        }


    }

    public static class HouseZSListBean {

        private String AreaName;
        /**
         * avgprice, avgprice2 and tb are independent doubles; nothing here computes one from
         * another.
         */
        private double avgprice;
        private double avgprice2;
        private double tb;
        /**
         * Kept as a String; nothing here parses it.
         */
        private String ctime;
        private String AreaCode;
        /**
         * Only stored; this class does not sort HouseZSList by OrderIndex, so callers that need
         * that order must sort the list themselves.
         */
        private int OrderIndex;

        public String getAreaCode() {
            return AreaCode;
        }

        public void setAreaCode(String areaCode) {
            AreaCode = areaCode;
        }

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public int getOrderIndex() {
            return OrderIndex;
        }

        public void setOrderIndex(int orderIndex) {
            OrderIndex = orderIndex;
        }

        public double getAvgprice() {
            return avgprice;
        }

        public void setAvgprice(double avgprice) {
            this.avgprice = avgprice;
        }

        public double getAvgprice2() {
            return avgprice2;
        }

        public void setAvgprice2(double avgprice2) {
            this.avgprice2 = avgprice2;
        }

        public double getTb() {
            return tb;
        }

        public void setTb(double tb) {
            this.tb = tb;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }

    public static class AreaListBean {

        private String AreaName;
        /**
         * Starts lower-case here, while the other beans use AreaCode; the accessors are still
         * getAreaCode and setAreaCode.
         */
        private String areaCode;
        /**
         * Defaults to false. Nothing here makes selection exclusive across AreaList, so several
         * items can be true at once.
         */
        private boolean Seleted;

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public boolean isSeleted() {
            return Seleted;
        }

        public void setSeleted(boolean Seleted) {
            this.Seleted = Seleted;
        }
    }

    public static class HouserMinDataBean {

        private int NewHouse01;
        private String NewHouse02;
        private String NewHouse31;
        private double NewHouse35;
        /**
         * A String stored apart from every numeric field; nothing here attaches it to a number.
         */
        private String Gxh_House_NewHouse_priceunit;
        /**
         * A String that is never checked against WebAreaData's AreaCode or any AreaList entry.
         */
        private String ParentCode;
        private String AreaName;
        private int WebSiteID;

        public int getNewHouse01() {
            return NewHouse01;
        }

        public void setNewHouse01(int NewHouse01) {
            this.NewHouse01 = NewHouse01;
        }

        public String getNewHouse02() {
            return NewHouse02;
        }

        public void setNewHouse02(String NewHouse02) {
            this.NewHouse02 = NewHouse02;
        }

        public String getNewHouse31() {
            return NewHouse31;
        }

        public void setNewHouse31(String NewHouse31) {
            this.NewHouse31 = NewHouse31;
        }

        public double getNewHouse35() {
            return NewHouse35;
        }

        public void setNewHouse35(double NewHouse35) {
            this.NewHouse35 = NewHouse35;
        }

        public String getGxh_House_NewHouse_priceunit() {
            return Gxh_House_NewHouse_priceunit;
        }

        public void setGxh_House_NewHouse_priceunit(String Gxh_House_NewHouse_priceunit) {
            this.Gxh_House_NewHouse_priceunit = Gxh_House_NewHouse_priceunit;
        }

        public String getParentCode() {
            return ParentCode;
        }

        public void setParentCode(String ParentCode) {
            this.ParentCode = ParentCode;
        }

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public int getWebSiteID() {
            return WebSiteID;
        }

        public void setWebSiteID(int WebSiteID) {
            this.WebSiteID = WebSiteID;
        }
    }


    public static class WebAreaDataBean {

        private String AreaName;
        private String AreaCode;

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public String getAreaCode() {
            return AreaCode;
        }

        public void setAreaCode(String AreaCode) {
            this.AreaCode = AreaCode;
        }
    }

    public static class JgzsBean {
        private DescribeBean Describe;
        /**
         * AvgPrice and AvgDate are separate lists with no length check, so code pairing them by
         * index must stop at the shorter size. For example, with 12 prices and 11 dates, index 11
         * has a price but no date. Elements are Integer objects, so unboxing a null element to int
         * throws NullPointerException.
         */
        private List<Integer> AvgPrice;
        private List<String> AvgDate;

        public DescribeBean getDescribe() {
            return Describe;
        }

        public void setDescribe(DescribeBean Describe) {
            this.Describe = Describe;
        }

        public List<Integer> getAvgPrice() {
            return AvgPrice;
        }

        public void setAvgPrice(List<Integer> AvgPrice) {
            this.AvgPrice = AvgPrice;
        }

        public List<String> getAvgDate() {
            return AvgDate;
        }

        public void setAvgDate(List<String> AvgDate) {
            this.AvgDate = AvgDate;
        }

        /**
         * Holds only text fields; its AreaCode and AreaName are not checked against WebAreaData.
         */
        public static class DescribeBean {

            private String Text;
            private String PriceText;
            private String AreaCode;
            private String AreaName;

            public String getText() {
                return Text;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public String getPriceText() {
                return PriceText;
            }

            public void setPriceText(String PriceText) {
                this.PriceText = PriceText;
            }

            public String getAreaCode() {
                return AreaCode;
            }

            public void setAreaCode(String AreaCode) {
                this.AreaCode = AreaCode;
            }

            public String getAreaName() {
                return AreaName;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }
        }


    }

}
