package pelvevio.zpchat.evnt;

/**
 * Asks the home tab to reload: type 1 the business card, type 2 the dynamics list.
 */
public class HomeUpdateEvent {
    private int type;

    public HomeUpdateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
