/*
 * Wraps the check-in response, whose resultData is one text value.
 */
package com.melnefen.kqclientcar.bean;

/**
 * 签到
 */
public class SignBean extends BaseBean{

    public String resultData;
}
