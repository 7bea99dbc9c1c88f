package com.melnefen.kqclientcar.bean;

/**
 * 注册获取验证码
 */
public class GetRegCodeBean extends BaseBean {
}
