/*
 * Holds the order text, trade number and amount that WxPay posts to the server.
 */
package com.melnefen.kqclientcar.wxapi;

/**
 * 微信支付订单
 */
public class WxBean {
    public String body;
    public String outTradeNo;
    public String totalFee;//元

    public WxBean(String body, String outTradeNo, String totalFee) {
        this.body = body;
        this.outTradeNo = outTradeNo;
        this.totalFee = totalFee;
    }
}
