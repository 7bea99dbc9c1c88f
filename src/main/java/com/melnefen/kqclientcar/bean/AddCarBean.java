/*
 * Declares no fields of its own, so only BaseBean's status, error and params data is available.
 */
package com.melnefen.kqclientcar.bean;

public class AddCarBean extends BaseBean {


}
