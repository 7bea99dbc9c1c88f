package com.melnefen.kqclientcar.bean;

/**
 * 重置
 */
public class ResetTradePwdBean extends BaseBean{

}
