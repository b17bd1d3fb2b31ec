package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts as the server sends them ("yyyy-MM-dd HH:mm:ss") and the labels the lists show.
 */
public class DateUtils {

    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /** An unpaid order can be paid for this long after it was created. */
    public static final long ORDER_PAY_WINDOW_MILLIS = 15 * 60 * 1000L;

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String formatMillis(long millis, String pattern) throws ParseException {
        return format(millis, pattern);
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or a number of milliseconds.
     */
    public static long parseMillis(String time) throws ParseException {
        if (time == null) {
            throw new ParseException("null time", 0);
        }
        String text = time.trim();
        if (text.matches("\\d{10,}")) {
            return Long.parseLong(text);
        }
        String pattern = text.length() > 10 ? DATE_TIME_PATTERN : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
    }

    /**
     * "2019-09-18(周三)" gives "2019-09-18": only the leading yyyy-MM-dd is kept.
     */
    public static String toSimpleDate(String date) {
        if (date == null) {
            return "";
        }
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    /**
     * Time left to pay an order created at createTime; 0 once the pay window has passed or the
     * time cannot be read.
     */
    public static long getCountdownMillis(String createTime) {
        try {
            long left = parseMillis(createTime) + ORDER_PAY_WINDOW_MILLIS - System.currentTimeMillis();
            return Math.max(left, 0);
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 61000 gives "01:01".
     */
    public static String formatDuration(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static boolean isToday(String time) throws ParseException {
        return isSameDay(parseMillis(time), System.currentTimeMillis());
    }

    private static boolean isSameDay(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Label of a sale day in the day strip: the date, then "今天"/"明天" for the first two
     * positions and the weekday after that, e.g. "07-23\n周三".
     */
    public static String formatDayLabel(long saleDay, int position) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(saleDay);
        String day;
        if (position == 0) {
            day = "今天";
        } else if (position == 1) {
            day = "明天";
        } else {
            day = WEEK_DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
        }
        return format(saleDay, "MM-dd") + "\n" + day;
    }

    /**
     * "刚刚", "5分钟前", "3小时前", "2天前", or the date for anything older than a week.
     */
    public static String formatRelativeTime(long time) {
        long diff = System.currentTimeMillis() - time;
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else if (diff < 7 * day) {
            return diff / day + "天前";
        }
        return format(time, "yyyy-MM-dd");
    }

    public static String formatRelativeTime(String time) {
        try {
            return formatRelativeTime(parseMillis(time));
        } catch (ParseException e) {
            return time == null ? "" : time;
        }
    }
}
