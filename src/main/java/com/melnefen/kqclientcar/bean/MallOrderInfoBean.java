/*
 * Holds the detail of one mall order in a single resultData object. Its flat fields describe the
 * order, the purchased item is nested as mallItem, and any issued virtual items come as a list.
 * There are no methods: other code reads and writes the public fields directly, and each starts as
 * null until set.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

/**
 * 订单详情
 */
public class MallOrderInfoBean extends BaseBean  {

   public ResultDataBean resultData;


    public static class ResultDataBean {
        public String address;
        /**
         * Amount and the other money and count fields are text, so arithmetic needs parsing first,
         * and parsing null or empty text throws.
         */
        public String amount;
        public String buyType;
        public String createTime;
        public String deliverNum;
        public String deliverTime;
        public String deliveryMode;
        public String distribution;
        public String id;
        public String integral;
        public String itemId;
        public String itemType;
        public String name;
        public String num;
        public String payAmount;
        public String payTime;
        public String payType;
        public String phone;
        public String platformNo;
        public String remark;
        public String shopId;
        public String status;
        public String userId;
        public String userInfo;
        /**
         * A single item object rather than a list, so each order refers to one item, with the
         * order's own num held beside it.
         */
        public MallItemBean mallItem;
        /**
         * Stays null rather than empty when never set, so code that iterates it should check
         * first.
         */
        public List<MallVirtualItemsBean> mallVirtualItems;

        public static class MallItemBean {
            public String buyType;
            public String categoryId;
            public String createTime;
            public String details;
            public String id;
            public String integral;
            public String isRecommend;
            public String isShow;
            public String isStore;
            public String marketPrice;
            public String name;
            public String num;
            public String pic;
            public String price;
            public String shopDepartmentId;
            public String shopId;
            public String sum;
            public String sysRedPackerId;
            public String type;
        }

        public static class MallVirtualItemsBean {
            public String code;
            public String createTime;
            public String id;
            public String itemId;
            public String mallOrderId;
            public String no;
        }
    }

}
