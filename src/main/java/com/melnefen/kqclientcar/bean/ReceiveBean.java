package com.melnefen.kqclientcar.bean;

/**
 * 首页预约维修
 */
public class ReceiveBean extends BaseBean {

}
