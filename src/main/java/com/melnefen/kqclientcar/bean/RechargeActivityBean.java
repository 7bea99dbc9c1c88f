/*
 * Holds the list of top-up offers, each with an amount, a visibility flag, a coupon id and a
 * nested coupon object.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

/**
 * 充值赠送列表---
 */
public class RechargeActivityBean extends BaseBean {


    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String amount;
        public String createTime;
        public String id;
        public String isShow;
        public String shopId;
        public String sysCouponsId;
        /**
         * sysCouponsId sits beside this nested object, and the object is null unless set.
         */
        public CouponsBean coupons;

        public static class CouponsBean {
            public String amount;
            public String content;
            public String createTime;
            public String detail;
            public String id;
            public String name;
            public String shopId;
            public String sum;
        }
    }

}
