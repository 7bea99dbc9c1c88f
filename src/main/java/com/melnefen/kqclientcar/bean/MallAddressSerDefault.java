package com.melnefen.kqclientcar.bean;

/**
 * 设置默认商城收货地址
 */
public class MallAddressSerDefault extends BaseBean {
}
