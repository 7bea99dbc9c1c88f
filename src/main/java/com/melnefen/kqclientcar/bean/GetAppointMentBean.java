/*
 * Holds a list of time slots in resultData, each with its start, end, discount, position and day
 * as text.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

public class GetAppointMentBean extends BaseBean{


    public List<ResultDataBean> resultData;

    public static class ResultDataBean {

        public String id;
        public String shopId;
        public String startTime;
        public String endTime;
        public String discount;
        public String position;
        public String day;
    }
}
