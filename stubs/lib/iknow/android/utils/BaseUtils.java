/* Stand-in for iknow android utils (not served here): keeps the application context for the other utils. */
package iknow.android.utils;

import android.content.Context;

public class BaseUtils {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    static Context getContext() {
        return context;
    }
}
