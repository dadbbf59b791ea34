/*
 * Emptiness tests that treat null like a zero-length string; whitespace counts as content.
 */
package com.iflytek.common.util;

public class StringUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }
}
