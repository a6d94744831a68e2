/*
 * Generic envelope for server replies: Content carries the typed payload, while Success, Result
 * and ret carry status. The capitalized field names match the JSON keys, because Gson maps fields
 * by name.
 */
package pelvevio.zpchat.network;

public class Response<T> {

    private T Content;
    private String Result;
    private boolean Success;
    private int ret;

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

    public T getContent() {
        return Content;
    }

    public void setContent(T content) {
        Content = content;
    }

}
