/*
 * Holds a list of address records in resultData, each carrying its own isDefault flag as text
 * rather than as a boolean.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

public class AddressListBean extends BaseBean{



    public List<ResultDataBean> resultData;

    public static class ResultDataBean {

        public String id;
        public String shopId;
        public String userId;
        public String name;
        public String phone;
        public String location;
        public String createTime;
        public String address;
        public String isDefault;
    }
}
