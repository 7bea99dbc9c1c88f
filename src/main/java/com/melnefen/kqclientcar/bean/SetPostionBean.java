package com.melnefen.kqclientcar.bean;

/**
 * 设置经纬度
 */
public class SetPostionBean extends BaseBean {

}
