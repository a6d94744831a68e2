package pelvevio.zpchat.evnt;

/**
 * Action on a friend group row of the group editor: type 1 delete, type 12 rename. The position is
 * the row in the group list.
 */
public class ModifyClassEvent {
    private int type;
    private int position;

    public ModifyClassEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
