package pelvevio.zpchat.util;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * null or "" (callers trim themselves where blank text matters).
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Compares two dotted version names part by part as numbers ("1.2.10" is newer than "1.2.9").
     * A missing part counts as 0.
     *
     * @return &gt; 0 when remote is newer than local, 0 when equal, &lt; 0 when older
     */
    public static int checkVersionName(String local, String remote) {
        String[] localParts = local.trim().split("\\.");
        String[] remoteParts = remote.trim().split("\\.");
        int length = Math.max(localParts.length, remoteParts.length);
        for (int i = 0; i < length; i++) {
            int l = i < localParts.length ? Integer.parseInt(localParts[i].trim()) : 0;
            int r = i < remoteParts.length ? Integer.parseInt(remoteParts[i].trim()) : 0;
            if (l != r) {
                return r > l ? 1 : -1;
            }
        }
        return 0;
    }
}
