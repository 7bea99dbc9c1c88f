/*
 * Holds one user record under resultData with only String fields. LoginBean.updateUserInfo copies
 * these values into a LoginBean's own record, taking every field except isTradePwd, which has no
 * counterpart there.
 */
package com.melnefen.kqclientcar.bean;

public class GetUserInfoBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String id;
        public String createTime;
        public String loginName;
        public String greeting;
        public String question;
        public String answer;
        public String province;
        public String city;
        public String area;
        public String realName;
        public String cardno;
        public String isRealnameAuth;
        public String integral;
        public String integralNum;
        public String status;
        public String gender;
        /**
         * Not carried over by LoginBean.updateUserInfo, so this value is available only from this
         * object.
         */
        public String isTradePwd;
        public String jpushId;
        public String avatar;
        public String saId;
        public String shopId;
        public String packerNum;
    }
}
