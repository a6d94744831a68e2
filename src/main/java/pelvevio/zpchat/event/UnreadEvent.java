package pelvevio.zpchat.event;

/**
 * Unread-message event for the chat tab badge: type 1 means a message arrived (show the red dot),
 * type 2 means the messages were read (hide it).
 */
public class UnreadEvent {
    private int type;

    public UnreadEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
