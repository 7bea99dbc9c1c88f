/*
 * Declares nothing of its own; only BaseBean's status, error and params data is held.
 */
package com.melnefen.kqclientcar.bean;

public class CashPayBean extends BaseBean{


}
