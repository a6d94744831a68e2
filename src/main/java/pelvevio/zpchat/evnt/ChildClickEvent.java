package pelvevio.zpchat.evnt;

/**
 * Click on a friend row of the friends list. The type tells the action (11 open the friend's
 * detail, 12 delete the friend); the positions locate the row in the expandable list.
 */
public class ChildClickEvent {
    private int type;
    private int groupPosition;
    private int childPosition;

    public ChildClickEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }
}
