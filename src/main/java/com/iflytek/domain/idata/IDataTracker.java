package com.iflytek.domain.idata;

import com.iflytek.common.util.log.Logger;

import java.util.Map;

/**
 * Event tracking; the analytics service is not part of this app, so events go to the log.
 */
public class IDataTracker {
    public static void trackEvent(String eventId, Map<String, String> params) {
        Logger.debug("IDataTracker", eventId + " " + params);
    }
}
