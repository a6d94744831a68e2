package pelvevio.zpchat.model;

import java.util.List;

/**
 * GetOffLineAutoReplyList answer (not wrapped in Response): the keyword auto-replies and the two
 * master switches, with the total in "page".
 */
public class AutoReplyListData {

    private boolean Success;
    private String Result;
    private ContentBean Content;
    private PageBean page;

    public boolean isSuccess() {
        return Success;
    }

    public String getResult() {
        return Result;
    }

    public ContentBean getContent() {
        return Content;
    }

    public PageBean getPage() {
        return page;
    }

    /**
     * The switches and one page of keyword replies.
     */
    public static class ContentBean {
        private boolean isenable;//关键词回复总开关
        private boolean sys_isenable;//通用回复开关
        private List<ListBean> list;

        public boolean isIsenable() {
            return isenable;
        }

        public boolean isSys_isenable() {
            return sys_isenable;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One keyword reply.
         */
        public static class ListBean {
            private int id;
            private String keyword;//关键词，逗号分隔
            private String content;//回复内容
            private boolean isdefault;//是否默认回复
            private boolean isenable;//是否启用

            public int getId() {
                return id;
            }

            public String getKeyword() {
                return keyword;
            }

            public String getContent() {
                return content;
            }

            public boolean isIsdefault() {
                return isdefault;
            }

            public boolean isIsenable() {
                return isenable;
            }
        }
    }

    /**
     * Paging info; total is the number of keyword replies on all pages.
     */
    public static class PageBean {
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
