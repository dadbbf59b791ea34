/*
 * Formats epoch milliseconds with a pattern in the default locale, using a new formatter per call.
 */
package com.iflytek.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
