/*
 * Response holder whose nested result carries appid, prepayId, noncestr, sign, partnerid and
 * timestamp, all as strings.
 */
package com.melnefen.kqclientcar.bean;

public class UnifiedOrderBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String appid;
        public String prepayId;
        public String noncestr;
        public String sign;
        public String partnerid;
        public String timestamp;
    }
}
