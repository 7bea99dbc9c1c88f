/*
 * Carries one banner in resultData with the same fields as a BannerListBean list entry except
 * abstractInfo and url. It lacks the IRollItem methods, so it cannot be passed where that
 * interface is expected.
 */
package com.melnefen.kqclientcar.bean;

public class GetBanerInfoBean extends BaseBean{



    public ResultDataBean resultData;

    public static class ResultDataBean {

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
    }
}
