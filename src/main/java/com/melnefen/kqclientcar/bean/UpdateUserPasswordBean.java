package com.melnefen.kqclientcar.bean;

//修改密码
public class UpdateUserPasswordBean extends BaseBean {

}
