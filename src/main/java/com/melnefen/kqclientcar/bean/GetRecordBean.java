/*
 * Holds one page of records under resultData: paging counters as Strings, four page flags as
 * booleans, and a list of ListBean entries with flat String fields. Unlike GetOrderBySaIdBean, it
 * has no navigatepageNums field.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

/**
 * 打赏记录
 */
public class GetRecordBean extends BaseBean {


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
         * Primitive booleans, so any flag left unset reads false.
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

        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String userId;
            public String saId;
            public String type;
            public String typeName;
            /**
             * integral is text, so adding entries up requires parsing each one.
             */
            public String integral;
            public String memo;
            public String createTime;
        }
    }
}
