/*
 * Holds a list of records in resultData on top of BaseBean's fields. Each record's String status
 * is its own field and does not shadow BaseBean's boolean status, because the nested class does
 * not extend BaseBean and the boolean stays on the outer bean.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

public class GetAvailableRedPackerBean extends BaseBean{


    public List<ResultDataBean> resultData;

    public static class ResultDataBean {

        public String id;
        public String code;
        public String name;
        public String type;
        public String typeId;
        public String typeName;
        public String amount;
        public String color;
        public String discountUse;
        public String expiresDay;
        public String remark;
        public String serviceChargeTypeId;
        public String shopDepartmentId;
        public String shopId;
        public String status;
        public String userId;
        public String userLoginName;
        public String userRealName;
        public String createTime;
    }
}
