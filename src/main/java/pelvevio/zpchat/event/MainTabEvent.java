/*
 * Carries an int type fixed by the constructor, which accepts any int; the TYPE constants name 0
 * to 3.
 */
package pelvevio.zpchat.event;

public class MainTabEvent {
    public static final int TYPE_HOME = 0;
    public static final int TYPE_CHAT = 1;
    public static final int TYPE_NEWS = 2;
    public static final int TYPE_MINE = 3;

    private int type;

    public MainTabEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
