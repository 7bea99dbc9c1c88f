/*
 * Formats milliseconds as zero-padded minutes and seconds, dropping leftover milliseconds; minutes
 * are not capped, so 3600000 gives "60:00".
 */
package com.melnefen.kqclientcar.utils.sound;

public class SoundTimeUtils {

    /**
     * 毫秒转 "分:秒", 如 65000 -> "01:05"
     */
    public static String long2String(long time) {
        long s = time / 1000;
        return String.format("%02d:%02d", s / 60, s % 60);
    }
}
