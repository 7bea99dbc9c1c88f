/*
 * Empty subclass whose instances carry only the status, error and params fields of BaseBean.
 */
package com.melnefen.kqclientcar.bean;

public class BalancePayBean extends BaseBean{


}
