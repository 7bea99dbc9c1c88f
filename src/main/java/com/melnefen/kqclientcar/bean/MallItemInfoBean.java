/*
 * Holds one item record under resultData; every field is a String, so prices and counts must be
 * parsed before arithmetic. It carries itemId and packageCount, which MallOrderBalancePayBean's
 * nested MallItemBean lacks, so the two item types are not interchangeable.
 */
package com.melnefen.kqclientcar.bean;

/**
 * 商品详情
 */
public class MallItemInfoBean extends BaseBean {


    public ResultDataBean resultData;

    public static class ResultDataBean {

        public String id;
        public String itemId;
        public String name;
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
        public String shopId;
        public String details;
        public String buyType;
        public String packageCount;
    }
}
