/*
 * Holds the result of a gifts listing: one total count plus a list of per-order gift records, each
 * a plain mutable bean. Values go in only through setters and come out through getters. No
 * validation, conversion or copying happens, so readers see exactly what a caller stored. The
 * nested record holds no reference back to its container, so it can be built and filled on its own
 * before being placed in the list.
 */
package pelvevio.zpchat.model.mine;

import java.util.List;

public class MyGiftsData {
    /**
     * Stored separately from dataList and nothing here keeps the two in step, so the list may hold
     * fewer or more entries than this count; reads 0 until set.
     */
    private int totalCount;
    /**
     * Null until setDataList is called, so a reader must check it before iterating.
     */
    private List<DataListBean> dataList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are seen by this object
     * and by every other holder of that list.
     */
    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One gift order record. Every int field reads 0 and every String field reads null until set,
     * so a 0 cannot be told apart from a value that was never supplied.
     */
    public static class DataListBean {
        private int GiftNum;
        private int SumIntergte;
        private String GiftName;
        private String PicUrl;
        private int OrderID;
        private String OrderNumber;
        private int Uid;
        /**
         * CreateTime, UpdateTime and EndTime are kept as raw strings; nothing here parses them or
         * checks their format or order.
         */
        private String CreateTime;
        private String AddPeople;
        private String UpdateTime;
        private String UpdatePeople;
        private int IsChange;
        private int IsDelivery;
        /**
         * Phone, ConsigneeName and ConsigneeAddress are set independently, so any one may be null
         * while the others hold values.
         */
        private String Phone;
        private String ConsigneeName;
        private String ConsigneeAddress;
        private String usertype;
        private String EndTime;

        /**
         * timestate and stateStr are set separately from each other and from every other field; no
         * method here derives one from another or from EndTime.
         */
        public int getTimestate() {
            return timestate;
        }

        public void setTimestate(int timestate) {
            this.timestate = timestate;
        }

        private int timestate;

        public String getStateStr() {
            return stateStr;
        }

        public void setStateStr(String stateStr) {
            this.stateStr = stateStr;
        }

        private String stateStr;

        public int getGiftNum() {
            return GiftNum;
        }

        public void setGiftNum(int GiftNum) {
            this.GiftNum = GiftNum;
        }

        public int getSumIntergte() {
            return SumIntergte;
        }

        public void setSumIntergte(int SumIntergte) {
            this.SumIntergte = SumIntergte;
        }

        public String getGiftName() {
            return GiftName;
        }

        public void setGiftName(String GiftName) {
            this.GiftName = GiftName;
        }

        public String getPicUrl() {
            return PicUrl;
        }

        public void setPicUrl(String PicUrl) {
            this.PicUrl = PicUrl;
        }

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public int getUid() {
            return Uid;
        }

        public void setUid(int Uid) {
            this.Uid = Uid;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getAddPeople() {
            return AddPeople;
        }

        public void setAddPeople(String AddPeople) {
            this.AddPeople = AddPeople;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getUpdatePeople() {
            return UpdatePeople;
        }

        public void setUpdatePeople(String UpdatePeople) {
            this.UpdatePeople = UpdatePeople;
        }

        public int getIsChange() {
            return IsChange;
        }

        public void setIsChange(int IsChange) {
            this.IsChange = IsChange;
        }

        public int getIsDelivery() {
            return IsDelivery;
        }

        public void setIsDelivery(int IsDelivery) {
            this.IsDelivery = IsDelivery;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getConsigneeName() {
            return ConsigneeName;
        }

        public void setConsigneeName(String ConsigneeName) {
            this.ConsigneeName = ConsigneeName;
        }

        public String getConsigneeAddress() {
            return ConsigneeAddress;
        }

        public void setConsigneeAddress(String ConsigneeAddress) {
            this.ConsigneeAddress = ConsigneeAddress;
        }

        public String getUsertype() {
            return usertype;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }

        public String getEndTime() {
            return EndTime;
        }

        /**
         * The parameter differs from the field only in case, so the unqualified assignment reaches
         * the field without needing this.
         */
        public void setEndTime(String endTime) {
            EndTime = endTime;
        }


    }
}
