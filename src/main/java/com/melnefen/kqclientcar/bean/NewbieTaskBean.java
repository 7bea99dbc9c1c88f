/*
 * Holds the newbie task list, where each task has its reward fields and an optional nested coupon
 * object.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

/**
 * 新手任务
 */
public class NewbieTaskBean extends BaseBean{

    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String createTime;
        public String id;
        public String integral;
        public String type; // 取值0自填当奖励积分1后台发活动直接参与
        /**
         * Both flags are text, so compare them with the strings "0" and "1", not with numbers.
         */
        public String isComplete; // 0未完成1完成
        public String isReceive; // 0未领取1领取
        public String rewardType;
        public String shopId;
        public String sysPackerId;
        /**
         * sysPackerId is text held beside this object, and the object is null unless set.
         */
        public SysRedPackerBean sysRedPacker;

        public static class SysRedPackerBean {
            public String amount;
            public String color;
            public String createTime;
            public String discountUse;
            public String expires;
            public String id;
            public String name;
            public String remark;
            public String serviceChargeTypeId;
            public String shopDepartmentId;
            public String shopId;
            public String typeId;
        }
    }
}
