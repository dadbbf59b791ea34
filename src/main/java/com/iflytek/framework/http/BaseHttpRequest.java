/*
 * Sends a POST with a subclass's path and body to the server_base_url string resource, reads the
 * whole reply and parses it as JSON into the subclass's result class. execute blocks the calling
 * thread and throws on failure. postRequest runs execute on a new thread, turns any failure into
 * an empty BaseResult with actionType 1, or 2 on a timeout, and hands the result to the listener
 * on the main looper. cancel only stops that hand-off; the request itself still runs.
 */
package com.iflytek.framework.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.iflytek.domain.http.BaseResult;
import com.uvoice.adhelper.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * A POST to the app server (setting server_base_url) whose JSON answer is parsed into a result.
 */
public abstract class BaseHttpRequest {
    private final HttpResultListener listener;
    /**
     * Volatile so a cancel made on another thread is seen by the delivery runnable.
     */
    private volatile boolean canceled;

    protected BaseHttpRequest(HttpResultListener listener) {
        this.listener = listener;
    }

    protected abstract String getPath();

    protected abstract byte[] getBody();

    protected Class<? extends BaseResult> getResultClass() {
        return BaseResult.class;
    }

    /**
     * Posts on the calling thread.
     */
    public BaseResult execute(Context context) throws IOException {
        URL url = new URL(context.getString(R.string.server_base_url) + getPath());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(getBody());
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // An HTTP error status makes getInputStream throw an IOException, so only successful
        // replies reach the parser.
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        return JSON.parseObject(body.toString("UTF-8"), getResultClass());
    }

    /**
     * Posts in the background; the listener hears on the main thread unless cancelled.
     */
    public void postRequest(Context context) {
        // The application context keeps the worker thread from holding on to an activity.
        final Context appContext = context.getApplicationContext();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            BaseHttpResult result;
            int actionType = 0;
            try {
                result = execute(appContext);
            } catch (SocketTimeoutException e) {
                result = new BaseResult();
                actionType = 2;
            } catch (IOException | RuntimeException e) {
                result = new BaseResult();
                actionType = 1;
            }
            result.httpRequest = this;
            final BaseHttpResult answer = result;
            final int action = actionType;
            mainHandler.post(() -> {
                if (!canceled) {
                    listener.onRequestResult(answer, action);
                }
            });
        }).start();
    }

    public void cancel() {
        canceled = true;
    }
}
