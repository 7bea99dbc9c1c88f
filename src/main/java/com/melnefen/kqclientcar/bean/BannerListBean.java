/*
 * Models a page of banners: resultData carries paging data and the banner list, and each banner
 * entry implements IRollItem so it can be passed to code that expects that interface. Unlike the
 * account record page, the first, last, previous and next flags here are real booleans and default
 * to false when unset.
 */
package com.melnefen.kqclientcar.bean;

import com.melnefen.kqclientcar.view.viewpager.IRollItem;

import java.util.List;

public class BannerListBean extends BaseBean{



    public ResultDataBean resultData;

    public static class ResultDataBean {

        public String total;
        public String pageNum;
        public String pageSize;
        public String size;
        public String startRow;
        public String endRow;
        public String pages;
        public String prePage;
        public String nextPage;
        public boolean isFirstPage;
        public boolean isLastPage;
        public boolean hasPreviousPage;
        public boolean hasNextPage;
        public String navigatePages;
        public String navigateFirstPage;
        public String navigateLastPage;
        public String firstPage;
        public String lastPage;
        public List<ListBean> list;
        public List<Integer> navigatepageNums;

        /**
         * Exposes pic and title through the IRollItem methods without copying them, so a change to
         * either field shows up on the next call.
         */
        public static class ListBean implements IRollItem {

            public String id;
            public String shopId;
            public String type;
            public String title;
            public String content;
            public String pic;
            public String endTime;
            public String sysRedPackerId;
            public String startTime;
            public String seq;
            public String sum;
            public String nowSum;
            public String isShow;
            public String isSignUp;
            public String isRedPacker;
            public String isRecommend;
            public String createTime;
            public String abstractInfo;
            public String url;

            @Override
            public String getImageUrl() {
                // Returns the raw pic field, which is null if it was never set.
                return pic;
            }

            @Override
            public String getTitle() {
                return title;
            }


        }
    }
}
