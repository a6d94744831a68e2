/* Stand-in for HermesEventBus (not served here): the app runs in one process, so the bus hands
   every call on to greenrobot's EventBus.getDefault(); subscribers use org.greenrobot.eventbus.Subscribe. */
package xiaofei.library.hermeseventbus;

import org.greenrobot.eventbus.EventBus;

public class HermesEventBus {

    private static final HermesEventBus DEFAULT = new HermesEventBus(EventBus.getDefault());

    private final EventBus eventBus;

    private HermesEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public static HermesEventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        eventBus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    public void post(Object event) {
        eventBus.post(event);
    }
}
