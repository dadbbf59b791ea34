/*
 * Writes debug-level messages to the Android log under the given tag.
 */
package com.iflytek.common.util.log;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
