package com.melnefen.kqclientcar.bean;

/**
 *消费评论的实体对象
 */
public class OrderCommentBean extends BaseBean {

}
