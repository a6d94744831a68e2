/*
 * Models one paged result whose Data list holds per-house DataBean records. Each record carries
 * ids, names and a creation time, plus six section beans: building news, dynamic news, images,
 * open and delivery times, HuXin images and HxImg images. Every section bean has its own
 * IsAuditied, AuditiedDescribe and FailReason, so each part of a record keeps its own audit state.
 * Every member is a plain getter or setter with no checks: nothing is computed, copied or
 * defaulted, so any object or list field not set stays null and any int stays 0.
 */
package pelvevio.zpchat.model.upload_house;

import java.util.List;

/**
 * description ：交易提交到审核房源的表
 */
public class UploadHouseHistoryData {

    /**
     * The four paging counters are stored as given and never derived from one another. For 45
     * items at 10 per page, TotalPage reads 5 only if 5 was set; Data is not checked against
     * PageSize either.
     */
    private int CurrentPageIndex;
    private int PageSize;
    private int TotalPage;
    private int TotalItemCount;
    /**
     * Stays null until setData is called; getData returns the same list it holds, so callers must
     * handle a null page.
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
     * One record in the page. Id and HouseId are separate ints, and each section bean may be null
     * on its own, so check each getter's result before reading its audit fields.
     */
    public static class DataBean {

        private NewsBuildingBean NewsBuilding;
        private int Id;
        private int HouseId;
        private String HouseType;
        private String HouseName;
        private String CreateTime;
        /**
         * An int flag, not a boolean; this class gives no meaning to any value, and it is 0 until
         * set.
         */
        private int ShowDelIcon;
        private DynamicBean Dynamic;
        private ImgBean Img;
        private NewsTimeBean NewsTime;
        /**
         * HuXin and HxImg hold different bean types that have the same five fields; they are
         * stored independently and nothing here copies one into the other.
         */
        private HuXinBean HuXin;
        private ModelRoomImgsBean HxImg;


        public NewsBuildingBean getNewsBuilding() {
            return NewsBuilding;
        }

        public void setNewsBuilding(NewsBuildingBean NewsBuilding) {
            this.NewsBuilding = NewsBuilding;
        }

        public HuXinBean getHuXin() {
            return HuXin;
        }

        public void setHuXin(HuXinBean HuXin) {
            this.HuXin = HuXin;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getHouseId() {
            return HouseId;
        }

        public void setHouseId(int HouseId) {
            this.HouseId = HouseId;
        }

        public String getHouseType() {
            return HouseType;
        }

        public void setHouseType(String HouseType) {
            this.HouseType = HouseType;
        }

        public String getHouseName() {
            return HouseName;
        }

        public void setHouseName(String HouseName) {
            this.HouseName = HouseName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getShowDelIcon() {
            return ShowDelIcon;
        }

        public void setShowDelIcon(int ShowDelIcon) {
            this.ShowDelIcon = ShowDelIcon;
        }

        public DynamicBean getDynamic() {
            return Dynamic;
        }

        public void setDynamic(DynamicBean Dynamic) {
            this.Dynamic = Dynamic;
        }

        public ImgBean getImg() {
            return Img;
        }

        public void setImg(ImgBean Img) {
            this.Img = Img;
        }

        public NewsTimeBean getNewsTime() {
            return NewsTime;
        }

        public void setNewsTime(NewsTimeBean NewsTime) {
            this.NewsTime = NewsTime;
        }

        public ModelRoomImgsBean getHxImg() {
            return HxImg;
        }

        /**
         * Stores into HxImg; only the field name matters for mapping.
         */
        public void setHxImg(ModelRoomImgsBean HxImg) {
            this.HxImg = HxImg;
        }

        /**
         * The type of HxImg: an image list with its own count and audit state. Its fields match
         * HuXinBean and ImgBean, but the three classes are not related by type, so code written
         * for one cannot take another.
         */
        public static class ModelRoomImgsBean {
            private List<String> ImgList;
            /**
             * Kept apart from ImgList and never updated from it, so a list of three URLs can sit
             * beside an ImgCount of 0 unless both are set.
             */
            private int ImgCount;
            /**
             * An int, not a boolean; these classes define no named values for it, so callers
             * compare raw numbers.
             */
            private int IsAuditied;
            private String AuditiedDescribe;
            private String FailReason;

            public List<String> getImgList() {
                return ImgList;
            }

            public void setImgList(List<String> ImgList) {
                this.ImgList = ImgList;
            }

            public int getImgCount() {
                return ImgCount;
            }

            public void setImgCount(int ImgCount) {
                this.ImgCount = ImgCount;
            }

            public int getIsAuditied() {
                return IsAuditied;
            }

            public void setIsAuditied(int IsAuditied) {
                this.IsAuditied = IsAuditied;
            }

            public String getAuditiedDescribe() {
                return AuditiedDescribe;
            }

            public void setAuditiedDescribe(String AuditiedDescribe) {
                this.AuditiedDescribe = AuditiedDescribe;
            }

            public String getFailReason() {
                return FailReason;
            }

            public void setFailReason(String failReason) {
                FailReason = failReason;
            }
        }

        /**
         * Building news text with its own audit state.
         */
        public static class NewsBuildingBean {

            private String News;
            private int IsAuditied;
            private String AuditiedDescribe;
            private String FailReason;
            /**
             * The only lower-case field in these beans; its getter and setter are getBids and
             * setBids.
             */
            private String bids;

            public String getNews() {
                return News;
            }

            public void setNews(String News) {
                this.News = News;
            }

            public int getIsAuditied() {
                return IsAuditied;
            }

            public void setIsAuditied(int IsAuditied) {
                this.IsAuditied = IsAuditied;
            }

            public String getAuditiedDescribe() {
                return AuditiedDescribe;
            }

            public void setAuditiedDescribe(String AuditiedDescribe) {
                this.AuditiedDescribe = AuditiedDescribe;
            }

            public String getFailReason() {
                return FailReason;
            }

            public void setFailReason(String failReason) {
                FailReason = failReason;
            }

            public String getBids() {
                return bids;
            }

            public void setBids(String bids) {
                this.bids = bids;
            }
        }

        /**
         * Image section stored under HuXin; like its siblings it does not tie ImgCount to the size
         * of ImgList.
         */
        public static class HuXinBean {

            private List<String> ImgList;
            private int ImgCount;
            private int IsAuditied;
            private String AuditiedDescribe;
            private String FailReason;

            public List<String> getImgList() {
                return ImgList;
            }

            public void setImgList(List<String> ImgList) {
                this.ImgList = ImgList;
            }

            public int getImgCount() {
                return ImgCount;
            }

            public void setImgCount(int ImgCount) {
                this.ImgCount = ImgCount;
            }

            public int getIsAuditied() {
                return IsAuditied;
            }

            public void setIsAuditied(int IsAuditied) {
                this.IsAuditied = IsAuditied;
            }

            public String getAuditiedDescribe() {
                return AuditiedDescribe;
            }

            public void setAuditiedDescribe(String AuditiedDescribe) {
                this.AuditiedDescribe = AuditiedDescribe;
            }

            public String getFailReason() {
                return FailReason;
            }

            public void setFailReason(String failReason) {
                FailReason = failReason;
            }

        }

        /**
         * Both times are plain strings: no date parsing or format check happens here, so any text
         * set is returned unchanged.
         */
        public static class NewsTimeBean {

            private String OpenTime;
            private String DeliveryTime;
            private int IsAuditied;
            private String AuditiedDescribe;
            private String FailReason;

            public String getOpenTime() {
                return OpenTime;
            }

            public void setOpenTime(String openTime) {
                OpenTime = openTime;
            }

            public String getDeliveryTime() {
                return DeliveryTime;
            }

            public void setDeliveryTime(String deliveryTime) {
                DeliveryTime = deliveryTime;
            }

            public int getIsAuditied() {
                return IsAuditied;
            }

            public void setIsAuditied(int IsAuditied) {
                this.IsAuditied = IsAuditied;
            }

            public String getAuditiedDescribe() {
                return AuditiedDescribe;
            }

            public void setAuditiedDescribe(String AuditiedDescribe) {
                this.AuditiedDescribe = AuditiedDescribe;
            }

            public String getFailReason() {
                return FailReason;
            }

            public void setFailReason(String failReason) {
                FailReason = failReason;
            }
        }

        /**
         * The Img section; its list accessors come after the audit accessors, but the fields are
         * the same as in the other image beans.
         */
        public static class ImgBean {

            private List<String> ImgList;
            private int ImgCount;
            private int IsAuditied;
            private String AuditiedDescribe;
            private String FailReason;

            public int getImgCount() {
                return ImgCount;
            }

            public void setImgCount(int ImgCount) {
                this.ImgCount = ImgCount;
            }

            public int getIsAuditied() {
                return IsAuditied;
            }

            public void setIsAuditied(int IsAuditied) {
                this.IsAuditied = IsAuditied;
            }

            public String getAuditiedDescribe() {
                return AuditiedDescribe;
            }

            public void setAuditiedDescribe(String AuditiedDescribe) {
                this.AuditiedDescribe = AuditiedDescribe;
            }

            public String getFailReason() {
                return FailReason;
            }

            public void setFailReason(String failReason) {
                FailReason = failReason;
            }

            public List<String> getImgList() {
                return ImgList;
            }

            public void setImgList(List<String> imgList) {
                ImgList = imgList;
            }
        }

        /**
         * News text with the same audit fields as NewsBuildingBean but without bids.
         */
        public static class DynamicBean {

            private String News;
            private int IsAuditied;
            private String AuditiedDescribe;
            private String FailReason;

            public String getNews() {
                return News;
            }

            public void setNews(String News) {
                this.News = News;
            }

            public int getIsAuditied() {
                return IsAuditied;
            }

            public void setIsAuditied(int IsAuditied) {
                this.IsAuditied = IsAuditied;
            }

            public String getAuditiedDescribe() {
                return AuditiedDescribe;
            }

            public void setAuditiedDescribe(String AuditiedDescribe) {
                this.AuditiedDescribe = AuditiedDescribe;
            }

            public String getFailReason() {
                return FailReason;
            }

            public void setFailReason(String failReason) {
                FailReason = failReason;
            }
        }
    }
}
