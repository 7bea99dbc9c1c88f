/*
 * Response holder for a list of gift entries. Each entry carries its item, its prices, the points
 * it cost, how it was bought and its owner, all as strings. Each entry also has a nested
 * storeList, whose elements repeat the entry's fields except userInfo, mallItem and num.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

public class UsableStoreBean  extends BaseBean{
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {

        public String id;
        public String name;//礼品名称
        /**
         * Stored as a string, so the numeric states in the trailing note must be parsed before
         * they are compared; a JSON null leaves the field null.
         */
        public String code;//兑换码 1未生成  null 未兑换   -1 作废  >1未使用（兑换完成）
        public String itemId;
        public String pic;
        public String createTime;
        public String marketPrice;//礼品价格
        public String price;//友团价
        public String shopId;//店铺ID
        public String integral;//兑换礼品所花积分
        public String realAmunt;//现金购买支付金额
        public String mallOrderId;//订单ID  现金购买用订单ID
        public String serviceOrderId;
        public String buyType;//0 兑换购买 1现金购买
        public String userId;
        public String userInfo;
        public String mallItem;
        public String num;//数量
        /**
         * Like every object field here, it stays null until it is filled, so callers that loop
         * over it have to check for null first.
         */
        public List<StoreListBean> storeList;

        public static class StoreListBean {
            public String id;
            public String name;
            public String code;
            public String itemId;
            public String pic;
            public String createTime;
            public String marketPrice;
            public String price;
            public String shopId;//店铺ID
            public String integral;
            public String realAmunt;
            public String mallOrderId;
            public String serviceOrderId;
            public String buyType;
            public String userId;
        }
    }
}
