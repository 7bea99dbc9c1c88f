package com.melnefen.kqclientcar.bean;

/**
 * 对应退出登录后台的方法
 * 专门写一个bean接收对应的返回结果
 */

public class LogOutBean extends BaseBean {
}
