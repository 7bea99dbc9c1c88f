/*
 * Holds one page of circle messages. It uses the same page metadata shape as the other paged
 * beans, with a list of short entries giving content, time, id, shop and user.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

/**
 * 我的--圈子消息
 */
public class MyMsgBean extends BaseBean  {

    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String endRow;
        public String firstPage;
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
        /**
         * Stays null when never set, so check it before iterating.
         */
        public List<ListBean> list;

        public static class ListBean {
            public String content;
            public String createTime;
            public String id;
            public String shopId;
            public String userId;
        }
    }

}
