/*
 * Holds a list of small records under resultData, each with id, name and shopId as text.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

public class GetServiceTypeBean extends BaseBean {

    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String id;
        public String name;
        public String shopId;
    }
}
