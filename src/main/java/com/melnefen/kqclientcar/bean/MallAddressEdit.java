/*
 * Adds two String fields, errCodeX and resultData, to BaseBean.
 */
package com.melnefen.kqclientcar.bean;

/**
 * 商城收货地址编辑
 */
public class MallAddressEdit extends BaseBean {


    public String errCodeX;

    public String resultData;

}
