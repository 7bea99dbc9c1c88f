/*
 * Holds the detail of one service order in a single resultData object. It carries appointment,
 * arrival, service and payment times, car and shop data, and cost and rating fields. It also holds
 * two lists, one of coupon entries and one of mall-store entries. There are only public fields,
 * and everything starts null until set.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

/**
 * 我的-订单详情
 */
public class MyOrderInfoBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean {
        /**
         * All money fields are text: parse them before arithmetic and guard against null or empty
         * values.
         */
        public String amount;
        public String appointmentTime;
        /**
         * arrivalTime, cancelTime, ratingTime, serStartTime and serEndTime exist only in this
         * detail bean, not in the list entries of the order page bean.
         */
        public String arrivalTime;
        public String cancelTime;
        public String carId;
        public String carMileage;
        public String carModel;
        public String carNumber;
        public String consultantAvatar;
        public String consultantMobile;
        public String createTime;
        public String hourCost;
        public String id;
        public String materialCost;
        public String orderPic;
        public String otherCost;
        public String payAmount;
        public String payDiscount;
        public String payTime;
        public String payType;
        public String ratingAttitude;
        public String ratingCondition;
        public String ratingContent;
        public String ratingDetail;
        public String ratingEfficiency;
        public String ratingPrice;
        public String ratingProfession;
        public String ratingQuality;
        public String ratingScore;
        public String ratingTime;
        public String remark;
        public String remarkImgs;
        public String saId;
        public String saName;
        public String serEndTime;
        public String serEstimateTime;
        public String serStartTime;
        public String serviceTypeId;
        public String serviceTypeName;
        public String settleType;
        public String shopAddress;
        public String shopCoordinate;
        public String shopId;
        public String shopName;
        public String shopPhone;
        public String shopPic;
        public String state;
        public String userAvatar;
        public String userId;
        public String userName;
        public String userRedPackerId;
        /**
         * Coupon entries attached to the order; either list stays null if never set.
         */
        public List<RedPackerListBean> redPackerList;
        /**
         * Store entries have the same field set as the nested store list of the favourites bean
         * but are a separate class, so one cannot be assigned to the other.
         */
        public List<StoreListBean> storeList;

        /**
         * type, typeId and serviceChargeTypeId are all text codes.
         */
        public static class RedPackerListBean {
            public String amount;
            public String bannerId;
            public String code;
            public String color;
            public String createTime;
            public String discountUse;
            public String expiresDay;
            public String id;
            public String name;
            /**
             * realAmunt is text held beside amount as its own value on each coupon.
             */
            public String realAmunt;
            public String serviceChargeTypeId;
            public String serviceOrderId;
            public String shopDepartmentId;
            public String shopId;
            public String type;
            public String typeId;
            public String userId;
            public String userLoginName;
            public String userRealName;
        }

        public static class StoreListBean {
            public String buyType;
            public String code;
            public String createTime;
            public String id;
            public String integral;
            public String itemId;
            public String mallOrderId;
            public String marketPrice;
            public String name;
            public String pic;
            public String price;
            public String realAmunt;
            public String serviceOrderId;
            public String shopId;
            public String userId;
        }
    }
}
