/*
 * Holds one page of the question list. It keeps the totals as given plus a list of entries, and
 * each entry pairs question fields with a single nested answer. Every setter stores its argument
 * as is and every getter returns it, so the nested objects and lists are shared rather than
 * copied. Two entry fields are typed Object because their samples were null, so reading them needs
 * a null check and a cast.
 */
package pelvevio.zpchat.model.hlw;

import java.util.List;

/**问大家列表
 *
 */
public class HlwListData {

    /**
     * totalCount : 10891
     * totalPage : 3630
     */

    private int totalCount;
    /**
     * Stored as given (sample: 10891 total, 3630 pages); no page math happens in this class.
     */
    private int totalPage;
    /**
     * Null until set; holds only the entries of this page.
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
     * One question row, with an optional single answer attached.
     */
    public static class ModelListBean {
        /**
         * QuestionID : 12195
         * Q_classID : null
         * answerNumber : 1
         * WebsiteID : 1
         * tabMsg : null
         * Q_hit : 41
         * status : 1
         * questionerPhoto : null
         * answerstatus : 0
         */

        private int QuestionID;
        /**
         * Typed Object because the sample is null. Whatever value arrives comes back as Object, so
         * callers must null-check and cast. MyQuestionListData declares the same field as a
         * String.
         */
        private Object Q_classID;
        /**
         * Holds a single answer even when answerNumber is above 1; nothing links the two, and
         * answer can be null when answerNumber is 0.
         */
        private AnswerBean answer;
        /**
         * Stored count, independent of whether answer is set.
         */
        private int answerNumber;
        private int WebsiteID;
        /**
         * Not in the sample, so this may be null.
         */
        private String Q_title;
        private String tabMsg;
        private int Q_hit;
        private int status;
        /**
         * Raw date text; questionerName, declared below it, is also absent from the sample and may
         * be null.
         */
        private String Create_date;
        private String questionerName;
        /**
         * Object for the same reason as Q_classID; MyQuestionListData types it as a String.
         */
        private Object questionerPhoto;
        /**
         * The question's own status code, distinct from the AnswerBean field Answerstatus, whose
         * name differs only in case.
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
         * Callers receive an Object and must check its type before treating it as text.
         */
        public Object getQuestionerPhoto() {
            return questionerPhoto;
        }

        public void setQuestionerPhoto(Object questionerPhoto) {
            this.questionerPhoto = questionerPhoto;
        }

        public Object getQ_classID() {
            return Q_classID;
        }

        public void setQ_classID(Object Q_classID) {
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
         * Same fields as HlwDetailData.AnswerListDTOBean.ModelListBean and
         * MyQuestionListData.ModelListBean.AnswerBean, but a separate type. A value of one cannot
         * be assigned to the others, and a field added to one has to be added to each.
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
             * Differs from QuestionID above it; the sample shows 2878 for the answer and 12195 for
             * its question.
             */
            private int AnswerID;
            private String A_content;
            /**
             * A_type, Answerstatus and status are int codes that this class does not interpret.
             */
            private int A_type;
            private int Supportnum;
            private int UserID;
            /**
             * Create_date, photo and netName are not in the sample and may be null.
             */
            private String Create_date;
            private int Answerstatus;
            private String photo;
            private String netName;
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
