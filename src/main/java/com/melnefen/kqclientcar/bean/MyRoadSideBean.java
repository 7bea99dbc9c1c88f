/*
 * Holds the user's roadside assistance requests as a list. Each request has location, remarks and
 * handling data, plus two nested objects: the user's car and the user's profile. There are only
 * public fields, and the nested objects are null unless set.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

/**
 * 路边救援
 */
public class MyRoadSideBean extends BaseBean {


    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String address;
        public String carModel;
        public String carNumber;
        /**
         * coordinate is a single text value, not separate numbers.
         */
        public String coordinate;
        public String createTime;
        /**
         * handleRemark and handleTime describe how the request was handled and stay null until
         * set.
         */
        public String handleRemark;
        public String handleTime;
        public String id;
        public String remark;
        public String remarkImgs;
        public String saId;
        public String saRealName;
        public String shopId;
        public String userId;
        /**
         * carModel and carNumber appear both here and on the request itself, and each copy is held
         * independently.
         */
        public UserCarBean userCar;
        /**
         * Profile fields such as integral and isRealnameAuth are text.
         */
        public UserInfoBean userInfo;

        public static class UserCarBean {
            public String carBrand;
            public String carBrandPic;
            public String carMileage;
            public String carModel;
            public String carNumber;
            public String carRoadtime;
            public String createTime;
            public String id;
            public String shopId;
            public String userId;
        }

        public static class UserInfoBean {
            public String answer;
            public String area;
            public String avatar;
            public String cardno;
            public String city;
            public String createTime;
            public String gender;
            public String greeting;
            public String id;
            public String integral;
            public String integralNum;
            public String isRealnameAuth;
            public String jpushId;
            public String loginName;
            public String province;
            public String question;
            public String realName;
            public String saId;
            public String shopId;
        }
    }

}
