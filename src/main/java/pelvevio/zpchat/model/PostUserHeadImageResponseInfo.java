/*
 * Holds a reply with a success flag, an int ret, a Result string and a Content string, each read
 * and written by a plain accessor.
 */
package pelvevio.zpchat.model;

public class PostUserHeadImageResponseInfo {

    private boolean Success;
    private int ret;
    private String Result;
    /**
     * Content is a plain String here, unlike the object form in PostBaseData and the list form in
     * PostChatImageResponseInfo; it is null until set.
     */
    private String Content;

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

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
