/*
 * Holds one user record under resultData with a nested AuthAsign, which getAuthAsignStr turns into
 * JSON through HttpManager.gson. updateUserInfo refreshes the record in place from a
 * GetUserInfoBean and never touches asign, so the stored AuthAsign survives a refresh of the other
 * fields.
 */
package com.melnefen.kqclientcar.bean;

import com.melnefen.kqclientcar.app.HttpManager;

/**
 * 登录
 */
public class LoginBean extends BaseBean {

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
        public String jpushId;
        public String avatar;
        public String saId;
        public String shopId;
        public String packerNum;
        public AuthAsign asign;

        //授权码等
        public String getAuthAsignStr(){
           // Returns "" rather than null when asign is missing, so callers can append or send the
           // result without a null check; otherwise the whole AuthAsign is serialized.
           return asign == null ? "" : HttpManager.gson.toJson(asign);
        }

    }

    // 更新一次用户信息
    public void updateUserInfo(GetUserInfoBean bean) {
        // Does nothing unless this bean, the argument and the argument's record are all non-null,
        // so a missing source leaves the stored values untouched. Each assignment copies the
        // reference, so a null in the source overwrites a present value here. For example, if
        // bean.resultData.avatar is null, resultData.avatar becomes null even if it held a value
        // before.
        if (this.resultData != null && bean != null && bean.resultData != null) {
            this.resultData.id = bean.resultData.id;
            this.resultData.createTime = bean.resultData.createTime;
            this.resultData.loginName = bean.resultData.loginName;
            this.resultData.greeting = bean.resultData.greeting;
            this.resultData.question = bean.resultData.question;
            this.resultData.answer = bean.resultData.answer;
            this.resultData.province = bean.resultData.province;
            this.resultData.city = bean.resultData.city;
            this.resultData.area = bean.resultData.area;
            this.resultData.realName = bean.resultData.realName;
            this.resultData.cardno = bean.resultData.cardno;
            this.resultData.isRealnameAuth = bean.resultData.isRealnameAuth;
            this.resultData.integral = bean.resultData.integral;
            this.resultData.integralNum = bean.resultData.integralNum;
            this.resultData.status = bean.resultData.status;
            this.resultData.gender = bean.resultData.gender;
            this.resultData.jpushId = bean.resultData.jpushId;
            this.resultData.avatar = bean.resultData.avatar;
            this.resultData.saId = bean.resultData.saId;
            this.resultData.shopId = bean.resultData.shopId;
            this.resultData.packerNum = bean.resultData.packerNum;
        }
    }


    /**
     * Has the same fields as GetSaByLoginNameBean.AsignBean plus clientId; getAuthAsignStr
     * serializes an instance of this type.
     */
    public static class AuthAsign {
        public String userId;
        public String pId;
        public String loginName;
        public String lastLoginTime;
        public String headImgUrl;
        public String PASSPORT;
        public String clientId;
    }

}
