/*
 * Formats to at most two decimals and drops trailing zeros: 3.14159 gives "3.14", 2.0 gives "2".
 */
package com.solvalin.oldphotorp.example.commonutils;

import java.text.DecimalFormat;

public class NumberFormatUtils {
    public static String formatDecimal(double value) {
        DecimalFormat mDecimalFormat = new DecimalFormat("#.##");
        return mDecimalFormat.format(value);
    }
}
