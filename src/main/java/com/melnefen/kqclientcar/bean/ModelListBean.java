/*
 * Holds a list of model entries, each giving an id, its model text and the shop id it belongs to.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

/**
 * 维修项目
 */
public class ModelListBean extends BaseBean {


    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String id;
        public String model;
        public String shopId;
    }

}
