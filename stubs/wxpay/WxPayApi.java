// Stand-in for the hand-off to the WeChat app (billing). WeChat cannot be had here, so every pay
// request answers unpaid: errCode -2 (cancelled), unless a test sets errCode itself (0 = paid).
package wxpay;

import android.content.Context;

public class WxPayApi {

    public static int errCode = -2;

    public static int pay(Context c, String appId, String partnerId, String prepayId, String nonceStr,
                          String timeStamp, String sign) {
        return errCode;
    }
}
