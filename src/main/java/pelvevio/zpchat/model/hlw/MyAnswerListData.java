/*
 * Holds one page of the current user's answers, with totals and a list of rows. Each row mixes
 * answer fields, mostly prefixed a_, with fields about the question they answer. Setters store
 * their values as given, and nothing is computed or checked. Unlike the other question classes,
 * QuestionID is a String here.
 */
package pelvevio.zpchat.model.hlw;

import java.util.List;

/**我的回答列表
 *
 */
public class MyAnswerListData {

    /**
     * totalCount : 11
     * totalPage : 1
     */

    private int totalCount;
    /**
     * Stored as given (sample: 11 total, 1 page); nothing is derived from modelList.
     */
    private int totalPage;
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

    /**
     * One answer row, together with the question it belongs to.
     */
    public static class ModelListBean {
        /**
         * AnswerID : 2878
         * QuestionID : 12195
         * Q_title : 11111111111111111111111111111111111111111111111111111
         * tabMsg : 标签14
         * a_Answerstatus : 0
         * a_status : 1
         * QuestionIsDeleted : false
         * QuestionWebsiteID : 1
         * a_Supportnum : 0
         * A_content : 答案1
         */

        private int AnswerID;
        /**
         * A String here but an int in the other question classes. Comparing "12195" with 12195
         * needs parsing, and the parse fails on null or non-numeric text.
         */
        private String QuestionID;
        private String Q_title;
        private String tabMsg;
        /**
         * a_Answerstatus, a_status and a_Supportnum describe the answer itself, while
         * QuestionWebsiteID and QuestionIsDeleted describe the question.
         */
        private int a_Answerstatus;
        /**
         * The questioner's name and photo are not in the sample, so both may be null.
         */
        private String QuestionerName;
        private String QuestionerPhoto;
        private int a_status;
        /**
         * Lets a row stay listed after its question is gone; the getter is isQuestionIsDeleted,
         * following the boolean bean pattern.
         */
        private boolean QuestionIsDeleted;
        /**
         * Site id of the question (1 in the sample).
         */
        private int QuestionWebsiteID;
        /**
         * Both a_Create_date and a_Create_dateStr are stored strings; neither is formatted from
         * the other here, so either can be null on its own.
         */
        private String a_Create_date;
        private int a_Supportnum;
        /**
         * Not in the sample, so this may be null.
         */
        private String a_Create_dateStr;
        /**
         * The answer text (答案1 in the sample), distinct from Q_title, which holds the question.
         */
        private String A_content;

        public int getAnswerID() {
            return AnswerID;
        }

        public void setAnswerID(int AnswerID) {
            this.AnswerID = AnswerID;
        }

        /**
         * Returns the String form; see the field note on converting it to match int ids.
         */
        public String getQuestionID() {
            return QuestionID;
        }

        public void setQuestionID(String QuestionID) {
            this.QuestionID = QuestionID;
        }

        public String getQ_title() {
            return Q_title;
        }

        public void setQ_title(String Q_title) {
            this.Q_title = Q_title;
        }

        public String getTabMsg() {
            return tabMsg;
        }

        public void setTabMsg(String tabMsg) {
            this.tabMsg = tabMsg;
        }

        public int getA_Answerstatus() {
            return a_Answerstatus;
        }

        public void setA_Answerstatus(int a_Answerstatus) {
            this.a_Answerstatus = a_Answerstatus;
        }

        public String getQuestionerName() {
            return QuestionerName;
        }

        public void setQuestionerName(String QuestionerName) {
            this.QuestionerName = QuestionerName;
        }

        public String getQuestionerPhoto() {
            return QuestionerPhoto;
        }

        public void setQuestionerPhoto(String QuestionerPhoto) {
            this.QuestionerPhoto = QuestionerPhoto;
        }

        public int getA_status() {
            return a_status;
        }

        public void setA_status(int a_status) {
            this.a_status = a_status;
        }

        public boolean isQuestionIsDeleted() {
            return QuestionIsDeleted;
        }

        public void setQuestionIsDeleted(boolean QuestionIsDeleted) {
            this.QuestionIsDeleted = QuestionIsDeleted;
        }

        public int getQuestionWebsiteID() {
            return QuestionWebsiteID;
        }

        public void setQuestionWebsiteID(int QuestionWebsiteID) {
            this.QuestionWebsiteID = QuestionWebsiteID;
        }

        public String getA_Create_date() {
            return a_Create_date;
        }

        public void setA_Create_date(String a_Create_date) {
            this.a_Create_date = a_Create_date;
        }

        public int getA_Supportnum() {
            return a_Supportnum;
        }

        public void setA_Supportnum(int a_Supportnum) {
            this.a_Supportnum = a_Supportnum;
        }

        public String getA_Create_dateStr() {
            return a_Create_dateStr;
        }

        public void setA_Create_dateStr(String a_Create_dateStr) {
            this.a_Create_dateStr = a_Create_dateStr;
        }

        public String getA_content() {
            return A_content;
        }

        public void setA_content(String A_content) {
            this.A_content = A_content;
        }
    }
}
