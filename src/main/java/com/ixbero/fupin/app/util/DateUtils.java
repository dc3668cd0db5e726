/*
 * Date and time helpers built on Calendar and SimpleDateFormat in the device's default time zone
 * and locale. They format the current moment as text and compare "HH:mm" times of day. They also
 * format durations, relative times and timestamps, and parse schedule strings. Each method is
 * static and stateless; parse failures are printed and turned into a default result instead of
 * thrown.
 */
package com.ixbero.fupin.app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * Month and day are appended unpadded while hour and minute go through padZero, so the result
     * looks like year/M/D HH:mm with one-digit month or day left as is.
     */
    public static String getCurrentDateTime() {
        StringBuilder builder = new StringBuilder();
        Calendar c = Calendar.getInstance();
        builder.append(c.get(Calendar.YEAR)).append("/");
        builder.append(c.get(Calendar.MONTH) + 1).append("/");
        builder.append(c.get(Calendar.DAY_OF_MONTH)).append(" ");
        builder.append(padZero(c.get(Calendar.HOUR_OF_DAY) + "")).append(":");
        builder.append(padZero(c.get(Calendar.MINUTE) + ""));
        return builder.toString();
    }


    /**
     * Unlike getCurrentDateTime, every field here is padded to two digits and there are two spaces
     * between date and time.
     */
    public static String getCurrentShortDateTime() {
        StringBuilder builder = new StringBuilder();
        Calendar c = Calendar.getInstance();
        builder.append(padZero((c.get(Calendar.MONTH) + 1) + ""));
        builder.append("-");
        builder.append(padZero(c.get(Calendar.DAY_OF_MONTH) + ""));
        builder.append("  ");
        builder.append(padZero(c.get(Calendar.HOUR_OF_DAY) + "")).append(":");
        builder.append(padZero(c.get(Calendar.MINUTE) + ""));
        return builder.toString();
    }

    public static String getCurrentChineseDate() {
        StringBuilder builder = new StringBuilder();
        Calendar c = Calendar.getInstance();
        builder.append(padZero((c.get(Calendar.MONTH) + 1) + ""));
        builder.append("月");
        builder.append(padZero(c.get(Calendar.DAY_OF_MONTH) + ""));
        builder.append("日");
        return builder.toString();
    }


    /**
     * Only a single character gets a leading zero; empty, null or longer strings come back
     * unchanged.
     */
    public static String padZero(String str) {
        if (!TextUtils.isEmpty(str) && str.length() == 1) {
            return "0" + str;
        }
        return str;
    }

    /**
     * 判断当前系统时间是否在指定时间段内
     *
     * @param beginHour 开始时间
     * @param endHour   结束事件
     * @return true 表示在时间段内
     */
    public static boolean isTimeBetween(String beginHour, String endHour) {
        // Parsing "HH:mm" puts both bounds on the same base day, so only the time of day is
        // compared.
        String formatStr = "HH:mm";
        SimpleDateFormat df = new SimpleDateFormat(formatStr);
        boolean flag = false;
        try {
            long start = df.parse(beginHour).getTime();
            long end = df.parse(endHour).getTime();
            // The current time is formatted to "HH:mm" and parsed back to drop the date and
            // seconds, so it lines up with the parsed bounds.
            long cur = df.parse(df.format(new Date(System.currentTimeMillis()))).getTime();
            // The range is half-open: cur equal to start counts, equal to end does not. It cannot
            // wrap midnight; if begin is later than end, as in 22:00 to 06:00, no time satisfies
            // both checks and the result is false.
            flag = cur >= start && cur < end;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A ParseException leaves flag false.
        return flag;
    }


    /**
     * 判断当前系统时间是否在指定时间的后面
     *
     * @param beginHour 指定时间，格式如 21:03
     * @return true 表示当前时间在指定时间之后
     */
    public static boolean isTimeAfter(String beginHour) {
        String formatStr = "HH:mm";
        SimpleDateFormat df = new SimpleDateFormat(formatStr);
        boolean flag = false;
        try {
            long start = df.parse(beginHour).getTime();
            long cur = df.parse(df.format(new Date(System.currentTimeMillis()))).getTime();
            // Strictly after: at exactly the given minute this returns false.
            flag = cur > start;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 判断两个时间的大小
     *
     * @param beginHour 开始时间
     * @param endHour   结束时间
     * @return 开始时间大于结束时间
     */
    public static boolean isStartTimeAfterEnd(String beginHour, String endHour) {
        String formatStr = "HH:mm";
        SimpleDateFormat df = new SimpleDateFormat(formatStr);
        boolean flag = false;
        try {
            long start = df.parse(beginHour).getTime();
            long end = df.parse(endHour).getTime();
            // Equal times give false; a parse failure also gives false.
            flag = start > end;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }


    /**
     * 获取星期
     * 1-7 代表星期一到星期天
     */
    public static int getCurrentWeekDay() {
        Calendar cal = Calendar.getInstance();
        int weekDay = cal.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday as 1; this remaps to Monday = 1 through Sunday = 7.
        switch (weekDay) {
            case Calendar.SUNDAY:
                return 7;
            case Calendar.MONDAY:
                return 1;
            case Calendar.TUESDAY:
                return 2;
            case Calendar.WEDNESDAY:
                return 3;
            case Calendar.THURSDAY:
                return 4;
            case Calendar.FRIDAY:
                return 5;
            case Calendar.SATURDAY:
                return 6;
            default:
                return 1;
        }
    }

    /**
     * The duration is in milliseconds. For example, 3,725,000 gives hour 1, minute 2, second 5, so
     * "01:02:05"; 65,000 gives hour 0, so the short form "01:05". Hours of 100 or more print all
     * their digits.
     */
    public static String formatDuration(int duration) {
        long hour = duration / (60 * 60 * 1000);
        long minute = (duration - hour * (60 * 60 * 1000)) / (60 * 1000);
        long second = (duration - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;

        String hourStr = hour < 10 ? "0" + hour : "" + hour;
        String minuteStr = minute < 10 ? "0" + minute : "" + minute;
        String secondStr = second < 10 ? "0" + second : "" + second;

        //没有小时时抛弃小时
        if (hour > 0) {
            return hourStr + ":" + minuteStr + ":" + secondStr;
        } else {
            return minuteStr + ":" + secondStr;
        }
    }

    public static String formatTimestamp(long timestamp, String pattern) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(c.getTime());
    }

    /**
     * Defaults to the month-day form for older or future timestamps.
     */
    public static String getRelativeTime(long timestamp) {
        return getRelativeTime(timestamp, true);
    }

    public static String getRelativeTime(long timestamp, boolean onlyHourMinute) {
        long time = System.currentTimeMillis() - timestamp;
        // Only timestamps from now back to exactly 24 hours get relative text; future times and
        // anything older fall through to a formatted date.
        if (time >= 0 && time <= 24 * 60 * 60 * 1000) {
            if (time < 1 * 60 * 1000) {
                return "刚刚";
            } else if (time < 60 * 60 * 1000) {
                return time / (60 * 1000) + "分钟前";
            } else {
                // Integer division floors, so 150 minutes ago gives "2小时前" and exactly 24 hours
                // gives "24小时前".
                return time / (60 * 60 * 1000) + "小时前";
            }
        }
        // A true flag picks "MM-dd"; false adds the year.
        return formatTimestamp(timestamp, onlyHourMinute ? "MM-dd" : "yyyy-MM-dd");
    }

    /**
     * Returns 0 when the string is empty, the format is null or parsing fails, so callers cannot
     * tell those cases from the epoch.
     */
    public static long parseTimestamp(SimpleDateFormat schemeSdf, String scheduleTime) {
        long timeMills = 0;

        if (!TextUtils.isEmpty(scheduleTime) && schemeSdf != null) {
            try {
                timeMills = schemeSdf.parse(scheduleTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return timeMills;
    }

    public static boolean isYearMatch(String scheduleTime, int year) {
        // Years before 2018 are rejected before any string work.
        boolean yearMatch = !TextUtils.isEmpty(scheduleTime) && year >= 2018;
        if (!yearMatch) {
            return false;
        }
        // Compares the first four characters of the string with the year's decimal text.
        return scheduleTime.substring(0, 4).equals(year + "");
    }
}
