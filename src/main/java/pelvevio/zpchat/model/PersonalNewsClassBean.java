/*
 * Holds one push message category. Each category has an id, name, sort key, show and deleted
 * flags, depth, parent id and parent id list, timestamps, a description and a site id. Fields are
 * set and read through plain accessors with no checks, so int fields default to 0, booleans to
 * false and strings to null. Times stay as unparsed strings.
 */
package pelvevio.zpchat.model;

/**
 * 系统推送类型
 */
public class PersonalNewsClassBean {
    private int ClassId;
    private String ClassName;
    /**
     * An int with no range check. Ordering by it is left to whoever reads the list.
     */
    private int Sort;
    /**
     * The getter is named isIsShow, so a name-based mapper derives the property as "isShow". It
     * matches the setter setIsShow.
     */
    private boolean IsShow;
    private int Depth;
    private int ParentId;
    /**
     * Kept as one string and never split or compared with ParentId here. Depth, ParentId and this
     * list can disagree without any error.
     */
    private String ParentIdList;
    /**
     * Its getter is isIsDeleted, mirroring the show flag. An unset value reads as false.
     */
    private boolean IsDeleted;
    private String AddTime;
    private String UpdateTime;
    private String Describe;
    private int WebSiteId;

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public boolean isIsShow() {
        return IsShow;
    }

    public void setIsShow(boolean isShow) {
        IsShow = isShow;
    }

    public int getDepth() {
        return Depth;
    }

    public void setDepth(int depth) {
        Depth = depth;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public String getParentIdList() {
        return ParentIdList;
    }

    public void setParentIdList(String parentIdList) {
        ParentIdList = parentIdList;
    }

    public boolean isIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        IsDeleted = isDeleted;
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

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public int getWebSiteId() {
        return WebSiteId;
    }

    public void setWebSiteId(int webSiteId) {
        WebSiteId = webSiteId;
    }
}
