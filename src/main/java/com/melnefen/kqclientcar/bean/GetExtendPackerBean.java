/*
 * Carries a list of flat records under resultData; each record holds only String fields and no
 * nested objects. The same field set, minus shopDepartmentName, appears as a separate type in
 * GetCommentIngoBean's QuestionUserRedPackerBean.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

public class GetExtendPackerBean extends BaseBean {
    /**
     * A List rather than one object, so an empty result and an unassigned field differ: the first
     * is an empty list, the second null.
     */
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {

        public String id;
        public String userId;
        public String serviceChargeTypeId;
        public String typeId;
        public String shopId;
        public String type;
        public String color;
        public String expiresDay;
        public String code;
        public String name;
        public String discountUse;
        public String sysRedPackerId;
        public String shopDepartmentId;
        public String shopDepartmentName;
        public String remark;
        public String realAmunt;
        public String amount;
        public String channel;
        public String channelRemark;
        public String useTime;
        public String createTime;
        public String bannerId;
        public String userRealName;
        public String userLoginName;
        public String giveSaId;
        public String serviceOrderId;



    }
}
