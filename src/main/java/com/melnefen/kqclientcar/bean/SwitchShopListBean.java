/*
 * Holds the list of shops bound to the user that can be switched to. Each entry has contact,
 * brand, location, payment and rating fields.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

/**
 * sysuserclienttoshop接口（切换本人绑定的商家列表）的实体对象
 */

public class SwitchShopListBean extends BaseBean {

    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String abbreviation;
        public String address;
        public String alipay;
        public String alipayAppId;
        public String alipayPublicKey;
        public String brand;
        public String brandId;
        public String brandPic;
        public String cause;
        public String city;
        public String clientId;
        /**
         * Location is coordinate text plus a geohash.
         */
        public String coordinate;
        public String createtime;
        public String geohash;
        public String groupId;
        public String id;
        /**
         * isAlipay and isWebchat are text flags, so checks compare strings.
         */
        public String isAlipay;
        public String isWebchat;
        public String licensePic;
        public String name;
        public String phone;
        public String pic;
        /**
         * Ratings are text and need parsing before any arithmetic.
         */
        public String rating;
        public String ratingCondition;
        public String ratingContentCount;
        public String ratingCount;
        public String ratingEfficiency;
        public String ratingPrice;
        public String ratingQuality;
        /**
         * The roadside service phone belongs to each shop and is held as text.
         */
        public String roadsideServicePhone;
        public String serviceNum;
        public String webchat;
        public String webchatAppId;
    }
}
