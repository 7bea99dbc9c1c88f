/*
 * Holds a list of records under resultData, each a flat set of String fields with no nested
 * objects. An entry matches GetSaInfoBean.ResultDataBean except that it has no answerTotal, so
 * code that reads answerTotal cannot take these entries directly.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

public class GetSaListBean extends BaseBean {

    /**
     * A List keeps insertion order and allows duplicate entries; nothing in this class removes
     * repeats by id.
     */
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {

        public String id;
        public String loginName;
        public String type;
        public String roleId;
        public String shopId;
        public String shopName;
        public String createTime;
        public String avatar;
        public String jpushId;
        public String integral;
        public String rating;
        public String realname;
        public String serviceNum;
        public String ratingNum;
        public String ratingMonths;
        public String offday;
        public String perfectNum;
        public String satisfiedNum;
        public String dissatisfiedNum;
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
        public String integralNum;
        public String answerNum;
        public String newNum;
        public String okAnswerNum;
        public String nuAnswerNum;
    }
}
