package com.melnefen.kqclientcar.bean;

/**
 * 注册
 */
public class RegisterBean extends BaseBean {

}
