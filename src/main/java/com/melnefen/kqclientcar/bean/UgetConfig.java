package com.melnefen.kqclientcar.bean;

/**
 * Server configuration for the shop. Every field is a String, so flags arrive as "1" or "0" and
 * must be compared as text, not parsed as booleans.
 */
public class UgetConfig extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean {

        public String answerTime;//提问回复时限
        public String id;//ID
        public String questionIntegral;//提问积分
        public String questionGiftType;//提问礼品类型 1.积分 2.礼包
        public String questionPackerId;//提问赠送礼包
        public String appointmentRule;//预约规则
        public String appointmentExpiresTime;//预约时间是否限制： 1限制 0不限制
        public String shopId;//商家编号（存放商家ID）
        public String isSignInIntegral;//签到是否启用积分(是否赠送) 1启用 0不启用
        public String signInIntegral;//签到获取积分
        /**
         * No meaning is recorded for this flag here. Compare it with isAssignSa before relying on
         * it.
         */
        public String isChooseSa;
        public String isCancelAppointment;//预约提交之后，用户是否能取消预约 1可以 0不可以
        public String isEditAppointment;//预约提交之后，用户是否能编辑修改预约信息 1可以 0不可以
        /**
         * These time limits apply only when the matching isCancelAppointment or isEditAppointment
         * flag is "1".
         */
        public String cancelAppointmentTime;//预约开始前取消预约的时间
        public String editAppointmentTime;//预约开始前修改预约的时间
        public String isAssignSa;//是否允许用户指定SA  1是 0否
        public String settlement;//商家结算金额    1.原价  2.折扣后的价格
        public String isConsumeIntegral;//是否启用积分消费
        public String consumeIntegral;//积分消费金额
    }
}
