/*
 * Adds nothing to BaseBean; instances carry only its status, error and params fields.
 */
package com.melnefen.kqclientcar.bean;

public class AddAskBean extends BaseBean {


}
