/*
 * Converts between date strings and epoch milliseconds and builds display text. All formats are
 * shared static SimpleDateFormat objects in Locale.CHINA. Only the full date-time format is fixed
 * to GMT+8; the other formats use the device's default time zone. The two relative-time methods
 * parse a "yyyy-MM-dd HH:mm:ss" string, measure elapsed time from now, and pick minutes, hours,
 * days or a month-day date. formatTimeUnit turns each bucket into a string resource by mode.
 * SimpleDateFormat is not thread-safe, so these shared objects must not be used by several threads
 * at once.
 */
package app.util;

import android.text.TextUtils;

import com.renraria.base_component.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatter {

    public final static SimpleDateFormat fullDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    static {
        // Server times are GMT+8; parseDate and formatDateTime both use it.
        fullDateTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    }

    public final static SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
    public final static SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public static String currentDateTime() {
        Date date = new Date(System.currentTimeMillis());
        return dateFormat.format(date);
    }

    /**
     * Returns 0 for an empty or unparseable string, because parseDate returns null then.
     */
    public static long parseToMillis(String dataStr) {
        Date date = parseDate(dataStr);
        long millSeconds = 0;
        if (date != null) {
            millSeconds = date.getTime();
        }
        return millSeconds;
    }

    public static String formatDate(long millis) {
        return dateFormat.format(new Date(millis));
    }

    public static String formatDateTime(long millis) {
        return fullDateTimeFormat.format(new Date(millis));
    }

    public static String formatDateMinute(long millis) {
        try {
            // DateFormat.format accepts a Number and treats it as milliseconds, so the long is
            // boxed and formatted directly.
            return minuteFormat.format(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String formatRelativeDefault(String date) {
        return formatRelativeTime(date, 0);
    }

    public static String formatRelativeTimeDefault(String date) {
        return formatRelativeTimeWithMode(date, 0);
    }

    public static String currentYear() {
        // Creates a new format on each call, in the default time zone, rather than sharing a
        // static one.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.CHINA);
        return format.format(System.currentTimeMillis());
    }

    public static Date parseDate(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }
        Date date = null;
        // fullDateTimeFormat is fixed to GMT+8 (see the static block).
        try {
            date = fullDateTimeFormat.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * @param mDate 时间
     * @return xx分钟前,xx小时前,xx天前
     */
    public static String formatRelativeTimeWithMode(String mDate, int mode) {
        // Example: ninety seconds ago gives seconds 90 and minutes 1, which is the one-minute
        // string. Three hours ago gives minutes 180 and hours 3, so the hours string is used.
        // Fifty hours ago gives days 2, so the days string is used. Three days or more falls back
        // to month-day.
        try {
            Date date = parseDate(mDate);
            if (date == null) {
                return "";
            }
            long time = date.getTime();
            //s 单位时间戳 转 ms
            if (time < 10000000000L) {
                time *= 1000;
            }
            long seconds = (System.currentTimeMillis() - time) / 1000;
            // 分钟
            long minutes = seconds / 60;
            // Raised to 1 so a time less than a minute old, or a future time with negative
            // seconds, never shows zero minutes.
            if (minutes <= 0) {
                minutes = 1;
            }
            // 一分钟内
            if (seconds <= 60) {
                return formatTimeUnit(mode, R.string.community_time_minutes, R.string.community_minutes_ago, minutes);
            }
            // 一小时内
            if (minutes <= 60) {
                return formatTimeUnit(mode, R.string.community_time_minutes, R.string.community_minutes_ago, minutes);

            }
            // 一天内
            long hours = minutes / 60;
            if (hours < 24) {
                return formatTimeUnit(mode, R.string.community_time_hours, R.string.community_hours_ago, hours);
            }
            // 三天内
            long days = hours / 24;
            if (days < 3) {
                return formatTimeUnit(mode, R.string.community_time_days, R.string.community_days_ago, days);
            }

            // Only modes 0 and 1 produce a month-day result; any other mode falls through to the
            // empty string.
            if (mode == 0) {
                return monthDayFormat.format(date);
            } else if (mode == 1) {
                return ResourceUtil.getFormattedStringById(R.string.community_timestamp_ago, monthDayFormat.format(date));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将毫秒的int值 转换成 播放时长,如 02:44（不含小时）
     */
    public static String formatDuration(int millis) {
        // Hours are dropped: 3,700,000 ms is 3700 s, so minutes are (3700 % 3600) / 60 = 1 and
        // seconds 40, giving "01:40". 164,000 ms gives "02:44".
        int seconds = millis / 1000;
        int minutes = (seconds % 3600) / 60;
        int secondsLeft = seconds % 60;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(minutes < 10 ? "0" + minutes : String.valueOf(minutes)).append(":");

        stringBuilder.append(secondsLeft < 10 ? "0" + secondsLeft : String.valueOf(secondsLeft));
        return stringBuilder.toString();
    }

    /**
     * 智能格式化时间
     */
    public static String formatSmart(long time) {
        // Zero or a negative time returns an empty string.
        if (time <= 0) {
            return "";
        }

        try {
            String year = currentYear();
            String timeStamp = formatDate(time);

            // 同年只显示 月-日
            if (timeStamp.contains(year)) {
                return monthDayFormat.format(new Date(time));
            } else {
                return timeStamp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * @param mDate 时间
     * @return xx分钟前,xx小时前,xx天前
     */
    public static String formatRelativeTime(String mDate, int mode) {
        // Same bucketing as formatRelativeTimeWithMode: under an hour gives minutes (minimum 1),
        // under a day gives hours, under three days gives days, and anything older gives
        // month-day.
        try {
            Date date = parseDate(mDate);
            if (date == null) {
                return "";
            }
            long time = date.getTime();
            //s 单位时间戳 转 ms
            if (time < 10000000000L) {
                time *= 1000;
            }
            long seconds = (System.currentTimeMillis() - time) / 1000;
            // 分钟
            long minutes = seconds / 60;
            if (minutes <= 0) {
                minutes = 1;
            }
            // 一分钟内
            if (seconds <= 60) {
                return formatTimeUnit(mode, R.string.community_time_minutes, R.string.community_minutes_ago, minutes);
            }
            // 一小时内
            if (minutes <= 60) {
                return formatTimeUnit(mode, R.string.community_time_minutes, R.string.community_minutes_ago, minutes);

            }
            // 一天内
            long hours = minutes / 60;
            if (hours < 24) {
                return formatTimeUnit(mode, R.string.community_time_hours, R.string.community_hours_ago, hours);
            }
            // 三天内
            long days = hours / 24;
            if (days < 3) {
                return formatTimeUnit(mode, R.string.community_time_days, R.string.community_days_ago, days);
            }

            if (mode == 0) {
                return monthDayFormat.format(date);
            } else if (mode == 1) {
                return ResourceUtil.getFormattedStringById(R.string.community_timestamp_ago, monthDayFormat.format(date));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatTimeUnit(int mode, int unitResId, int agoResId, long value) {
        // unitResId is used for mode 0 and agoResId for mode 1. Other modes return "".
        if (mode == 0) {
            return ResourceUtil.getFormattedStringById(unitResId, value);
        } else if (mode == 1) {
            return ResourceUtil.getFormattedStringById(agoResId, value);
        }
        return "";
    }
}
