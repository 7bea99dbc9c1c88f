package com.melnefen.kqclientcar.bean;

/**
 * 设置交易密码
 */
public class SetTradePwdBean extends BaseBean {

}
