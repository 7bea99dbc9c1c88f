/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters.
 */
package com.melnefen.kqclientcar.utils;

import java.security.MessageDigest;

public class Md5 {

    /**
     * 字符串的MD5(32位小写)
     */
    public static String GetMD5Code(String s) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff stops negative bytes from sign-extending, so each byte becomes
                // exactly two hex digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
