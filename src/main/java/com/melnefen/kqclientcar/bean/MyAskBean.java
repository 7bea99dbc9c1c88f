/*
 * Holds one page of the user's questions. resultData carries the page metadata and a list of
 * question entries with asker, answerer and count fields. There are only public fields, read and
 * written directly by other code.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

/**
 * 我的问题
 */
public class MyAskBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String endRow;
        public String firstPage;
        /**
         * The four page flags here are real booleans that default to false, while the page numbers
         * and counts beside them are text.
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
         * Page numbers for the page navigator, held as Integer objects rather than text.
         */
        public List<Integer> navigatepageNums;
        public List<ListBean> list;

        public static class ListBean {

            public String answerId;
            public String answerOk;
            public String answerSum;
            public String answerTime;
            public String answerUserAvatar;
            public String answerUserId;
            public String answerUserRealName;
            public String answerUserType;
            public String askCarModel;
            public String askCarNumber;
            public String askUserAvatar;
            public String askUserId;
            public String askUserRealName;
            public String browseSum;
            public String content;
            public String createTime;
            public String id;
            public String integral;
            /**
             * isAnonymity, isAnswerOk and isReward are text flags, so they must be compared as
             * strings, not tested as booleans.
             */
            public String isAnonymity;
            public String isAnswerOk;
            public String isReward;
            public String pic;
            public String saId;
            public String shopId;
        }
    }

}
