/*
 * Holds an errCodeX String and one order record under resultData. The record matches
 * MallOrderBalancePayBean's except that it has no createTime and no nested mallItem.
 */
package com.melnefen.kqclientcar.bean;

public class MallOrderBean extends BaseBean {

    /**
     * MallAddressEdit also has this field; each class declares it for itself rather than
     * inheriting it from BaseBean.
     */
    public String errCodeX;
    public ResultDataBean resultData;

    public static class ResultDataBean {

        public String id;
        public String platformNo;
        public String itemId;
        public String shopId;
        public String userId;
        public String num;
        public String phone;
        public String name;
        public String address;
        public String amount;
        public String payAmount;
        public String remark;
        public String payTime;
        public String payType;
        public String distribution;
        public String deliverNum;
        public String deliverTime;
        public String deliveryMode;
        public String itemType;
        public String buyType;
        /**
         * The order's points value.
         */
        public String integral;
    }
}
