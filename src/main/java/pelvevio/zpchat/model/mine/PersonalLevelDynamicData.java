/*
 * Holds one page of level dynamic entries together with its paging numbers: page index, total
 * count and total page count. The counts are stored as given and never derived from one another or
 * from modelList. A reader therefore cannot rely on modelList.size() matching any of them. Each
 * entry is a static nested bean with the same eight fields as the log entries in MyLevelPageData,
 * but it is a distinct type.
 */
package pelvevio.zpchat.model.mine;

import java.util.List;

public class PersonalLevelDynamicData {
    private int PageIndex;
    private int totalCount;
    /**
     * Not computed from totalCount; whatever value is set is returned unchanged.
     */
    private int totalPage;
    /**
     * Null until set; getModelList returns this same list reference rather than a copy.
     */
    private List<LevelDynamic> modelList;

    public int getPageIndex() {
        return PageIndex;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment reaches the
     * field; the nested class's setters rely on the same pattern.
     */
    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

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

    public List<LevelDynamic> getModelList() {
        return modelList;
    }

    public void setModelList(List<LevelDynamic> modelList) {
        this.modelList = modelList;
    }


    public static class LevelDynamic {
       private int Id;
       private String DynamicType;
       private int PersonalID;
       private int PassId;
       private String DynamicContent;
       private boolean IsDeleted;
       /**
        * AddTime is an unparsed string, and no accessor here orders or compares entries by it.
        */
       private String AddTime;

        public String getDynamicTag() {
            return DynamicTag;
        }

        public void setDynamicTag(String dynamicTag) {
            DynamicTag = dynamicTag;
        }

        private  String DynamicTag;

        /**
         * isDeleted and setDeleted map to IsDeleted, which reads false when never set.
         */
        public boolean isDeleted() {
            return IsDeleted;
        }

        public void setDeleted(boolean deleted) {
            IsDeleted = deleted;
        }

        public int getPassId() {
            return PassId;
        }

        public void setPassId(int passId) {
            PassId = passId;
        }

        public int getPersonalID() {
            return PersonalID;
        }

        public void setPersonalID(int personalID) {
            PersonalID = personalID;
        }

        public String getDynamicType() {
            return DynamicType;
        }

        public void setDynamicType(String dynamicType) {
            DynamicType = dynamicType;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String addTime) {
            AddTime = addTime;
        }

        public String getDynamicContent() {
            return DynamicContent;
        }

        public void setDynamicContent(String dynamicContent) {
            DynamicContent = dynamicContent;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }
    }
}
