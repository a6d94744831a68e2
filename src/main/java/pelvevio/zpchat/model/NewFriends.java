package pelvevio.zpchat.model;

/**
 * A friend request of GetFriendApply (parsed with fastjson through the setters).
 */
public class NewFriends {
    private int id;//对方id
    private int msgid;//申请消息id，同意/拒绝时回传
    private String name;//昵称
    private String photo;//头像
    private String msg;//附言
    private String applyTime;//申请时间
    /**
     * 0 pending, 1 agreed, 2 refused.
     */
    private int state;
    /**
     * 1 a request this user sent; otherwise a request to this user.
     */
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMsgid() {
        return msgid;
    }

    public void setMsgid(int msgid) {
        this.msgid = msgid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
