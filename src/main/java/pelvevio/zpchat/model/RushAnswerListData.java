package pelvevio.zpchat.model;

import java.util.List;

/**
 * GetRushAnswerList answer (not wrapped in Response): customer questions an agent can grab, with
 * the total in "page".
 */
public class RushAnswerListData {

    private boolean Success;
    private String Result;
    private List<ContentBean> Content;
    private PageBean page;

    public boolean isSuccess() {
        return Success;
    }

    public String getResult() {
        return Result;
    }

    public List<ContentBean> getContent() {
        return Content;
    }

    public PageBean getPage() {
        return page;
    }

    /**
     * One question waiting to be answered.
     */
    public static class ContentBean {
        /**
         * Sent back with rushAnswer; 0 means none.
         */
        private int msgid;
        private String sendtime;//咨询时间
        private String content;//消息内容
        private String housename;//咨询的楼盘
        private int msgtype;//消息类型，2 楼盘、5 户型、6 名片，其余为文本
        private UserinfoBean userinfo;//提问的客户

        public int getMsgid() {
            return msgid;
        }

        public String getSendtime() {
            return sendtime;
        }

        public String getContent() {
            return content;
        }

        public String getHousename() {
            return housename;
        }

        public int getMsgtype() {
            return msgtype;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        /**
         * The customer who asked; id is empty for a guest, who is then known by key.
         */
        public static class UserinfoBean {
            private String id;
            private String key;
            private String name;
            private String photo;
            private boolean isfriend;

            public String getId() {
                return id;
            }

            public String getKey() {
                return key;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }

            public boolean isIsfriend() {
                return isfriend;
            }
        }
    }

    /**
     * Paging info; total is the number of questions on all pages.
     */
    public static class PageBean {
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
