/*
 * The three counts are ints, so each reads 0 when it is never assigned.
 */
package com.melnefen.kqclientcar.bean;

public class GetCommentCountSaIdBean extends BaseBean{



    public ResultDataBean resultData;

    public static class ResultDataBean {

        public int perfect;
        public int satisfied;
        public int dissatisfied;
    }
}
