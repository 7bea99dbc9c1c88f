/*
 * Reports whether a date falls on the current calendar day by comparing yyyy-MM-dd strings in the
 * default time zone.
 */
package com.melnefen.kqclientcar.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static boolean isToday(Date d) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(d).equals(format.format(new Date()));
    }
}
