/*
 * Runs a payment in two rounds: startPay builds the order parameters, keeps their encoded form in
 * orderInfo and posts the text to be signed to a server. The server's reply reaches RequestData,
 * and pay appends that signature, URL-encoded, to orderInfo. PayTask runs on a new thread, and its
 * result returns through mHandler to the IPay callback.
 */
package com.melnefen.kqclientcar.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetSignBean;
import com.melnefen.kqclientcar.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class Alipay implements HttpManager.Requester {

    // 商户PID
    public static String PARTNER = "";
    // 商户收款账号
    public static String SELLER = "";
    // 支付宝公钥
    public String RSA_PUBLIC = "";

    /**
     * SDK_PAY_FLAG messages carry the raw PayTask result string in obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private Activity activity;
    private IPay ipay;

    public static final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that builds this
     * Alipay, so the IPay callbacks run there, not on the payment thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success reports the result's memo text, not resultInfo.
                        ipay.onSuccess(payResult.getMemo());
                    } else {
                        // 其他状态交由回调处理
                        ipay.onFailure(payResult);
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Shared between the two rounds: getOrderInfoV1 sets it and pay later reads it, so pay uses
     * the order from the latest startPay.
     */
    String orderInfo = "";

    public Alipay(Activity activity, IPay ipay) {
        this.activity = activity;
        this.ipay = ipay;
    }

    private void getSignBeanFormServer(String sign) {
        Log.e("test", sign);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url", " https://api.payshop.example:9090/getsign");
        map.put("content", sign);
        HttpManager.post(map, GetSignBean.class, this);
    }

    /**
     * call alipay sdk pay. 调用SDK支付
     */
    public void startPay(MyOrderBean.MyOrder order) {

        // Without both merchant ids nothing is built or sent, and the caller gets a toast but no
        // IPay callback.
        if (TextUtils.isEmpty(PARTNER) || TextUtils.isEmpty(SELLER)) {
            ToastUtils.showToast("支付失败");
            return;

        }

        // 待签名内容交由服务端加签
        getSignBeanFormServer(getOrderInfoV1(order));
    }
    /**
     * Builds the parameters once, keeping their encoded form in orderInfo for pay and returning
     * the getSign text that goes to the server for signing.
     */
    private String getOrderInfoV1(MyOrderBean.MyOrder order) {
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(PARTNER, true, order);
        orderInfo = OrderInfoUtil2_0.buildOrderParam(params);
        String sign = OrderInfoUtil2_0.getSign(params, "", true);
        Log.e("test", sign);
        return sign;
    }

    @Override
    public void RequestData(BaseBean in) {
        // Failed or non-zero-errCode replies only produce isSuccee's toasts; no IPay callback
        // fires and the payment stops here.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof GetSignBean) {
                GetSignBean bean = (GetSignBean) in;
                Log.e("test", bean.resultData);
                pay(bean.resultData);
            }
        }
    }

    private void pay(String sign) {
        try {
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        /**
         * 订单信息加上签名
         */
        final String payInfo = orderInfo + "&sign=" + sign;

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                // PayTask.pay blocks until the payment ends, so the result is handed to mHandler
                // instead of being handled on this thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
