/*
 * Callback for a payment's outcome: the memo on success, otherwise the parsed result.
 */
package com.melnefen.kqclientcar.alipay;

public interface IPay {
    void onSuccess(String messge);

    void onFailure(PayResult result);
}
