/*
 * Holds the user's favourites as a list of resultData entries. Each entry carries item, price and
 * order reference fields, plus its own nested storeList of entries with nearly the same fields.
 * There are only public fields, and every value, prices included, is kept as text.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

/**
 * 商城--我的收藏
 */
public class MallStoreMyStore extends BaseBean  {

    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String buyType;
        public String code;
        public String createTime;
        public String id;
        public String integral;
        public String itemId;
        /**
         * Here mallItem is plain text, unlike the nested item object in the order detail bean.
         */
        public String mallItem;
        public String mallOrderId;
        public String marketPrice;
        public String name;
        public String num;
        public String pic;
        public String price;
        public String realAmunt;
        public String serviceOrderId;
        public String shopId;
        public String userId;
        public String userInfo;
        /**
         * Nested entries lack the num, mallItem and userInfo fields of their parent entry.
         */
        public List<StoreListBean> storeList;

        public static class StoreListBean {
            public String buyType;
            public String code;
            public String createTime;
            public String id;
            public String integral;
            public String itemId;
            public String mallOrderId;
            public String marketPrice;
            public String name;
            public String pic;
            public String price;
            public String realAmunt;
            public String serviceOrderId;
            public String shopId;
            public String userId;
        }
    }

}
