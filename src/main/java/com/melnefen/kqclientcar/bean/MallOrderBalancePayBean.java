/*
 * Holds one order record under resultData: flat String fields plus one nested MallItemBean, so
 * item fields come inside the order rather than through itemId alone. Amounts, counts and times
 * are all text.
 */
package com.melnefen.kqclientcar.bean;

/**
 * 余额下单充值购买（相当于商城支付成功接口）
 */
public class MallOrderBalancePayBean extends BaseBean {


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
        /**
         * amount and payAmount are Strings. Compared as text, "10.5" comes before "9", so parse
         * both before comparing them or working out a difference.
         */
        public String amount;
        public String payAmount;
        public String remark;
        public String createTime;
        public String payTime;
        public String payType;
        public String distribution;
        public String deliverNum;
        public String deliverTime;
        public String deliveryMode;
        public String itemType;
        public String buyType;
        public String userInfo;
        public String integral;
        /**
         * Starts null, so reading mallItem.name needs a null check. MallItemBean declares
         * shopDepartmentId and sysRedPackerId, which MallItemInfoBean lacks.
         */
        public MallItemBean mallItem;

        public static class MallItemBean {

            public String id;
            public String name;
            public String shopId;
            public String pic;
            public String marketPrice;
            public String price;
            public String num;
            public String categoryId;
            public String integral;
            public String createTime;
            public String type;
            public String sum;
            public String isRecommend;
            public String isShow;
            public String isStore;
            public String details;
            public String shopDepartmentId;
            public String sysRedPackerId;
            public String buyType;
        }
    }
}
