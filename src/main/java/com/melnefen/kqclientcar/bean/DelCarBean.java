/*
 * Adds no fields, so an instance carries just the status and error values inherited from BaseBean.
 */
package com.melnefen.kqclientcar.bean;

public class DelCarBean extends BaseBean {


}
