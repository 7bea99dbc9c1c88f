/*
 * Models one page of account records: BaseBean carries status and errors, and resultData carries
 * the paging figures plus the list of entries. Every paging value, including flags such as
 * isFirstPage, is a String here, so callers must parse them before doing arithmetic or tests.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

public class AccountRecordBean extends BaseBean {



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
         * The entries of this page; the field stays null unless something assigns it, so check it
         * before iterating.
         */
        public List<ListBean> list;
        /**
         * Unlike the other paging fields these values are Integers rather than text.
         */
        public List<Integer> navigatepageNums;

        public static class ListBean {

            public String id;
            public String userAccountId;
            public String loginName;
            public String realName;
            public String amount;
            public String balance;
            public String serviceOrderId;
            public String shopId;
            public String fee;
            public String remark;
            public String createTime;
            public String couponsId;
            public String userId;
            public String fundDirection;
        }
    }
}
