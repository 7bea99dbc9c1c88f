/*
 * Holds a list of flat car records under resultData. Every field is a String, including dates and
 * mileage figures, which must be parsed before comparing or summing.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

public class GetUserCarListBean extends BaseBean {

    public List<ResultDataBean> resultData;

    public static class ResultDataBean {

        public String id;
        public String userId;
        public String carBrand;
        public String carModel;
        public String carRoadtime;
        public String carUse;
        public String frameNumber;
        public String insuranceCompany;
        public String policyStartDate;
        public String agianBuyDate;
        /**
         * As text, "900" sorts after "1000" unless both are parsed first.
         */
        public String carMileage;
        public String yearMileage;
        public String createTime;
        public String carNumber;
        public String carBrandPic;

    }
}
