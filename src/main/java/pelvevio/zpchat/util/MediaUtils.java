package pelvevio.zpchat.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * 音频焦点
 */
public class MediaUtils {

    /**
     * true 时取得音频焦点（让其他应用暂停播放），false 时交还焦点。
     *
     * @return 请求或交还是否成功
     */
    public static boolean muteAudioFocus(Context context, boolean bMute) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int result;
        if (bMute) {
            result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            result = am.abandonAudioFocus(null);
        }
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }
}
