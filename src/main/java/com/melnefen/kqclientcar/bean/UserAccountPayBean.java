package com.melnefen.kqclientcar.bean;

//友团币支付
public class UserAccountPayBean extends BaseBean {


}
