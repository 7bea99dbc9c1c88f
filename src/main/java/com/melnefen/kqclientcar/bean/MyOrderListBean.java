/*
 * Holds one page of the user's mall orders: page metadata plus a list of order entries. Each entry
 * has delivery, payment and status fields and one nested item object. There are only public fields
 * and no methods.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

/**
 * 商城--我的订单
 */
public class MyOrderListBean extends BaseBean{


    public ResultDataBean resultData;

    public static class ResultDataBean {

        public String endRow;
        public String firstPage;
        /**
         * Unlike several other paged beans, the page flags here are String, not boolean, so
         * checking one means comparing text instead of testing the field directly. This bean also
         * has no navigatepageNums list.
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
            /**
             * Address and phone belong to each order and are separate from the user data in
             * userInfo, which is plain text here.
             */
            public String address;
            public String amount;
            public String buyType;
            public String createTime;
            public String deliverNum;
            public String deliverTime;
            public String deliveryMode;
            public String distribution;
            public String id;

            public String integral;
            public String itemId;
            public String itemType;
            public String name;
            public String num;
            public String payAmount;
            public String payTime;
            public String payType;
            public String phone;
            public String platformNo;
            public String remark;
            public String shopId;
            /**
             * Order status is text, so status checks compare strings.
             */
            public String status;
            public String userId;
            public String userInfo;
            /**
             * One item object per order entry, not a list.
             */
            public MallItemBean mallItem;

            public static class MallItemBean {

                public String buyType;
                public String categoryId;
                public String createTime;
                public String details;
                public String id;
                /**
                 * This item shape adds status and packageCount to the fields of the item object in
                 * the order detail bean.
                 */
                public String status;
                public String integral;
                public String isRecommend;
                public String isShow;
                public String isStore;
                public String marketPrice;
                public String name;
                public String num;
                public String packageCount;
                public String pic;
                public String price;
                public String shopDepartmentId;
                public String shopId;
                public String sum;
                public String sysRedPackerId;
                public String type;
            }
        }
    }
}
