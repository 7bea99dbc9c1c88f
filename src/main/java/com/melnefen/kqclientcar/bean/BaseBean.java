/*
 * Common base for the response beans, holding status and error fields plus a params map.
 */
package com.melnefen.kqclientcar.bean;

import java.util.HashMap;
import java.util.Map;

public class BaseBean {
    public  String requestSucceeUrl;
    public  String errorInfo;
    public  String errCode;
    public  String errMsg;
    public  String sysDate;
    /**
     * Created for each instance, so every bean starts with its own empty map rather than null.
     */
    public Map<String,String> params = new HashMap<>();
    /**
     * Both flags start false until set.
     */
    public boolean status ;
    public boolean isSuccee ;

    public BaseBean() {
    }

}
