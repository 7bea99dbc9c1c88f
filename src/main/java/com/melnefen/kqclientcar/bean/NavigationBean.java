package com.melnefen.kqclientcar.bean;

/**
 * 首页导航栏
 */
public class NavigationBean extends BaseBean {

}
