package com.iflytek.common.util;

public class NumberUtil {
    /**
     * 0 when the text is null or not a whole number.
     */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
