/*
 * Holds a list of integral change records with a count: totalCount is stored as given, and
 * dataList holds DataListBean entries, each with an id, a mobile string, an integral amount, a
 * state code, the adding user, a reason, two time strings and a url. Setters store and getters
 * return values without checks or copies.
 */
package pelvevio.zpchat.model.mine;

import java.util.List;

public class IntegralRecordData {

    /**
     * Set independently of dataList, so nothing here keeps it equal to dataList.size().
     */
    private int totalCount;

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
         * Lowercase id sits beside capitalised fields; the accessors are getId and setId either
         * way.
         */
        private int id;
        private String Mobile;
        /**
         * A plain int with no sign check; this class does not decide whether a gain or a deduction
         * is shown by the sign or by State.
         */
        private int Integral;
        private int State;
        private String AddUser;
        private String Reason;
        /**
         * ChangeTime and AddTime are separate unparsed strings; nothing here orders or compares
         * them.
         */
        private String ChangeTime;
        private String AddTime;
        private String Url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public int getIntegral() {
            return Integral;
        }

        public void setIntegral(int Integral) {
            this.Integral = Integral;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getAddUser() {
            return AddUser;
        }

        public void setAddUser(String AddUser) {
            this.AddUser = AddUser;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public String getChangeTime() {
            return ChangeTime;
        }

        public void setChangeTime(String ChangeTime) {
            this.ChangeTime = ChangeTime;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }
}
