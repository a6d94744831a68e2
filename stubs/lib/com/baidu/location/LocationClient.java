/* Stand-in for the Baidu location SDK (not served here): there is no positioning service here, so
   the device's city is the system property "zpchat.location.city". start() locates once and hands
   the result to the registered listeners on the main thread; with the property unset the result
   carries no city, as a failed location does. stop() drops a result not yet handed on. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        // No positioning service is reached, so the client needs nothing from the context.
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    public void start() {
        String city = System.getProperty("zpchat.location.city");
        final BDLocation location = new BDLocation(option.isNeedAddress ? city : null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDAbstractLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
