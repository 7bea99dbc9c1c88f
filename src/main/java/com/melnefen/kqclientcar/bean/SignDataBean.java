/*
 * Holds the user's check-in records as a list, each with a time, id, reward points and shop and
 * user ids.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

/**
 * 用户签到天数日期
 */
public class SignDataBean extends BaseBean{

    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String createTime;
        public String id;
        public String integral;
        public String shopId;
        public String userId;
    }
}
