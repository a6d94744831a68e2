/* Stand-in for bravobit FFmpeg (not served here): no FFmpeg binary is bundled and native code
   cannot run here, so the device is reported as not supported. */
package nl.bravobit.ffmpeg;

import android.content.Context;

public class FFmpeg {

    private static final FFmpeg INSTANCE = new FFmpeg();

    private FFmpeg() {
    }

    public static FFmpeg getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isSupported() {
        return false;
    }
}
