package pelvevio.zpchat.model;

/**
 * What a screen asks ChatService to send through the chat page: a message (id, key, content, time
 * and msgType), a friend request (id and content) or the answer to a friend request (id, msgId
 * and agree). Built in the app only, never parsed from the server.
 */
public class SendMsgInfo {
    private String id;//对方id，游客为空
    private String key;//游客key
    private String content;//消息内容，或好友申请附言
    private String time;//发送时间
    /**
     * 0 (unset) is a text message; 2, 5, 6, 7 and 8 are cards.
     */
    private int msgType;
    private int msgId;//好友申请消息id
    private int agree;//1 同意，0 拒绝

    public SendMsgInfo(String id) {
        this.id = id;
    }

    public SendMsgInfo(String id, String key, String content, String time) {
        this.id = id;
        this.key = key;
        this.content = content;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getAgree() {
        return agree;
    }

    public void setAgree(int agree) {
        this.agree = agree;
    }
}
