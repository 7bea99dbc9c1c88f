package com.melnefen.kqclientcar.bean;

//验证交易密码
public class YzTradePwdBean extends BaseBean {


}
