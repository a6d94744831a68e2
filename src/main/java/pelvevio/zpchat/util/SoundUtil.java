package pelvevio.zpchat.util;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * 提示音
 */
public class SoundUtil {

    /**
     * 播放系统默认通知音（新消息提示）
     */
    public static void tip(Context context) {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(context.getApplicationContext(), uri);
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
