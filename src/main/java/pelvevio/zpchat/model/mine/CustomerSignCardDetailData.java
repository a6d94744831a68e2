/*
 * Carries one page of sign-up records plus paging totals: totalCount and totalPage are stored
 * ints, and modelList holds ModelListBean entries. Each entry keeps int ids, contact text, up to
 * three visit image strings, a state code with its note and time, and a deleted flag. All members
 * are plain accessors that store and return values without checks or copying.
 */
package pelvevio.zpchat.model.mine;

import java.util.List;

public class CustomerSignCardDetailData {

    private int totalCount;
    private int totalPage;
    /**
     * Null until set; getModelList returns this reference itself, so edits to the returned list
     * show up here.
     */
    private List<ModelListBean> modelList;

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

    public List<ModelListBean> getModelList() {
        return modelList;
    }

    public void setModelList(List<ModelListBean> modelList) {
        this.modelList = modelList;
    }

    public static class ModelListBean {

        /**
         * Id, PassId and FromPassId are ints that read 0 when unset, so an unset id and an id of 0
         * look the same.
         */
        private int Id;
        private int PassId;
        private String Name;
        private String Phone;
        private String AliPayNo;
        private String SignUpType;
        private String SignUpTitle;
        private int FromPassId;
        private String AddTime;
        /**
         * Three separate fields rather than a list, so an entry holds at most three visit images,
         * and each slot may be null on its own.
         */
        private String VisitImg1;
        private String VisitImg2;
        private String VisitImg3;
        private String VisitTime;
        /**
         * A raw int code with no meaning fixed in this class; StateNote and StateTime are set
         * independently of it, so nothing keeps the three in step.
         */
        private int State;
        private String StateNote;
        private String StateTime;
        /**
         * Its accessors are named isDeleted and setDeleted, without the doubled prefix used by
         * isIsOverflow elsewhere in this package.
         */
        private boolean IsDeleted;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getPassId() {
            return PassId;
        }

        public void setPassId(int PassId) {
            this.PassId = PassId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getAliPayNo() {
            return AliPayNo;
        }

        public void setAliPayNo(String AliPayNo) {
            this.AliPayNo = AliPayNo;
        }

        public String getSignUpType() {
            return SignUpType;
        }

        public void setSignUpType(String SignUpType) {
            this.SignUpType = SignUpType;
        }

        public String getSignUpTitle() {
            return SignUpTitle;
        }

        public void setSignUpTitle(String SignUpTitle) {
            this.SignUpTitle = SignUpTitle;
        }

        public int getFromPassId() {
            return FromPassId;
        }

        public void setFromPassId(int FromPassId) {
            this.FromPassId = FromPassId;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getVisitImg1() {
            return VisitImg1;
        }

        public void setVisitImg1(String VisitImg1) {
            this.VisitImg1 = VisitImg1;
        }

        public String getVisitImg2() {
            return VisitImg2;
        }

        public void setVisitImg2(String VisitImg2) {
            this.VisitImg2 = VisitImg2;
        }

        public String getVisitImg3() {
            return VisitImg3;
        }

        public void setVisitImg3(String VisitImg3) {
            this.VisitImg3 = VisitImg3;
        }

        public String getVisitTime() {
            return VisitTime;
        }

        public void setVisitTime(String VisitTime) {
            this.VisitTime = VisitTime;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getStateNote() {
            return StateNote;
        }

        public void setStateNote(String StateNote) {
            this.StateNote = StateNote;
        }

        public String getStateTime() {
            return StateTime;
        }

        public void setStateTime(String StateTime) {
            this.StateTime = StateTime;
        }

        public boolean isDeleted() {
            return IsDeleted;
        }

        /**
         * Assigns without this. because the parameter is named Deleted, so it does not shadow the
         * field IsDeleted.
         */
        public void setDeleted(boolean Deleted) {
            IsDeleted = Deleted;
        }
    }
}
