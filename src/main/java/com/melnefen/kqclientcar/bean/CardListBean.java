/*
 * Unlike the other beans it does not extend BaseBean, so it has no status or error fields.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

public class CardListBean {

    public List<ContentBean> content;

    public static class ContentBean {

        public String id;
        public String name;
        public String number;
        public String amount;
    }
}
