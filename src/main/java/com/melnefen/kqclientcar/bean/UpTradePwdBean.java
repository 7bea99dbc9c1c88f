package com.melnefen.kqclientcar.bean;

//修改交易密码
public class UpTradePwdBean extends BaseBean {


}
