package pelvevio.zpchat.model;

import java.io.Serializable;

/**
 * A friend inside a Group of GetFriendsClass (parsed with fastjson through the setters).
 * Serializable because the group list travels in an Intent.
 */
public class Friends implements Serializable {
    private int id;//好友id
    private String name;//昵称
    private String friendname;//备注
    private String photo;//头像
    private boolean online;//是否在线
    private String lastMsg;//最后一条消息
    private String contactTime;//最后联系时间 yyyy/MM/dd HH:mm:ss

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public boolean getOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public String getContactTime() {
        return contactTime;
    }

    public void setContactTime(String contactTime) {
        this.contactTime = contactTime;
    }
}
