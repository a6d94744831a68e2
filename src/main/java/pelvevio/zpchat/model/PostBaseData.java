/*
 * Holds a reply with a success flag, an int ret, a Result string and a Content object; the
 * accessors only copy fields in and out.
 */
package pelvevio.zpchat.model;

public class PostBaseData {

    /**
     * Success and ret are separate fields, and nothing here derives one from the other.
     */
    private boolean Success;
    private int ret;
    private String Result;
    private ContentBean Content;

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

    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean content) {
        Content = content;
    }

    /**
     * Declares no fields, so an instance carries no data; Content stays null until set.
     */
    public static class ContentBean {
    }
}
