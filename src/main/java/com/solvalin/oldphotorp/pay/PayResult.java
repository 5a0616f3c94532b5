/*
 * Pulls resultStatus out of an Alipay result string and ignores the other fields; an empty string
 * leaves it null.
 */
package com.solvalin.oldphotorp.pay;

import android.text.TextUtils;

/**
 * Alipay's result string: resultStatus={9000};result={...};memo={...}.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return;
        }
        for (String part : raw.split(";")) {
            if (part.startsWith("resultStatus")) {
                // Takes the text between "={" and the last "}", e.g. resultStatus={9000} gives
                // 9000.
                resultStatus = part.substring(part.indexOf("={") + 2, part.lastIndexOf("}"));
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
