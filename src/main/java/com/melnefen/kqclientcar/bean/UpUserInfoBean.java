package com.melnefen.kqclientcar.bean;

//修改用户信息
public class UpUserInfoBean extends BaseBean {


}
