/*
 * Wraps one page of records: ResultDataBean holds paging counters and flags around list, whose
 * ListBean entries each carry user, shop, car, payment and rating fields. Types are mixed: page
 * numbers are Strings, the four page flags are booleans and navigatepageNums holds Integers.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

/**
 * 维修历史列表信息
 */
public class GetOrderBySaIdBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean {

        public String total;
        public String pageSize;
        public String pageNum;
        public String pages;
        public String size;
        public String startRow;
        public String endRow;
        public String prePage;
        public String nextPage;
        /**
         * These four flags are primitive booleans, so they read false when nothing sets them. A
         * page whose flags were never filled therefore looks the same as a middle page.
         */
        public boolean isFirstPage;
        public boolean isLastPage;
        public boolean hasPreviousPage;
        public boolean hasNextPage;
        public String navigatePages;
        public String navigateFirstPage;
        public String navigateLastPage;
        public String firstPage;
        public String lastPage;
        /**
         * Elements are typed as Integer here, unlike HotListBean, where the same field is a
         * wildcard list.
         */
        public List<Integer> navigatepageNums;
        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String remark;
            public String remarkImgs;
            /**
             * amount is a primitive double while payAmount and payDiscount stay Strings. An unset
             * amount reads 0.0, so a zero amount cannot be told apart from a missing one.
             */
            public double amount;
            public String userId;
            public String userName;
            public String userAvatar;
            public String consultantAvatar;
            public String consultantMobile;
            public String saId;
            public String saName;
            public String shopId;
            public String orderPic;
            public String shopPic;
            public String shopName;
            public String shopPhone;
            public String shopAddress;
            public String shopCoordinate;
            public String appointmentTime;
            public String appointmentType;
            public String carId;
            public String carModel;
            public String carNumber;
            public String carMileage;
            public String serviceTypeId;
            public String serviceTypeName;
            public String payType;
            public String payAmount;
            public String payDiscount;
            public String state;
            public String userRedPackerId;
            public String createTime;
            public String isAnonymity;
            public String ratingContent;
            public String ratingScore;
            public String ratingTime;
            public String ratingCondition;
            public String ratingEfficiency;
            public String ratingQuality;
            public String ratingPrice;
            public String ratingProfession;
            public String ratingAttitude;
            public String ratingDetail;


        }
    }
}
