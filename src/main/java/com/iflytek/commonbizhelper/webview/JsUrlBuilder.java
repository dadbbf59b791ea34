/*
 * Builds javascript: URLs that call a page function with string arguments.
 */
package com.iflytek.commonbizhelper.webview;

public class JsUrlBuilder {
    /**
     * javascript:fn('a','b'), with quotes and backslashes in the arguments escaped.
     */
    public static String build(String function, String... args) {
        StringBuilder url = new StringBuilder("javascript:").append(function).append('(');
        for (int i = 0; i < args.length; i++) {
            // Backslashes are doubled before quotes are escaped, so the backslash added for a
            // quote is not doubled; build("f", "it's", null) gives javascript:f('it\'s','').
            String arg = args[i] == null ? "" : args[i].replace("\\", "\\\\").replace("'", "\\'");
            url.append(i > 0 ? ",'" : "'").append(arg).append('\'');
        }
        return url.append(')').toString();
    }
}
