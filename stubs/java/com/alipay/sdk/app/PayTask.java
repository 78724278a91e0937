// Replaces Alipay's PayTask (com.alipay.sdk:alipaysdk-android), which hands the order to the Alipay
// app or its web cashier: neither can be reached here. This stand-in pays nothing: payV2 answers
// at once with resultStatus 4000 (payment failed), so the app reports the order as not paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay is not available");
        return result;
    }
}
