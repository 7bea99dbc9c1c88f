/*
 * Checks TimeUtils.getTimeElapse against timestamps made relative to the current clock: one minute
 * ago reads 刚刚, twenty minutes ago reads 20分钟前, one day ago starts with 昨天 and two spaces, three
 * days ago gives the month-day hour:minute part of its own timestamp, and unparseable text comes
 * back unchanged.
 */
package com.melnefen.kqclientcar.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeUtilsTest {

    /**
     * Subtracts amount of the given Calendar field from now and formats the result in the
     * yyyy-MM-dd HH:mm:ss form the test feeds in.
     */
    private static String ago(int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.add(field, -amount);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    @Test
    public void describesTheTimeElapsed() {
        assertEquals("刚刚", TimeUtils.getTimeElapse(ago(Calendar.MINUTE, 1)));
        assertEquals("20分钟前", TimeUtils.getTimeElapse(ago(Calendar.MINUTE, 20)));
        assertTrue(TimeUtils.getTimeElapse(ago(Calendar.DAY_OF_MONTH, 1)).startsWith("昨天  "));
        // substring(5, 16) of a yyyy-MM-dd HH:mm:ss string keeps just MM-dd HH:mm, dropping the
        // year and the seconds.
        assertEquals(ago(Calendar.DAY_OF_MONTH, 3).substring(5, 16), TimeUtils.getTimeElapse(ago(Calendar.DAY_OF_MONTH, 3)));
        assertEquals("not a time", TimeUtils.getTimeElapse("not a time"));
    }
}
