/*
 * Describes a request to the works/offline path that carries one work id as JSON; BaseHttpRequest
 * and the listener handle sending and the reply.
 */
package com.iflytek.uvoice.http.request.user;

import com.alibaba.fastjson.JSON;
import com.iflytek.framework.http.BaseHttpRequest;
import com.iflytek.framework.http.HttpResultListener;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

public class OfflineWorkRequest extends BaseHttpRequest {
    private final String worksId;

    public OfflineWorkRequest(HttpResultListener listener, String worksId, String status, String reason) {
        super(listener);
        this.worksId = worksId;
    }

    @Override
    protected String getPath() {
        return "works/offline";
    }

    @Override
    protected byte[] getBody() {
        // For worksId "w1" the body is the UTF-8 bytes of {"works_id":"w1"}.
        return JSON.toJSONString(Collections.singletonMap("works_id", worksId)).getBytes(StandardCharsets.UTF_8);
    }
}
