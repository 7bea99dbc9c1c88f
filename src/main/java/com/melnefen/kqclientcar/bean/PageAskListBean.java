package com.melnefen.kqclientcar.bean;

/**
 * 广场问答的列表
 */
public class PageAskListBean extends BaseBean {

}
