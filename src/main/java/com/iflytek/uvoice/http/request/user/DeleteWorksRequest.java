/*
 * Describes a request to the works/delete path whose body is the given id list wrapped in a JSON
 * object; BaseHttpRequest and the listener handle sending and the reply.
 */
package com.iflytek.uvoice.http.request.user;

import com.alibaba.fastjson.JSON;
import com.iflytek.framework.http.BaseHttpRequest;
import com.iflytek.framework.http.HttpResultListener;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public class DeleteWorksRequest extends BaseHttpRequest {
    private final List<String> ids;

    public DeleteWorksRequest(HttpResultListener listener, List<String> ids) {
        super(listener);
        this.ids = ids;
    }

    @Override
    protected String getPath() {
        return "works/delete";
    }

    @Override
    protected byte[] getBody() {
        // For ids ["a", "b"] the body is the UTF-8 bytes of {"ids":["a","b"]}.
        return JSON.toJSONString(Collections.singletonMap("ids", ids)).getBytes(StandardCharsets.UTF_8);
    }
}
