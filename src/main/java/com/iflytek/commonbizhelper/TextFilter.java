package com.iflytek.commonbizhelper;

import java.util.regex.Matcher;

public class TextFilter {
    /**
     * Replaces each line break and other control character with the replacement.
     */
    public static String filter(String text, String replacement) {
        return text.replaceAll("\\R|\\p{Cc}", Matcher.quoteReplacement(replacement));
    }
}
