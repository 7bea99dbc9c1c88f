/*
 * Holds one shop record under resultData with only String fields. Compared with GetShopByIdBean it
 * adds webchat, roadsideServicePhone, isAlipay, isWebchat and webchatAppId but lacks brandId,
 * brandPic and cause, so neither type can stand in for the other.
 */
package com.melnefen.kqclientcar.bean;

public class GetMyShopInfoBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String id;
        public String name;
        public String phone;
        public String webchat;
        public String brand;
        public String city;
        public String address;
        public String coordinate;
        public String createtime;
        public String licensePic;
        public String pic;
        public String rating;
        public String roadsideServicePhone;
        public String geohash;
        public String serviceNum;
        public String ratingQuality;
        public String ratingEfficiency;
        public String ratingPrice;
        public String ratingCondition;
        public String ratingCount;
        public String ratingContentCount;
        /**
         * isAlipay and isWebchat are Strings, not booleans, so testing them means comparing text,
         * and a null value is neither true nor false.
         */
        public String isAlipay;
        public String alipay;
        public String alipayPublicKey;
        public String alipayAppId;
        public String isWebchat;
        public String webchatAppId;
    }
}
