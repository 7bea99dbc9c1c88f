/*
 * Builds the parameters of an Alipay app-pay order and turns them into a query string.
 * buildOrderParamMap fills a map from the order plus fixed values. The map then goes to
 * buildOrderParam for the URL-encoded string and to getSign for the plain string. Both go through
 * join, which sorts the keys, so the two strings list the same pairs in the same order.
 */
package com.melnefen.kqclientcar.alipay;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付宝 app 支付订单参数
 */
public class OrderInfoUtil2_0 {

    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2, MyOrderBean.MyOrder order) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", appId);
        // total_amount passes through Double.parseDouble, so a null or non-numeric countPrice
        // throws here; proName and orderNumber are concatenated into the JSON text as they are.
        map.put("biz_content", "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\""
                + Alipay.decimalFormat.format(Double.parseDouble(order.countPrice)) + "\",\"subject\":\"" + order.proName
                + "\",\"out_trade_no\":\"" + order.orderNumber + "\"}");
        map.put("charset", "utf-8");
        map.put("method", "alipay.trade.app.pay");
        map.put("notify_url", order.alipayNotifyUrl);
        map.put("sign_type", rsa2 ? "RSA2" : "RSA");
        // The timestamp is the device's current local time.
        map.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        map.put("version", "1.0");
        return map;
    }

    /**
     * 订单参数 key=URL编码值, 按key排序
     */
    public static String buildOrderParam(Map<String, String> map) {
        return join(map, true);
    }

    /**
     * 待签名内容: 按key排序的 key=值; 没有私钥时原样交由服务端签名
     */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        return join(map, false);
    }

    private static String join(Map<String, String> map, boolean encode) {
        List<String> keys = new ArrayList<>(map.keySet());
        // Sorting by natural String order gives app_id, biz_content, charset, method, notify_url,
        // sign_type, timestamp, version.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0)
                sb.append("&");
            String value = map.get(key);
            try {
                // When encoding, a space becomes "+", so "a b" gives "a+b". A null value makes
                // encode throw, which is rethrown unchecked; the plain path writes "null" instead.
                sb.append(key).append("=").append(encode ? URLEncoder.encode(value, "UTF-8") : value);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return sb.toString();
    }
}
