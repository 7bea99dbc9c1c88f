/*
 * Holds one record under resultData: flat String fields plus a nested asign object. It overlaps
 * heavily with GetSaInfoBean.ResultDataBean but adds role, asign and noAnswerNum and lacks
 * perfectNum, satisfiedNum and dissatisfiedNum, so the two types are not interchangeable.
 */
package com.melnefen.kqclientcar.bean;

public class GetSaByLoginNameBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String id;
        public String loginName;
        public String type;
        public String roleId;
        public String shopId;
        public String createTime;
        public String avatar;
        public String jpushId;
        public String integral;
        public String rating;
        public String realname;
        public String serviceNum;
        public String ratingNum;
        public String ratingMonths;
        public String role;
        public String offday;
        public String ratingPlatformSeq;
        public String ratingShopSeq;
        public String ratingAttitude;
        public String ratingAttitudeMonths;
        public String ratingAttitudePlatformSeq;
        public String ratingAttitudeShopSeq;
        public String ratingProfession;
        public String ratingProfessionMonths;
        public String ratingProfessionPlatformSeq;
        public String ratingProfessionShopSeq;
        public AsignBean asign;
        public String shopName;
        public String integralNum;
        public String answerNum;
        public String newNum;
        public String noAnswerNum;
        public String nuAnswerNum;
        public String okAnswerNum;
        public String answerTotal;

        /**
         * Has the same six fields as LoginBean.AuthAsign but lacks clientId. The two are distinct
         * types, so turning one into the other takes a field-by-field copy.
         */
        public static class AsignBean {
            public String userId;
            public String pId;
            public String loginName;
            public String lastLoginTime;
            public String headImgUrl;
            public String PASSPORT;
        }
    }
}
