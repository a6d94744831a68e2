package pelvevio.zpchat.evnt;

/**
 * Carries the user's current points total (as text) to the mine tab.
 */
public class MyIntegralEvent {
    private String integral;

    public MyIntegralEvent(String integral) {
        this.integral = integral;
    }

    public String getIntegral() {
        return integral;
    }
}
