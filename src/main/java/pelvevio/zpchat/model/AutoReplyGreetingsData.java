/*
 * Mutable data holder with plain getters and setters and no validation. It holds a success flag,
 * an int ret and a Result string, and links to a nested ContentBean that has a text and an enable
 * flag.
 */
package pelvevio.zpchat.model;

public class AutoReplyGreetingsData {

    private boolean Success;
    private int ret;
    private String Result;
    private ContentBean Content;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean Content) {
        this.Content = Content;
    }

    /**
     * Reached only through getContent. It has no link back to its parent, and it stays null until
     * setContent is called.
     */
    public static class ContentBean {

        private String content;
        private boolean isenable;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * The getter name is "is" put before the field name isenable.
         */
        public boolean isIsenable() {
            return isenable;
        }

        public void setIsenable(boolean isenable) {
            this.isenable = isenable;
        }
    }
}
