/*
 * Formats and parses date strings with the device's default locale and time zone, works out minute
 * gaps, and picks a chat timestamp style from how far back the time lies.
 */
package pelvevio.zpchat.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class DateUtil {

    private static final String FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat(FORMAT_FULL, Locale.getDefault()).format(new Date());
    }

    /**
     * 按格式把时间字符串转成毫秒
     */
    public static long stringToLong(String time, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.getDefault()).parse(time).getTime();
    }

    /**
     * Minutes from start to end, both yyyy-MM-dd HH:mm:ss (negative when end is earlier).
     */
    public static long minutesBetween(String start, String end) throws ParseException {
        // Integer division truncates toward zero, so 90 seconds gives 1 and minus 90 seconds gives
        // -1.
        return (stringToLong(end, FORMAT_FULL) - stringToLong(start, FORMAT_FULL)) / (60 * 1000);
    }

    /**
     * 聊天时间：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "MM-dd HH:mm"，更早 "yyyy-MM-dd HH:mm"
     */
    public static String getChatTime(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);

        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls across year ends, so on January 1 yesterday is December 31 of the
        // year before, and a message from then shows as 昨天.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);

        String pattern;
        // The checks go from narrowest to widest, so today wins over yesterday and yesterday wins
        // over this year.
        if (sameDay(now, time)) {
            pattern = "HH:mm";
        } else if (sameDay(yesterday, time)) {
            pattern = "昨天 HH:mm";
        } else if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "yyyy-MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(time.getTime());
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
