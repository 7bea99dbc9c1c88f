/*
 * Holds one record under resultData with only String fields, including counts and rating figures
 * kept as text. It has the same fields as one GetSaListBean entry plus answerTotal, yet the two
 * are separate types.
 */
package com.melnefen.kqclientcar.bean;

public class GetSaInfoBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String id;
        public String shopId;
        public String loginName;
        public String type;
        public String roleId;
        public String avatar;
        public String jpushId;
        public String integral;
        public String rating;
        public String realname;
        public String serviceNum;
        public String ratingNum;
        public String ratingMonths;
        public String offday;
        /**
         * These counts are Strings. To sum perfectNum, satisfiedNum and dissatisfiedNum of "3",
         * "5" and "1", parse them first; string concatenation would give "351" rather than 9.
         */
        public String perfectNum;
        public String satisfiedNum;
        public String dissatisfiedNum;
        public String createTime;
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
        public String shopName;
        public String integralNum;
        public String answerNum;
        public String newNum;
        public String okAnswerNum;
        public String nuAnswerNum;
        public String answerTotal;
    }
}
