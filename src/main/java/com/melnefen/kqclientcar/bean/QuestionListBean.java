/*
 * Holds a questionnaire in a single resultData: gift and reward-point settings, an optional coupon
 * object and the list of questions to show.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

/**
 * @description 列出问题列表
 */
public class QuestionListBean extends BaseBean{

     public ResultDataBean resultData;
    public static class ResultDataBean {
        public String questionGiftType;//仅在订单为待填写问卷状态时有意义  是否有赠品 : 0：无奖品. 1 有奖品
        public String questionIntegral;//仅在订单为待填写问卷状态时有意义  积分数量整数值
        /**
         * Same field set as the coupon object in the newbie task bean, but a separate class.
         */
        public SysRedPackerBean sysRedPacker;
        /**
         * Null if never set, so check it before iterating.
         */
        public List<QuestionsBean> questions;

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

        public static class QuestionsBean {
            public String content;
            public String createTime;
            public String defaultAnswer;
            public String id;
            /**
             * isSurvey and type are text codes, and defaultAnswer is text too.
             */
            public String isSurvey;
            public String shopId;
            public String title;
            public String type;
        }
    }
}
