package com.melnefen.kqclientcar.bean;

//修改用户车辆信息
public class UpUsserCarBean extends BaseBean {


}
