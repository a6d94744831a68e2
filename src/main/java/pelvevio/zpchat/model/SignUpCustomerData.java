/*
 * Holds a page of sign-up records as a total count and a list of DataListBean rows. Each row has
 * read and deleted flags, several text fields and ids, a user name, a phone, prices and dates kept
 * as Strings, and an int Sex. The count is stored apart from the list, and nothing here filters,
 * sorts or validates rows.
 */
package pelvevio.zpchat.model;

import java.util.List;

public class SignUpCustomerData {

    /**
     * Independent of the size of dataList; it reads 0 until set.
     */
    private int totalCount;
    /**
     * Null until setDataList is called, and the getter hands back this same list rather than a
     * copy.
     */
    private List<DataListBean> dataList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }


    public static class DataListBean {

        /**
         * IsRead and IsDeleted start false and have only the isIs/setIs accessor pair, unlike
         * PersonalNewsData, where a second pair also exists.
         */
        private boolean IsRead;
        private String Remark;
        private boolean IsDeleted;
        private String Title;
        /**
         * Begins lower-case, unlike its neighbours; its accessors are getContent and setContent.
         */
        private String content;
        private int Type_ID;
        private String CreationDate;
        private int SID;

        private int PersonalID;
        private int NewHouse01;
        private String UserName;
        private String CellPhone;
        /**
         * A single String, so any numeric use needs parsing outside this class.
         */
        private String Prices;
        /**
         * An int whose values are not defined here; 0 is also what a row reports when Sex was
         * never set.
         */
        private int Sex;
        /**
         * GroupBuyDate and CreationDate are Strings with no parsing, so comparing them as dates is
         * left to the caller.
         */
        private String GroupBuyDate;
        private int GroupID;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public int getSID() {
            return SID;
        }

        public void setSID(int SID) {
            this.SID = SID;
        }

        public int getPersonalID() {
            return PersonalID;
        }

        public void setPersonalID(int personalID) {
            PersonalID = personalID;
        }

        public int getNewHouse01() {
            return NewHouse01;
        }

        public void setNewHouse01(int newHouse01) {
            NewHouse01 = newHouse01;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getCellPhone() {
            return CellPhone;
        }

        public void setCellPhone(String cellPhone) {
            CellPhone = cellPhone;
        }

        public String getPrices() {
            return Prices;
        }

        public void setPrices(String prices) {
            Prices = prices;
        }

        public boolean isIsRead() {
            return IsRead;
        }

        public void setIsRead(boolean IsRead) {
            this.IsRead = IsRead;
        }

        public String getCreationDate() {
            return CreationDate;
        }

        public void setCreationDate(String creationDate) {
            this.CreationDate = creationDate;
        }

        public int getType_ID() {
            return Type_ID;
        }

        public void setType_ID(int Type_ID) {
            this.Type_ID = Type_ID;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int sex) {
            Sex = sex;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public String getGroupBuyDate() {
            return GroupBuyDate;
        }

        public void setGroupBuyDate(String groupBuyDate) {
            GroupBuyDate = groupBuyDate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getGroupID() {
            return GroupID;
        }

        public void setGroupID(int groupID) {
            GroupID = groupID;
        }
    }
}
