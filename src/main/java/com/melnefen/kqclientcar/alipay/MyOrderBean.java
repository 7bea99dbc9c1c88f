/*
 * Plain order data for payment; Alipay.startPay passes one MyOrder to OrderInfoUtil2_0, which
 * builds the parameters to be signed.
 */
package com.melnefen.kqclientcar.alipay;

public class MyOrderBean {
    public static class MyOrder {
        public String orderNumber;
        public String countPrice;
        public int status;
        public String proName;
        public String express;
        public int type;
        public int paymentType = 1;//1 支付宝
        public String message;
        public String alipayNotifyUrl;
    }
}
