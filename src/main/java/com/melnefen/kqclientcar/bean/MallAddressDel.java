package com.melnefen.kqclientcar.bean;

/**
 * 商城收货地址删除
 */
public class MallAddressDel extends BaseBean {
}
