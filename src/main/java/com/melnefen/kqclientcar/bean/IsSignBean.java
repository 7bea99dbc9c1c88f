/*
 * Holds a String resultData that starts as "2" rather than null.
 */
package com.melnefen.kqclientcar.bean;

/**
 * 今日是否签到
 */
public class IsSignBean extends BaseBean {
    public String resultData="2";
}
