package com.iflytek.domain.http;

import com.iflytek.framework.http.BaseHttpResult;

/**
 * The app server's answer: code 0 is success, else message says why.
 */
public class BaseResult extends BaseHttpResult {
    public int code = -1;
    public String message;

    public boolean requestSuccess() {
        return code == 0;
    }

    public String getMessage() {
        return message;
    }
}
