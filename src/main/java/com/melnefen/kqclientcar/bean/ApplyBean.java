/*
 * Carries one record in resultData next to BaseBean's status and error fields; money values such
 * as amount, balance and fee are Strings and need parsing before any arithmetic.
 */
package com.melnefen.kqclientcar.bean;

public class ApplyBean extends BaseBean {



    public ResultDataBean resultData;

    public static class ResultDataBean {

        public String id;
        public String userId;
        public String loginName;
        public String realName;
        public String amount;
        public String balance;
        public String shopId;
        public String couponsId;
        public String saId;
        public String type;
        public String fee;
        public String platform;
        public String platformNo;
        public String platformTime;
        public String remark;
        public String createTime;
        public String saCheckId;
        public String saRealName;
        public String saCheckRealName;
        public String userAccountId;
    }
}
