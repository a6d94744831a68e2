package pelvevio.zpchat.model;

import java.io.Serializable;
import java.util.List;

/**
 * A friend group of GetFriendsClass (parsed with fastjson through the setters). Serializable
 * because the group list travels in an Intent to the friend detail screen.
 */
public class Group implements Serializable {
    private int classid;//分组id
    private String classname;//分组名
    /**
     * The expandable list takes its child count from here, not from the size of friends.
     */
    private int count;
    private List<Friends> friends;

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Friends> getFriends() {
        return friends;
    }

    public void setFriends(List<Friends> friends) {
        this.friends = friends;
    }
}
