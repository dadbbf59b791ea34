package com.iflytek.framework.http;

public interface HttpResultListener {
    /**
     * actionType: 0 answered, 1 network error, 2 timeout.
     */
    void onRequestResult(BaseHttpResult result, int actionType);
}
