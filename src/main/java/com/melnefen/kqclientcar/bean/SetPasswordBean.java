package com.melnefen.kqclientcar.bean;

/**
 * 重置/修改密码
 */
public class SetPasswordBean extends BaseBean {

}
