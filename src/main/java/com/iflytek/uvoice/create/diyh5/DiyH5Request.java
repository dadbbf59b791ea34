/*
 * A POST with a fixed path and body. Its post method runs the request on the calling thread and
 * returns the answer's url, or throws when the code is not 0.
 */
package com.iflytek.uvoice.create.diyh5;

import android.content.Context;

import com.iflytek.domain.http.BaseResult;
import com.iflytek.framework.http.BaseHttpRequest;

import java.io.IOException;

/**
 * A POST whose answer carries a url; a refusal throws with the server's message.
 */
public class DiyH5Request extends BaseHttpRequest {
    private final String path;
    private final byte[] body;

    public DiyH5Request(String path, byte[] body) {
        // No listener is given, because answers come back from post instead.
        super(null);
        this.path = path;
        this.body = body;
    }

    @Override
    protected String getPath() {
        return path;
    }

    @Override
    protected byte[] getBody() {
        return body;
    }

    @Override
    protected Class<? extends BaseResult> getResultClass() {
        return Result.class;
    }

    public String post(Context context) throws IOException {
        // The cast holds because getResultClass names Result.
        Result result = (Result) execute(context);
        if (!result.requestSuccess()) {
            // For example, code 5 with a message becomes IOException(message).
            throw new IOException(result.getMessage());
        }
        return result.url;
    }

    public static class Result extends BaseResult {
        public String url;
    }
}
