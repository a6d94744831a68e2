/* Stand-in for HermesEventBus (not served here): the app runs in one process, so the bus hands
   every call on to greenrobot's EventBus.getDefault(); subscribers use org.greenrobot.eventbus.Subscribe. */
package xiaofei.library.hermeseventbus;

import org.greenrobot.eventbus.EventBus;

public class HermesEventBus {

    private static final HermesEventBus DEFAULT = new HermesEventBus();

    public static HermesEventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
