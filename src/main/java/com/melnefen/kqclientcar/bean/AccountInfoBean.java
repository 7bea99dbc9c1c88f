/*
 * Wraps an account summary: BaseBean supplies the status and error fields, and resultData holds
 * the single account record, every value kept as text.
 */
package com.melnefen.kqclientcar.bean;

public class AccountInfoBean extends BaseBean {



    public ResultDataBean resultData;

    public static class ResultDataBean {

        public String id;
        public String userId;
        public String shopId;
        public String totalRecharge;
        public String balance;
        public String lastTime;
        public String createTime;
        public String type;
        public String statusX;
    }
}
