/*
 * Models one nested record. GetCommentIngoBean inherits from BaseBean and adds resultData, a
 * single ResultDataBean whose many flat String fields sit beside two nested structures: a list of
 * QuestionAnswerListBean entries and one QuestionUserRedPackerBean. Every value is a String,
 * including amounts, costs, times and scores, so any arithmetic or comparison needs the caller to
 * parse it first. The classes declare no methods, so nothing validates or converts the data once
 * it is stored.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

public class GetCommentIngoBean extends BaseBean {

    /**
     * Null until something assigns it, since Java leaves object fields null by default; check it
     * before reaching into the nested record.
     */
    public ResultDataBean resultData;

    public static class ResultDataBean {

        public String id;
        public String questionUserPackerId;
        public String questionIntegral;
        public String questionGiftType;
        public String userRedPackerId;
        public String redTypeList;
        public String redTypeIds;
        public String storeAmount;
        /**
         * amount, the cost fields and payAmount are text, so summing them means parsing each one.
         * A null or non-numeric value makes Double.parseDouble throw, and callers must handle
         * that.
         */
        public String amount;
        public String otherCost;
        public String hourCost;
        public String materialCost;
        public String payAmount;
        public String payDiscount;
        public String payType;
        public String createTime;
        public String payTime;
        public String reviewTime;
        public String appointmentTime;
        public String arrivalTime;
        public String serStartTime;
        public String serEndTime;
        public String serEstimateTime;
        public String cancelTime;
        public String carMileage;
        public String shopId;
        public String userId;
        public String saId;
        public String remark;
        public String review;
        public String remarkImgs;
        public String orderPic;
        public String state;
        public String commentType;
        public String carId;
        public String carModel;
        public String carRoadtime;
        public String carNumber;
        public String serviceTypeId;
        public String serviceTypeName;
        public String settleType;
        public String modelId;
        public String isAnonymity;
        public String ratingContent;
        public String ratingScore;
        public String ratingTime;
        public String ratingAttitude;
        public String ratingProfession;
        public String ratingDetail;
        public String isIntegral;
        public String saName;
        public String userName;
        public String userPhone;
        public String consultantMobile;
        public String userAvatar;
        public String consultantAvatar;
        public String shopPic;
        public String shopName;
        public String shopPhone;
        public String shopAddress;
        public String shopCoordinate;
        public String shopRemark;
        public String ratingCondition;
        public String ratingQuality;
        public String ratingEfficiency;
        public String ratingPrice;
        public String realStoreIds;
        public String appointmentId;
        public String storeIds;
        public String storeList;
        public String userRedPackerAmount;
        public String redPackerList;
        /**
         * Each entry carries its own nested questions object, so the question fields are reached
         * as questionAnswerList.get(i).questions. The list stays null when nothing assigns it.
         */
        public List<QuestionAnswerListBean> questionAnswerList;
        public String appointmentType;
        /**
         * A single object rather than a list. Its fields repeat those of
         * GetExtendPackerBean.ResultDataBean minus shopDepartmentName, but the two are unrelated
         * types, so moving data between them means copying field by field.
         */
        public QuestionUserRedPackerBean questionUserRedPacker;

        public static class QuestionUserRedPackerBean {

            public String id;
            public String userId;
            public String serviceChargeTypeId;
            public String typeId;
            public String shopId;
            public String type;
            public String color;
            public String expiresDay;
            public String code;
            public String name;
            public String discountUse;
            public String sysRedPackerId;
            public String shopDepartmentId;
            public String remark;
            public String realAmunt;
            public String amount;
            public String channel;
            public String channelRemark;
            public String useTime;
            public String createTime;
            public String bannerId;
            public String serviceOrderId;
            public String giveSaId;
            public String userRealName;
            public String userLoginName;

            /**
             * Declares the same eight fields as QuestionAnswerListBean.QuestionsBean, yet the two
             * are distinct nested types, so an instance of one cannot be assigned to a variable of
             * the other.
             */
            public static class QuestionsBean {

                public String id;
                public String shopId;
                public String isSurvey;
                public String title;
                public String type;
                public String content;
                public String createTime;
                public String defaultAnswer;
            }
        }


        /**
         * One answer row. questionId and questions.id are stored independently, and nothing in
         * this class ties one to the other.
         */
        public static class QuestionAnswerListBean {

            public String id;
            public String shopId;
            public String serviceOrderId;
            public QuestionsBean questions;
            public String questionId;
            public String answerContent;
            public String realName;
            public String commentType;
            public String createTime;

            public static class QuestionsBean {

                public String id;
                public String shopId;
                public String isSurvey;
                public String title;
                public String type;
                public String content;
                public String createTime;
                public String defaultAnswer;
            }
        }
    }
}
