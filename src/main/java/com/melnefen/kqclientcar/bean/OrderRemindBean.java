package com.melnefen.kqclientcar.bean;

/*
 * 订单支付完成提醒
 */
public class OrderRemindBean extends BaseBean {

    /**
     * Null when the response has no object; check before reading any field.
     */
    public ResultDataBean resultData;
    public static class ResultDataBean {
        public String appointmentId;//可为空  值：预约id  描述：非空时计算优惠券总额use_redpacker_amount
        public String appointmentType;//可为空  取值：DH 电话；PT 普通；WX 微信；APP 手机APP；
        public String appointmentTime;//可为空
        public String serviceTypeId;//可为空
        public String serviceTypeName;//可为空
        public String commentType;
        public String createTime;
        public String consultantMobile;//可为空
        public String consultantAvatar;
        public String remarkImgs;
        public String orderPic;
        public String remark;
        public String ratingAttitude;//可为空
        public String ratingCondition;//可为空
        public String ratingContent;//可为空
        public String ratingDetail;//可为空
        public String ratingEfficiency;//可为空
        public String ratingPrice;//可为空
        public String ratingProfession;//可为空
        public String ratingQuality;//可为空
        public String ratingScore;//可为空
        public String hourCost;//可为空  费用  元
        public String materialCost;//可为空
        public String otherCost;//可为空
        /**
         * Integer.parseInt(null) throws NumberFormatException, so test for null before reading the
         * reward.
         */
        public String questionIntegral;//问卷奖励积分，仅在订单为待填写问卷状态时有意义,0无积分
        public String questionGiftType;//问卷调查赠送礼品类型----0为抽奖，1为直接赠送；
        public String serEstimateTime;//预计、预约的
        /**
         * A String digit such as "3"; compare as text, e.g. "3".equals(settleType), or parse
         * before switching on it.
         */
        public String settleType;//支付方式----1 会员，2 支付宝, 3 微信，4 现金 5 刷卡 即时付款；6 信用；  结算类型
        public String shopAddress;
        public String shopCoordinate;
        public String shopId;
        public String shopName;
        public String shopPhone;
        public String shopPic;
        /**
         * state is text: compare with "7".equals(state) rather than ==, which tests String
         * identity.
         */
        public String state;//可为空  取值：预留状态:  0：默认，1: 取消，2：预留中，3：进站中，4：施工中，5: 待竣工，6：待评价，7：已完工
        public String userAvatar;
        public String userId;
        public String userName;//可为空
        public String userPhone;
        public String userRedPackerAmount;//可为空  描述：如果非空 则显示优惠券金额
        public String userRedPackerId;//可为空
        public String storeAmount;//优惠的商城积分
        /**
         * Several ids share one String; the caller splits it and must handle null first.
         */
        public String redTypeIds;//优惠的优惠券IdS
        public String storeIds;//优惠的商城IdS
        public String realStoreIds;
        public String questionUserPackerId;//回答问题奖励的用户优惠券id
        public String id;
        public String carId;
        public String carMileage;
        public String carRoadtime; //可为空
        public String carModel;//可为空
        public String carNumber;//可为空
        public String modelId;//可为空
        public String saName;//可为空  服务顾问
        public String saId;//可为空
        public String isAnonymity;//可为空  评价：是否匿名：1匿名；2不匿名
        public String isIntegral;
        public String review;//可为空  -点评不为空显示点评
        public String shopRemark;
        /**
         * amount and payDiscount are text: "100.00" less "15.50" gives 84.50 only after parsing,
         * e.g. with BigDecimal.
         */
        public String amount;//可为空  支付金额（ 单位：元）
        public String payDiscount;//可为空  优惠金额（单位：元）
        public String payAmount;//可为空
        public String payType;//可为空
        public String payTime;//可为空
        public String ratingTime;//可为空
        public String serStartTime;//可为空
        public String serEndTime;//可为空
        public String arrivalTime;//可为空  取值：年月日时分
        public String cancelTime;
        public String reviewTime;//可为空
    }
}
