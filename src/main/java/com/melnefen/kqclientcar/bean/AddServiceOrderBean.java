/*
 * Describes the order record returned in resultData, on top of BaseBean's status and error fields.
 * The nested record mixes order data, timing, payment and rating fields with shop and user
 * details, all held as Strings.
 */
package com.melnefen.kqclientcar.bean;

public class AddServiceOrderBean  extends BaseBean{



    public ResultDataBean resultData;

    public static class ResultDataBean {

        public String id;
        public String userId;
        public String shopId;
        public String saId;
        public String serviceTypeId;
        public String serviceTypeName;
        public String carId;
        public String carNumber;
        public String carModel;
        public String carMileage;
        /**
         * Times are kept as text; nothing here parses them or checks their order, so compare them
         * only after converting.
         */
        public String serStartTime;
        public String serEstimateTime;
        public String appointmentTime;
        public String cancelTime;
        public String serEndTime;
        public String arrivalTime;
        public String payTime;
        public String payType;
        public String remark;
        public String remarkImgs;
        public String orderPic;
        public String state;
        /**
         * amount, payAmount and payDiscount are independent strings; no relation between them is
         * computed or enforced in this class.
         */
        public String amount;
        public String payAmount;
        public String payDiscount;
        public String createTime;
        public String userRedPackerId;
        public String ratingTime;
        public String ratingCondition;
        public String ratingPrice;
        public String ratingContent;
        public String ratingQuality;
        public String ratingEfficiency;
        public String ratingAttitude;
        public String ratingProfession;
        public String ratingDetail;
        public String ratingScore;
        public String shopName;
        public String shopPhone;
        public String saName;
        /**
         * A single string; this class does not split it into separate coordinates.
         */
        public String shopCoordinate ;
        public String consultantAvatar;
        public String consultantMobile;
        public String userName;
        public String userAvatar;
        public String shopAddress;
        public String shopPic;
    }
}
