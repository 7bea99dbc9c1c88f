/*
 * No fields beyond BaseBean, so only its status, error and params fields are set.
 */
package com.melnefen.kqclientcar.bean;

public class AdoptBean extends BaseBean {


}
