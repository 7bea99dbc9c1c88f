/*
 * No fields of its own; BaseBean's status, error and params fields are all it carries.
 */
package com.melnefen.kqclientcar.bean;

public class EnteredBean extends BaseBean{


}
