/*
 * Holds three strings, a title, a receive address and a receive time, stored and returned as given
 * and null until set; the time stays unparsed text.
 */
package pelvevio.zpchat.model.mine;

public class ExchangeSuccessData {

    private String Title;
    private String ReceiveAddress;
    private String ReceiveTime;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getReceiveAddress() {
        return ReceiveAddress;
    }

    public void setReceiveAddress(String ReceiveAddress) {
        this.ReceiveAddress = ReceiveAddress;
    }

    public String getReceiveTime() {
        return ReceiveTime;
    }

    public void setReceiveTime(String ReceiveTime) {
        this.ReceiveTime = ReceiveTime;
    }
}
