package com.melnefen.kqclientcar.bean;

//修改支付金额
public class UpPayAmountBean extends BaseBean {


}
