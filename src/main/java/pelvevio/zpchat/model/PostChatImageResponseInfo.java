/*
 * Holds a reply with a success flag, an int ret, a Result string and a list of ContentBean items.
 * Each item carries an MD5 string, a file path and an upState flag, all behind plain accessors.
 */
package pelvevio.zpchat.model;

import java.util.List;

public class PostChatImageResponseInfo {

    private boolean Success;
    private int ret;
    private String Result;
    /**
     * Null until set. getContent returns the stored list itself, so changes made through it alter
     * this object.
     */
    private List<ContentBean> Content;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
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

    public void setResult(String result) {
        Result = result;
    }

    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> content) {
        Content = content;
    }

    /**
     * Nothing links MD5 to filePath here: the hash is stored as given, not computed from the file.
     */
    public static class ContentBean {

        private String MD5;
        private String filePath;
        /**
         * Defaults to false, so an item whose upState was never set cannot be told apart from one
         * set to false.
         */
        private boolean upState;

        public String getMD5() {
            return MD5;
        }

        public void setMD5(String MD5) {
            this.MD5 = MD5;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public boolean isUpState() {
            return upState;
        }

        public void setUpState(boolean upState) {
            this.upState = upState;
        }
    }
}
