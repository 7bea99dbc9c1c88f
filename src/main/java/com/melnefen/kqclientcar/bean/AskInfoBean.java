/*
 * Models a question with its answers: resultData holds the question's own fields, a set of answer
 * fields placed directly on it, and answerList with each answer as a separate record. Flags such
 * as isAnswerOk and isAnonymity are Strings, not booleans.
 */
package com.melnefen.kqclientcar.bean;

import java.util.List;

public class AskInfoBean extends BaseBean{



    public ResultDataBean resultData;

    public static class ResultDataBean {

        public String id;
        public String shopId;
        public String askUserId;
        public String askUserRealName;
        public String askUserAvatar;
        public String saId;
        public String content;
        public String pic;
        public String phone;
        public String isAnswerOk;
        public String isReward;
        public String integral;
        public String browseSum;
        public String createTime;
        public String isAnonymity;
        /**
         * These answer fields sit on the question itself, separate from the records in answerList;
         * nothing here keeps the two in step.
         */
        public String answerId;
        public String answerOk;
        public String answerTime;
        public String answerUserId;
        public String answerUserAvatar;
        public String answerUserRealName;
        public String answerUserType;
        public String answerSum;
        /**
         * Null until assigned; answerSum is a separate string and is not derived from the size of
         * this list.
         */
        public List<AnswerListBean> answerList;

        public static class AnswerListBean {

            public String id;
            public String askId;
            public String content;
            public String answerNum;
            public String okAnswerNum;
            public String shopId;
            public String answerUserId;
            public String answerUserAvatar;
            public String answerUserRealName;
            public String phone;
            public String isAnswerOk;
            public String answerUserType;
            public String createTime;
            public String answerTime;
        }
    }
}
