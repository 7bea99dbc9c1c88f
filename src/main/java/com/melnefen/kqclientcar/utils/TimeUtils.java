/*
 * Turns a "yyyy-MM-dd HH:mm:ss" time into a short Chinese relative label. getTimeElapse handles
 * gaps under an hour itself and asks isYeaterday which calendar day the time falls on, choosing
 * between a today, yesterday or month-day form.
 */
package com.melnefen.kqclientcar.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    private static final int seconds_of_1hour = 60 * 60;
    private static final int seconds_of_60minutes = 60 * 60;
    private static final int seconds_of_5minute = 5 * 60;
    private static final int seconds_of_1day = 24 * 60 * 60;
    private static final int seconds_of_15days = seconds_of_1day * 15;
    private static final int seconds_of_30days = seconds_of_1day * 30;
    private static final int seconds_of_6months = seconds_of_30days * 6;
    private static final int seconds_of_1year = seconds_of_30days * 12;


    /**
     * 根据时间字符串算出距今的描述，解析失败时原样返回
     */
    public static String getTimeElapse(String ts) {
        Date date = null;
        long timestamp = 0, curTime;
        try {
            timestamp = (new Date().getTime()) / 1000;
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = sdf1.parse(ts);
            curTime = date.getTime() / 1000;
            timestamp = timestamp - curTime;
            // The gap is in seconds, so a future time gives a negative gap and also reads as 刚刚; a
            // gap of 1,800 s passes the 300 s check and gives "30分钟前".
            if (timestamp < seconds_of_5minute) {
                return "刚刚";
            } else if (timestamp < seconds_of_1hour) {
                long min = timestamp / 60;
                return min + "分钟前";
            } else {
                // From one hour on, the calendar day decides the label, not the gap: a time two
                // hours ago at 10:30 today gives "今天  10:30".
                int f = isYeaterday(date, null);
                if (f == 0) {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    String time = sdf.format(date);
                    return "昨天  " + time;
                } else if (f == -1) {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    String time = sdf.format(date);
                    return "今天  " + time;
                } else {
                    SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm");
                    String time = sdf2.format(date);
                    return time;
                }
            }
        } catch (Exception ex) {
        }
        return ts;
    }

    /**
     * Returns 0 when createTime lies in the 24 hours before today's midnight, -1 when at or after
     * it, and 1 when older; 21:00 yesterday is 10,800,000 ms before midnight, giving 0.
     */
    private static int isYeaterday(Date createTime, Date nowTime) throws ParseException {
        if (nowTime == null) {
            nowTime = new Date();
        }
        // Formatting and reparsing without the time part yields today's midnight in the default
        // time zone.
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        String nowTimeStr = dateFormater.format(nowTime);
        Date nowTimeFormat = dateFormater.parse(nowTimeStr);

        return (nowTimeFormat.getTime() - createTime.getTime()) > 0 &&
                (nowTimeFormat.getTime() - createTime.getTime()) <= seconds_of_1day * 1000 ? 0 :
                (nowTimeFormat.getTime() - createTime.getTime()) <= 0 ? -1 : 1;

    }

}
