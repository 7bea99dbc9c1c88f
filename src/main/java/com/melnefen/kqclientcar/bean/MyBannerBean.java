/*
 * Holds one page of banner entries for the "my" screen. It has page metadata plus a list of
 * entries with picture, link, time window and counter fields. Every field is public and starts
 * null, or false for the booleans.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

/**
 * 我的--广告Banner
 */
public class MyBannerBean extends BaseBean  {

    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String endRow;
        public String firstPage;
        /**
         * The paging flags are booleans here, while the numeric paging values are text.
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
            public String content;
            public String createTime;
            public String endTime;
            public String id;
            public String isRecommend;
            public String isRedPacker;
            public String isShow;
            public String isSignUp;
            public String nowSum;
            public String pic;
            /**
             * seq is text, so ordering banners by it as a number needs parsing, because sorting
             * the strings would put "10" before "9".
             */
            public String seq;
            public String shopId;
            public String startTime;
            public String sum;
            public String sysRedPackerId;
            public String title;
            public String type;
            public String url;
        }
    }

}
