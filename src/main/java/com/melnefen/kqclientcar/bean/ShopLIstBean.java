/*
 * Holds one page of shops near the user: page metadata plus a list of shop entries with contact,
 * location, payment and rating fields. There are only public fields.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

/**
 * 用户附近的商店
 */
public class ShopLIstBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String endRow;
        public String firstPage;
        /**
         * Page flags are booleans here, false by default.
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
        /**
         * The element type is unknown (List<?>), unlike the Integer lists in other paged beans, so
         * each element needs a cast before use as a number.
         */
        public List<?> navigatepageNums;
        public List<ListBean> list;

        public static class ListBean {
            public String address;
            public String alipay;
            public String alipayPartnerId;
            public String alipayPublicKey;
            public String brand;
            public String city;
            /**
             * Location comes as coordinate text plus a geohash string, not as numeric latitude and
             * longitude.
             */
            public String coordinate;
            public String createtime;
            public String geohash;
            public String id;
            public String licensePic;
            public String name;
            public String phone;
            public String pic;
            /**
             * rating and its parts are text, so averaging or sorting them needs parsing first.
             */
            public String rating;
            public String ratingCondition;
            public String ratingContentCount;
            public String ratingCount;
            public String ratingEfficiency;
            public String ratingPrice;
            public String ratingQuality;
            public String serviceNum;
        }
    }
}
