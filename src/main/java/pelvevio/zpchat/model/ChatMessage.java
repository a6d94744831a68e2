/*
 * Holds one chat message as a data object extending BaseModel: type, text content, key and
 * fingerprint, text timestamps, an emUrl with its isEm flag, two numeric ids and two send-status
 * flags. Accessors read and assign fields directly with no checks or derived values.
 */
package pelvevio.zpchat.model;

import pelvevio.zpchat.base.BaseModel;

public class ChatMessage extends BaseModel {

    private int id;
    private int msgtype;
    private String content;
    private String key;
    private String fingerprint;
    /**
     * A Boolean wrapper, so it can hold null as a third state; unboxing a null result of getIsme
     * into a boolean throws NullPointerException.
     */
    private Boolean isme;
    private String lastMsgTime;
    private String sendtime;
    private String emUrl;
    private boolean isEm;
    /**
     * Kept separately from id, and nothing keeps the two in step.
     */
    private int msgID;
    /**
     * The two send flags are independent, so both can be true at once unless callers clear one
     * when setting the other.
     */
    private boolean isSending;
    private boolean isSendFailed;

    public int getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public String getEmUrl() {
        return emUrl;
    }

    public void setEmUrl(String emUrl) {
        this.emUrl = emUrl;
    }

    public boolean isEm() {
        return isEm;
    }

    /**
     * Named setIsEm while the getter is isEm, so tools matching accessors by JavaBean rules may
     * not pair them as one property.
     */
    public void setIsEm(boolean isEm) {
        this.isEm = isEm;
    }

    public int getMsgID() {
        return msgID;
    }

    public void setMsgID(int msgID) {
        this.msgID = msgID;
    }

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public Boolean getIsme() {
        return isme;
    }

    public void setIsme(Boolean isme) {
        this.isme = isme;
    }

    public String getLastMsgTime() {
        return lastMsgTime;
    }

    public void setLastMsgTime(String lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public boolean isSending() {
        return isSending;
    }

    public void setSending(boolean sending) {
        isSending = sending;
    }

    public boolean isSendFailed() {
        return isSendFailed;
    }

    public void setSendFailed(boolean sendFailed) {
        isSendFailed = sendFailed;
    }
}
