/*
 * statPay posts the order's three fields to the unified-order URL, with this object as the
 * callback. RequestData then passes the signed parameters from the answer to WxPayApi.pay.
 */
package com.melnefen.kqclientcar.wxapi;

import android.content.Context;

import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.app.ServerConstants;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.UnifiedOrderBean;
import com.melnefen.kqclientcar.ui.Base;
import com.melnefen.kqclientcar.utils.ToastUtils;

import java.util.HashMap;

import wxpay.WxPayApi;

/**
 * 微信支付: 服务端统一下单, 再调起微信; 支付成功时 Base.arguments "wxPay"="true", 由发起页面在 onStart 中处理
 */
public class WxPay implements HttpManager.Requester {

    private Context context;

    public WxPay(Context context) {
        this.context = context;
    }

    public void statPay(WxBean bean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.WEBCHAT_UNIFIED_ORDER);
        map.put("body", bean.body);
        map.put("outTradeNo", bean.outTradeNo);
        map.put("totalFee", bean.totalFee);
        HttpManager.post(map, UnifiedOrderBean.class, this);
    }

    @Override
    public void RequestData(BaseBean in) {
        // An answer that did not succeed, or is not a UnifiedOrderBean, is dropped without any
        // message.
        if (HttpManager.isSuccee(in) && in instanceof UnifiedOrderBean) {
            UnifiedOrderBean.ResultDataBean r = ((UnifiedOrderBean) in).resultData;
            int errCode = WxPayApi.pay(context, r.appid, r.partnerid, r.prepayId, r.noncestr, r.timestamp, r.sign);
            if (errCode == 0) {
                Base.arguments.put("wxPay", "true");
            } else {
                // -2 picks the cancelled message; every other nonzero code shows the failure
                // message.
                ToastUtils.showToast(errCode == -2 ? "支付已取消" : "支付失败");
            }
        }
    }
}
