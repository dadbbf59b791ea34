/*
 * Base answer type; postRequest fills in its package-private httpRequest field.
 */
package com.iflytek.framework.http;

public class BaseHttpResult {
    BaseHttpRequest httpRequest;

    public BaseHttpRequest getHttpRequest() {
        return httpRequest;
    }
}
