package com.melnefen.kqclientcar.bean;

/**
 * 忘记密码验证码
 */
public class GetForgetPwdCodeBean extends BaseBean {
}
