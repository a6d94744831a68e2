/*
 * Holds one chat-list conversation: who the other party is (an id, or a key for a guest), how to
 * show them (name, friend remark, photo) and a summary of the last exchange (text, type, time,
 * unread count). Every field has a public getter and setter so fastjson can fill it from the
 * server JSON by property name.
 */
package pelvevio.zpchat.model;

/**
 * A conversation of the chat list (GetContactHistory / SearchContact Content items, parsed with
 * fastjson through the setters).
 */
public class Contacts {
    /**
     * Empty for a guest; the guest is then known by key only.
     */
    private String id;
    private String key;//游客key
    private String name;//昵称
    private String friendname;//好友备注
    private String photo;//头像
    private boolean isfriend;//是否好友
    private boolean totop;//是否置顶
    private String lastMsg;//最后一条消息
    private int msgtype;//最后一条消息类型
    /**
     * Stored as the server's text and never parsed here; comparing two values as strings orders
     * them by time only while the yyyy-MM-dd HH:mm:ss shape holds, since that zero-padded shape
     * sorts lexically.
     */
    private String contactDate;//最后联系时间 yyyy-MM-dd HH:mm:ss
    private boolean online;//是否在线
    private int unReadCount;//未读条数

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFriendname() {
        return friendname;
    }

    public void setFriendname(String friendname) {
        this.friendname = friendname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * The boolean getters use the get prefix instead of is; fastjson accepts either, so the
     * property name stays isfriend and matches the JSON key, as with totop and online.
     */
    public boolean getIsfriend() {
        return isfriend;
    }

    public void setIsfriend(boolean isfriend) {
        this.isfriend = isfriend;
    }

    public boolean getTotop() {
        return totop;
    }

    public void setTotop(boolean totop) {
        this.totop = totop;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public int getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public String getContactDate() {
        return contactDate;
    }

    public void setContactDate(String contactDate) {
        this.contactDate = contactDate;
    }

    public boolean getOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    /**
     * No range check is made: the count is stored as given, so zero or a negative value from the
     * server is kept unchanged.
     */
    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
