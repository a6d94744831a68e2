/*
 * Carries an int type set by the constructor; the field's initial 0 is always overwritten.
 */
package pelvevio.zpchat.evnt;

public class LoginEvent {
    public static final int TYPE_TOKEN_TIME_OUT = 3;
    public static final int TYPE_CHAT = 5;

    private int type = 0;

    public LoginEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
