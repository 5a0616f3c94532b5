/*
 * Stand-in for the Alipay SDK (billing, not served here). No payment can be made: pay() answers
 * cancelled (6001), unless a test's own call set another result status first.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests only: the status the next payments answer. */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /**
     * Unlike Alipay's, ignores both arguments and opens no payment screen.
     */
    public String pay(String orderInfo, boolean showLoading) {
        String memo = "6001".equals(resultStatus) ? "用户中途取消" : "";
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={}";
    }
}
