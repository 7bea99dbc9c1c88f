/*
 * Holds one page of recommended mall items: page metadata plus a list of item entries with price,
 * stock and display fields.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

/**
 * 推荐列表
 */
public class RecommendListBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String endRow;
        public String firstPage;
        /**
         * Page flags are String here, not boolean, so checks must compare text. This bean has no
         * navigatepageNums list.
         */
        public String hasNextPage;
        public String hasPreviousPage;
        public String isFirstPage;
        public String isLastPage;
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
        public List<ListBean> list;

        public static class ListBean {
            public String buyType;
            public String categoryId;
            public String createTime;
            public String details;
            public String id;
            public String isRecommend;
            public String isShow;
            public String isStore;
            /**
             * marketPrice and price are both text, so comparing them needs parsing, because string
             * order puts "100" before "99".
             */
            public String marketPrice;
            public String name;
            public String num;
            public String packageCount;
            public String pic;
            public String price;
            public String shopId;
            public String sum;
            public String type;
            public String integral;
        }
    }

}
