/*
 * Holds one shop record under resultData with only String fields; the rating figures and counts
 * are text and need parsing before any arithmetic.
 */
package com.melnefen.kqclientcar.bean;

public class GetShopInfoBean  extends BaseBean{
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String id;
        public String name;
        public String phone;
        public String brand;
        public String city;
        public String address;
        public String coordinate;
        public String createtime;
        public String licensePic;
        public String pic;
        public String rating;
        public String geohash;
        public String serviceNum;
        public String ratingQuality;
        public String ratingEfficiency;
        public String ratingPrice;
        public String ratingContentCount;
        public String ratingCondition;
        public String ratingCount;
        public String alipay;
        public String alipayPublicKey;
        /**
         * The only shop type here with alipayPartnerId; the other two shop records carry
         * alipayAppId instead.
         */
        public String alipayPartnerId;
    }
}
