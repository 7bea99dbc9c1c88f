/*
 * Holds one shop record under resultData with only String fields. It matches
 * GetShopInfoBean.ResultDataBean except that it adds brandId, brandPic, cause and alipayAppId and
 * lacks alipayPartnerId, so code written against one type does not compile against the other.
 */
package com.melnefen.kqclientcar.bean;

public class GetShopByIdBean  extends BaseBean{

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
        public String brandId;
        public String brandPic;
        public String cause;
        public String alipay;
        public String alipayPublicKey;
        public String alipayAppId;
    }
}
