/* Stand-in for iknow android utils (not served here): device metrics, read through the context given to BaseUtils.init. */
package iknow.android.utils;

public class DeviceUtil {

    public static int getDeviceWidth() {
        return BaseUtils.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
