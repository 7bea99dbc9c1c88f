/*
 * Empty subclass: its whole state is the status, error and params fields inherited from BaseBean.
 */
package com.melnefen.kqclientcar.bean;

public class DelMsgBean  extends BaseBean{


}
