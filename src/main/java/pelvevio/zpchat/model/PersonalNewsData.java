/*
 * Holds one page of personal news entries as a count plus a list of DataListBean items. Each item
 * is a flat record of ints, booleans and Strings with plain get and set pairs. Nothing here
 * computes, checks or converts a value: every accessor reads or writes exactly one field, so an
 * object carries only what a caller stored in it. The count and the list are independent, and
 * nothing ties totalCount to the size of dataList.
 */
package pelvevio.zpchat.model;

import java.io.Serializable;
import java.util.List;

public class PersonalNewsData {

    /**
     * Not derived from dataList; it keeps whatever was last set and reads 0 until then.
     */
    private int totalCount;
    /**
     * Null until setDataList is called, so callers must check it before iterating.
     */
    private List<DataListBean> dataList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this object.
     */
    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * Replaces the reference without touching totalCount, so the two can disagree if only one of
     * them is set.
     */
    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One entry in the page. It implements Serializable while the outer class does not, so single
     * entries can go through Java serialization but a whole page cannot. No serialVersionUID is
     * declared, so the JVM computes one from the class shape, and adding, removing or renaming a
     * field makes previously serialized entries unreadable.
     */
    public static class DataListBean implements Serializable {

        /**
         * Every field starts at its Java default: 0 for int, false for boolean and null for
         * String. An unset count and a real count of zero therefore look the same.
         */
        private int NewsId;
        private int PassId;
        private int ClassId;
        private String NewsTitle;
        private String NewsContent;
        /**
         * A single String despite the plural name; nothing here splits it into parts.
         */
        private String NewsImgs;
        private int NewsSort;
        private int HouseId;
        private String HouseName;
        private String HouseType;
        /**
         * IsShow, IsDeleted, IsRecommend, IsSelected, IsTop and IsAudit each have two accessor
         * pairs further down, such as isIsShow/setIsShow and isShow/setShow. Both pairs of each
         * read and write the same one field.
         */
        private boolean IsShow;
        private int ViewNum;
        private int LikeNum;
        /**
         * AddTime and UpdateTime are kept as Strings with no parsing here, so any format check or
         * comparison by time is left to the caller.
         */
        private String AddTime;
        private String UpdateTime;
        private boolean IsDeleted;
        private int SourceType;
        private boolean IsRecommend;
        private boolean IsSelected;
        private boolean IsTop;
        private int SysSort;
        private String NewsTag;
        private int WebSiteId;
        private boolean IsAudit;
        private int PersonalID;
        private String PersonalUserName;
        private String PersonalLogo;
        private String PersonalPhone;
        private int EsfUid;
        private String EsfUserName;
        private String EsfUserLogo;
        private int CommentNum;
        private String EsfPhone;

        /**
         * Reads ParentIdList, which is declared just below; Java lets methods use a field declared
         * later in the class.
         */
        public String getParentIdList() {
            return ParentIdList;
        }

        public void setParentIdList(String parentIdList) {
            ParentIdList = parentIdList;
        }

        /**
         * Stored as one String; nothing here splits it into separate ids.
         */
        private String ParentIdList;
        private int zpwUID;

        private String UserPhone;
        private String UserLogo;
        private String NetName;
        private String ClassName;
        private String MediaId;
        private String MediaUrl;
        private String CoverUrl;
        private String AuditStr;

        public String getMediaId() {
            return MediaId;
        }

        public void setMediaId(String mediaId) {
            MediaId = mediaId;
        }

        public String getMediaUrl() {
            return MediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            MediaUrl = mediaUrl;
        }

        public String getCoverUrl() {
            return CoverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            CoverUrl = coverUrl;
        }


        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String className) {
            ClassName = className;
        }

        public String getNetName() {
            return NetName;
        }


    public void setNetName(String netName) {
        NetName = netName;
    }

    public String getUserLogo() {
        return UserLogo;
    }

    public void setUserLogo(String userLogo) {
        UserLogo = userLogo;
    }

    public String getUserPhone() {
        return UserPhone;
    }

    public void setUserPhone(String userPhone) {
        UserPhone = userPhone;
    }

    public int getZpwUID() {
        return zpwUID;
    }

    public void setZpwUID(int zpwUID) {
        this.zpwUID = zpwUID;
    }

    public String getPersonalPhone() {
            return PersonalPhone;
        }

        public void setPersonalPhone(String personalPhone) {
            PersonalPhone = personalPhone;
        }

        public int getEsfUid() {
            return EsfUid;
        }

        public void setEsfUid(int esfUid) {
            EsfUid = esfUid;
        }

        public String getEsfUserName() {
            return EsfUserName;
        }

        public void setEsfUserName(String esfUserName) {
            EsfUserName = esfUserName;
        }

        public String getEsfUserLogo() {
            return EsfUserLogo;
        }

        public void setEsfUserLogo(String esfUserLogo) {
            EsfUserLogo = esfUserLogo;
        }

        public int getCommentNum() {
            return CommentNum;
        }

        /**
         * Stores the value as given, with no range check.
         */
        public void setCommentNum(int commentNum) {
            CommentNum = commentNum;
        }

        public String getEsfPhone() {
            return EsfPhone;
        }

        public void setEsfPhone(String esfPhone) {
            EsfPhone = esfPhone;
        }

        public int getNewsId() {
        return NewsId;
    }

    public void setNewsId(int newsId) {
        NewsId = newsId;
    }

    public int getPassId() {
        return PassId;
    }

    public void setPassId(int passId) {
        PassId = passId;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public String getNewsTitle() {
        return NewsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        NewsTitle = newsTitle;
    }

    public String getNewsContent() {
        return NewsContent;
    }

    public void setNewsContent(String newsContent) {
        NewsContent = newsContent;
    }

    public String getNewsImgs() {
        return NewsImgs;
    }

    public void setNewsImgs(String newsImgs) {
        NewsImgs = newsImgs;
    }

    public int getNewsSort() {
        return NewsSort;
    }

    public void setNewsSort(int newsSort) {
        NewsSort = newsSort;
    }

    public int getHouseId() {
        return HouseId;
    }

    public void setHouseId(int houseId) {
        HouseId = houseId;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String getHouseType() {
        return HouseType;
    }

    public void setHouseType(String houseType) {
        HouseType = houseType;
    }

    public boolean isIsShow() {
        return IsShow;
    }

    public void setIsShow(boolean isShow) {
        IsShow = isShow;
    }

    public int getViewNum() {
        return ViewNum;
    }

    /**
     * No range check, so a negative count is stored as given, and nothing here increments views or
     * likes.
     */
    public void setViewNum(int viewNum) {
        ViewNum = viewNum;
    }

    public int getLikeNum() {
        return LikeNum;
    }

    public void setLikeNum(int likeNum) {
        LikeNum = likeNum;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public boolean isIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        IsDeleted = isDeleted;
    }

    public int getSourceType() {
        return SourceType;
    }

    public void setSourceType(int sourceType) {
        SourceType = sourceType;
    }

    public boolean isIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(boolean isRecommend) {
        IsRecommend = isRecommend;
    }

    public boolean isIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(boolean isSelected) {
        IsSelected = isSelected;
    }

    public boolean isIsTop() {
        return IsTop;
    }

    public void setIsTop(boolean isTop) {
        IsTop = isTop;
    }

    public int getSysSort() {
        return SysSort;
    }

    public void setSysSort(int sysSort) {
        SysSort = sysSort;
    }

    public String getNewsTag() {
        return NewsTag;
    }

    public void setNewsTag(String newsTag) {
        NewsTag = newsTag;
    }

    public int getWebSiteId() {
        return WebSiteId;
    }

    public void setWebSiteId(int webSiteId) {
        WebSiteId = webSiteId;
    }

    public boolean isIsAudit() {
        return IsAudit;
    }

    public void setIsAudit(boolean isAudit) {
        IsAudit = isAudit;
    }

    /**
     * Second accessor pair over IsShow. For example, setShow(false) after setIsShow(true) leaves
     * isIsShow() returning false, because one field sits behind both pairs.
     */
    public boolean isShow() {
        return IsShow;
    }

    public void setShow(boolean show) {
        IsShow = show;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public boolean isRecommend() {
        return IsRecommend;
    }

    public void setRecommend(boolean recommend) {
        IsRecommend = recommend;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }

    public boolean isTop() {
        return IsTop;
    }

    public void setTop(boolean top) {
        IsTop = top;
    }

    public boolean isAudit() {
        return IsAudit;
    }

    public void setAudit(boolean audit) {
        IsAudit = audit;
    }

    /**
     * An int with no marker for unset, so an entry never given a PersonalID reports 0.
     */
    public int getPersonalID() {
        return PersonalID;
    }

    public void setPersonalID(int personalID) {
        PersonalID = personalID;
    }

    public String getPersonalUserName() {
        return PersonalUserName;
    }

    public void setPersonalUserName(String personalUserName) {
        PersonalUserName = personalUserName;
    }

    public String getPersonalLogo() {
        return PersonalLogo;
    }

    public void setPersonalLogo(String personalLogo) {
        PersonalLogo = personalLogo;
    }

    /**
     * A separate String next to the IsAudit flag; nothing here keeps the two in step.
     */
    public String getAuditStr() {
        return AuditStr;
    }

    public void setAuditStr(String auditStr) {
        AuditStr = auditStr;
    }
    }
}
