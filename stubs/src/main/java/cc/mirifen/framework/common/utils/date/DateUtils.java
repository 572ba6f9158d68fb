package cc.mirifen.framework.common.utils.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the framework's date helper.
 */
public class DateUtils {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyy-MM"};

    public static Date now() {
        return new Date();
    }

    /** Today at 00:00:00. */
    public static Date currentDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** Today as yyyy-MM-dd. */
    public static String date() {
        return formatDate(now(), "yyyy-MM-dd");
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static Date getAddDateByDay(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static Date StrToDate(String str) {
        return StrToDate(str, null);
    }

    /**
     * Parses str with pattern; an empty pattern tries yyyy-MM-dd HH:mm:ss, yyyy-MM-dd, yyyy-MM.
     * Returns null for an empty or unparsable str.
     */
    public static Date StrToDate(String str, String pattern) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        String[] patterns = pattern == null || pattern.isEmpty() ? PATTERNS : new String[]{pattern};
        for (String p : patterns) {
            try {
                return new SimpleDateFormat(p).parse(str);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }
}
