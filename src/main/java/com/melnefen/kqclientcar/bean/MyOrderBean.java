/*
 * Holds one page of the user's service orders: page metadata plus a list of entries. Each entry
 * describes an appointment, the car, the shop, costs, payment and ratings. There are only public
 * fields and no methods, so other code fills and reads them directly.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

/**
 * 我的-订单
 */
public class MyOrderBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String endRow;
        public String firstPage;
        /**
         * Page flags are booleans that default to false, while page numbers and totals are text
         * and need parsing before use as numbers.
         */
        public boolean hasNextPage;
        public boolean hasPreviousPage;
        public boolean isFirstPage;
        public boolean isLastPage;
        public String lastPage;
        public String navigateFirstPage;
        public String navigateLastPage;
        public String navigatePages;
        public String nextPage;
        public String pageNum;
        public String pageSize;
        public String pages;
        public String prePage;
        public String size;
        public String startRow;
        public String total;
        public List<Integer> navigatepageNums;
        public List<ListBean> list;

        public static class ListBean {
            /**
             * Money values such as amount, the three cost fields, payAmount and payDiscount are
             * text. Summing them needs parsing, and null or empty text throws on parse.
             */
            public String amount;
            public String appointmentTime;
            public String appointmentType;
            public String carId;
            public String carMileage;
            public String carModel;
            public String carNumber;
            public String consultantAvatar;
            public String consultantMobile;
            public String createTime;
            public String hourCost;
            public String id;
            public String isAnonymity;
            public String isIntegral;
            public String materialCost;
            public String orderPic;
            public String otherCost;
            public String payAmount;
            public String payDiscount;
            public String payTime;
            public String payType;
            /**
             * Each rating is a separate text field; ratingScore stands beside the parts, and
             * nothing here derives it from them.
             */
            public String ratingAttitude;
            public String ratingCondition;
            public String ratingContent;
            public String ratingDetail;
            public String ratingEfficiency;
            public String ratingPrice;
            public String ratingProfession;
            public String ratingQuality;
            public String ratingScore;
            public String remark;
            public String remarkImgs;
            public String saId;
            public String saName;
            public String serEstimateTime;
            public String serviceTypeId;
            public String serviceTypeName;
            public String settleType;
            public String shopAddress;
            /**
             * shopCoordinate is a single text value rather than separate latitude and longitude
             * numbers.
             */
            public String shopCoordinate;
            public String shopId;
            public String shopName;
            public String shopPhone;
            public String shopPic;
            /**
             * state is text, so status checks compare strings.
             */
            public String state;
            public String userAvatar;
            public String userId;
            public String userName;
            public String userRedPackerId;
        }
    }

}
