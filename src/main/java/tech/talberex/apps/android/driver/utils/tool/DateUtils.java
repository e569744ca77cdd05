package tech.talberex.apps.android.driver.utils.tool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's times, which are epoch seconds given as text.
 */
public class DateUtils {

    /**
     * @param seconds epoch seconds as text, e.g. "1797552000"; text that is no number gives ""
     * @param pattern a SimpleDateFormat pattern
     */
    public static String getDate(String seconds, String pattern) {
        try {
            Date date = new Date(Long.parseLong(seconds) * 1000);
            return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * The date as getDate gives it, followed by the weekday, e.g. "12-18  08:00  星期五".
     */
    public static String getDateAndWeek(String seconds, String pattern) {
        return getDate(seconds, pattern + "  EEEE");
    }
}
