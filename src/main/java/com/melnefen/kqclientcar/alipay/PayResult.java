/*
 * Parses a raw pay-result string of the form key={value};key={value} into three fields. An empty
 * or null input, or a missing key, leaves the field null.
 */
package com.melnefen.kqclientcar.alipay;

import android.text.TextUtils;

/**
 * 支付宝支付结果: resultStatus={..};memo={..};result={..}
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult))
            return;
        resultStatus = value(rawResult, "resultStatus");
        result = value(rawResult, "result");
        memo = value(rawResult, "memo");
    }

    private static String value(String raw, String key) {
        // A ";" is prefixed so the first key also matches. Its index in the prefixed text equals
        // the key's index in raw. For "resultStatus={9000};memo={}" and the key memo, the match is
        // at 20, start becomes 26, and "};" at 26 yields "". For the last pair, which has no "};",
        // the value ends at the last "}".
        int start = (";" + raw).indexOf(";" + key + "={");
        if (start < 0)
            return null;
        start += key.length() + 2;
        int end = raw.indexOf("};", start);
        return raw.substring(start, end < 0 ? raw.lastIndexOf("}") : end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
