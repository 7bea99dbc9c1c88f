/*
 * Holds one page of records under resultData. Every paging value, including the four page flags,
 * is a String, and every list entry field is text.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

public class HotListBean extends BaseBean {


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
         * Unlike the other paged types here, these flags are Strings, so a check must compare text
         * rather than test a boolean, and a null flag is in neither state.
         */
        public String isFirstPage;
        public String isLastPage;
        public String hasPreviousPage;
        public String hasNextPage;
        public String navigatePages;
        public String navigateFirstPage;
        public String navigateLastPage;
        public String firstPage;
        public String lastPage;
        /**
         * Wildcard element type: elements come back as Object and need a cast before they can be
         * used as numbers.
         */
        public List<?> navigatepageNums;
        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String name;
            public String shopId;
            public String pic;
            public String marketPrice;
            public String price;
            public String num;
            public String categoryId;
            public String integral;
            public String createTime;
            public String type;
            public String sum;
            public String isRecommend;
            public String isShow;
            public String isStore;
            public String details;
            public String buyType;
            public String packageCount;
        }
    }
}
