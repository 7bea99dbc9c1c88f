// Stand-in for the Alipay SDK's PayTask (billing): no payment can be made here, so pay answers unpaid
// (status 6001) unless a test sets answer itself; order keeps the order string the app handed over last.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public static String answer = "resultStatus={6001};memo={未支付};result={}";
    public static String order;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        // Returns at once; Alipay's pay blocks until the user finishes paying.
        order = orderInfo;
        return answer;
    }
}
