/*
 * Empty subclass: all its state is the status, error and params fields inherited from BaseBean.
 */
package com.melnefen.kqclientcar.bean;

public class AddFeedBackBean extends BaseBean {


}
