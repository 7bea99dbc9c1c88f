/*
 * Holds a private nested record under resultData. Neither class declares getters or setters, so
 * code outside these classes can reach the values only through reflection.
 */
package com.melnefen.kqclientcar.bean;

/**
 * 商城收货地址添加
 */
public class MallAddressAdd extends BaseBean {


    private ResultDataBean resultData;

    public static class ResultDataBean {

        private String id;
        private String name;
        private String phone;
        private String address;
        private String location;
        private String isDefault;
        private String userId;
        private String createTime;
        private String shopId;
    }
}
