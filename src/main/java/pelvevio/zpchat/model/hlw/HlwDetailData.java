/*
 * Holds the detail of one question: its title, content, asker, date, hit count and answer count.
 * Answers come in two forms: a typed, paged container, answerListDTO, and an untyped list,
 * answerList. A list of related questions rounds out the detail. Every nested object and list
 * starts null and is stored by reference through its setter. Dates stay as raw strings throughout,
 * with no parsing.
 */
package pelvevio.zpchat.model.hlw;

import java.util.List;

/**问大家--问题详情
 *
 */
public class HlwDetailData {

    /**
     * Q_content : 中航被绑定 联系不上 怎么处理
     * QuestionerName :
     * QuestionID : 12069
     * answerNumber : 1
     * Q_title : 中航被绑定 联系不上 怎么处理
     * tabMsg : null
     * Q_hit : 8
     * answerList : null
     */

    private String Create_date;
    /**
     * Content and title are separate strings; in the sample they carry the same text, but nothing
     * ties one to the other.
     */
    private String Q_content;
    private String QuestionerName;
    /**
     * Not present in the sample, so it is null unless the source supplies it; callers showing a
     * photo need a fallback.
     */
    private String QuestionerPhoto;
    private int QuestionID;
    /**
     * A stored count, not computed from any list. It can differ from answerListDTO.totalCount, as
     * the two samples (1 and 3) show.
     */
    private int answerNumber;
    private String Q_title;
    /**
     * Shown as null in the sample, so getTabMsg can return null.
     */
    private String tabMsg;
    /**
     * Plain int counter; this class never increments it.
     */
    private int Q_hit;
    /**
     * Typed, paged answers. It is null until set, so check it before reading modelList.
     */
    private AnswerListDTOBean answerListDTO;
    /**
     * Element type is unknown (List<?>), so elements can only be read as Object; the sample shows
     * null. The typed answers live in answerListDTO.
     */
    private List<?> answerList;
    /**
     * May be null or empty; each entry carries only summary fields, not content or answers.
     */
    private List<RelevantQuestionListBean> relevantQuestionList;

    public String getCreate_date() {
        return Create_date;
    }

    public void setCreate_date(String Create_date) {
        this.Create_date = Create_date;
    }

    public String getQ_content() {
        return Q_content;
    }

    public void setQ_content(String Q_content) {
        this.Q_content = Q_content;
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

    public int getQuestionID() {
        return QuestionID;
    }

    public void setQuestionID(int QuestionID) {
        this.QuestionID = QuestionID;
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

    public AnswerListDTOBean getAnswerListDTO() {
        return answerListDTO;
    }

    public void setAnswerListDTO(AnswerListDTOBean answerListDTO) {
        this.answerListDTO = answerListDTO;
    }

    public List<?> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<?> answerList) {
        this.answerList = answerList;
    }

    public List<RelevantQuestionListBean> getRelevantQuestionList() {
        return relevantQuestionList;
    }

    public void setRelevantQuestionList(List<RelevantQuestionListBean> relevantQuestionList) {
        this.relevantQuestionList = relevantQuestionList;
    }

    /**
     * One page of answers plus the totals reported with it.
     */
    public static class AnswerListDTOBean {
        /**
         * totalCount : 3
         * totalPage : 1
         */

        private int totalCount;
        /**
         * totalCount and totalPage are stored as given and never computed from modelList here. The
         * sample (3 answers, 1 page) shows the pairing, but no rule enforces it.
         */
        private int totalPage;
        /**
         * Holds only the current page, so its size can be below totalCount when totalPage is above
         * 1.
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
         * One answer. Its QuestionID points back to the question, and the samples show 12069 on
         * both sides. Fields absent from the sample (Create_date, photo, netName) stay null unless
         * supplied.
         */
        public static class ModelListBean {
            /**
             * QuestionID : 12069
             * AnswerID : 2740
             * A_content : 您的航旅账号，可能已被其他账号绑定。系统限制1个手机号绑定1个航旅账号，1个航旅账号只可以绑定1个手机号
             * A_type : 1
             * Supportnum : 2
             * UserID : 0
             * Answerstatus : 0
             * opposnum : 0
             * status : 1
             */

            private int QuestionID;
            /**
             * Identifies this answer, as opposed to QuestionID, which identifies its question.
             */
            private int AnswerID;
            private String A_content;
            /**
             * A_type, Answerstatus and status are int codes whose meanings are not defined
             * anywhere in this class.
             */
            private int A_type;
            /**
             * Supportnum and opposnum are separate counters; no net score is derived from them
             * here.
             */
            private int Supportnum;
            private int UserID;
            /**
             * Raw date text, with no format check.
             */
            private String Create_date;
            private int Answerstatus;
            /**
             * photo and netName are not in the sample and may be null.
             */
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

    /**
     * Summary of another question: id, title, answer count and date, with no content.
     */
    public static class RelevantQuestionListBean {
        /**
         * QuestionID : 12007
         * Q_title : 中航被绑定 联系不上 怎么处理
         * answerNumber : 1
         * v : 0
         */

        private int QuestionID;
        private String Q_title;
        private int answerNumber;
        /**
         * Not in the sample, so this may be null.
         */
        private String Create_date;
        private int v;

        public int getQuestionID() {
            return QuestionID;
        }

        public void setQuestionID(int QuestionID) {
            this.QuestionID = QuestionID;
        }

        public String getQ_title() {
            return Q_title;
        }

        public void setQ_title(String Q_title) {
            this.Q_title = Q_title;
        }

        public int getAnswerNumber() {
            return answerNumber;
        }

        public void setAnswerNumber(int answerNumber) {
            this.answerNumber = answerNumber;
        }

        public String getCreate_date() {
            return Create_date;
        }

        public void setCreate_date(String Create_date) {
            this.Create_date = Create_date;
        }

        public int getV() {
            return v;
        }

        public void setV(int v) {
            this.v = v;
        }
    }
}
