/*
 * Holds one page of the current user's questions. It has the same shape as HlwListData: totals, a
 * list of rows, and one nested answer per row. The difference is that questionerPhoto and
 * Q_classID are Strings here rather than Object. Each setter stores its value as given, and nested
 * objects are shared rather than copied.
 */
package pelvevio.zpchat.model.hlw;

import java.util.List;

/**我的问题列表
 *
 */
public class MyQuestionListData {

    /**
     * totalCount : 13
     * totalPage : 2
     */
    private int totalCount;
    /**
     * Stored as given (sample: 13 total, 2 pages), so modelList holds only one page of them.
     */
    private int totalPage;
    /**
     * Null until set.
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

    /**
     * One question asked by the user, with at most one attached answer.
     */
    public static class ModelListBean {
        /**
         * QuestionID : 12195
         * answerNumber : 1
         * WebsiteID : 1
         * Q_title : 11111111111111111111111111111111111111111111111111111
         * tabMsg : 标签14
         * Q_hit : 2
         * status : 1
         * questionerPhoto : null
         * Q_classID : null
         * answerstatus : 0
         */

        private int QuestionID;
        /**
         * A single answer that may be null; it does not reflect answerNumber.
         */
        private AnswerBean answer;
        /**
         * Stored count that this class does not check against answer.
         */
        private int answerNumber;
        private int WebsiteID;
        private String Q_title;
        private String tabMsg;
        private int Q_hit;
        private int status;
        private String Create_date;
        private String questionerName;
        /**
         * A String here, while the matching field in HlwListData is an Object; the sample value is
         * null.
         */
        private String questionerPhoto;
        /**
         * Also a String here but an Object in HlwListData; it may be null.
         */
        private String Q_classID;
        /**
         * The question's status code, separate from the answer's Answerstatus.
         */
        private int answerstatus;

        public int getQuestionID() {
            return QuestionID;
        }

        public void setQuestionID(int QuestionID) {
            this.QuestionID = QuestionID;
        }

        public AnswerBean getAnswer() {
            return answer;
        }

        public void setAnswer(AnswerBean answer) {
            this.answer = answer;
        }

        public int getAnswerNumber() {
            return answerNumber;
        }

        public void setAnswerNumber(int answerNumber) {
            this.answerNumber = answerNumber;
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

        public int getQ_hit() {
            return Q_hit;
        }

        public void setQ_hit(int Q_hit) {
            this.Q_hit = Q_hit;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreate_date() {
            return Create_date;
        }

        public void setCreate_date(String Create_date) {
            this.Create_date = Create_date;
        }

        public String getQuestionerName() {
            return questionerName;
        }

        public void setQuestionerName(String questionerName) {
            this.questionerName = questionerName;
        }

        /**
         * Returns null when no photo was supplied, as in the sample.
         */
        public String getQuestionerPhoto() {
            return questionerPhoto;
        }

        public void setQuestionerPhoto(String questionerPhoto) {
            this.questionerPhoto = questionerPhoto;
        }

        /**
         * Null in the sample; callers must handle that before use.
         */
        public String getQ_classID() {
            return Q_classID;
        }

        public void setQ_classID(String Q_classID) {
            this.Q_classID = Q_classID;
        }

        public int getAnswerstatus() {
            return answerstatus;
        }

        public void setAnswerstatus(int answerstatus) {
            this.answerstatus = answerstatus;
        }

        public int getWebsiteID() {
            return WebsiteID;
        }

        public void setWebsiteID(int WebsiteID) {
            this.WebsiteID = WebsiteID;
        }

        /**
         * A separate copy of the answer shape also used in HlwListData and HlwDetailData; keep the
         * copies in step when changing fields.
         */
        public static class AnswerBean {
            /**
             * QuestionID : 12195
             * AnswerID : 2878
             * A_content : 答案1
             * A_type : 1
             * Supportnum : 0
             * UserID : 0
             * Answerstatus : 0
             * opposnum : 0
             * status : 1
             */

            private int QuestionID;
            /**
             * Differs from QuestionID above it (2878 for the answer versus 12195 for the question
             * in the sample).
             */
            private int AnswerID;
            private String A_content;
            /**
             * A_type, Answerstatus and status are uninterpreted int codes.
             */
            private int A_type;
            private int Supportnum;
            private int UserID;
            /**
             * Not in the sample; this date, photo and netName may each be null.
             */
            private String Create_date;
            private int Answerstatus;
            private String photo;
            private String netName;
            /**
             * Counts opposing votes separately from Supportnum; no total is computed.
             */
            private int opposnum;
            private int status;

            public int getQuestionID() {
                return QuestionID;
            }

            public void setQuestionID(int QuestionID) {
                this.QuestionID = QuestionID;
            }

            public int getAnswerID() {
                return AnswerID;
            }

            public void setAnswerID(int AnswerID) {
                this.AnswerID = AnswerID;
            }

            public String getA_content() {
                return A_content;
            }

            public void setA_content(String A_content) {
                this.A_content = A_content;
            }

            public int getA_type() {
                return A_type;
            }

            public void setA_type(int A_type) {
                this.A_type = A_type;
            }

            public int getSupportnum() {
                return Supportnum;
            }

            public void setSupportnum(int Supportnum) {
                this.Supportnum = Supportnum;
            }

            public int getUserID() {
                return UserID;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
            }

            public String getCreate_date() {
                return Create_date;
            }

            public void setCreate_date(String Create_date) {
                this.Create_date = Create_date;
            }

            public int getAnswerstatus() {
                return Answerstatus;
            }

            public void setAnswerstatus(int Answerstatus) {
                this.Answerstatus = Answerstatus;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getNetName() {
                return netName;
            }

            public void setNetName(String netName) {
                this.netName = netName;
            }

            public int getOpposnum() {
                return opposnum;
            }

            public void setOpposnum(int opposnum) {
                this.opposnum = opposnum;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
