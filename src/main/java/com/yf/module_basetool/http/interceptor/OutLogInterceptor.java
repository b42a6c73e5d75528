/*
 * Writes two log entries per call through Logger: the request before it is sent and the reply
 * after, timing the network part between them.
 */
package com.yf.module_basetool.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import util.log.Logger;

/**
 * Logs each outgoing request (method, URL, body) and its reply (code, time, body) through Logger.
 */
public class OutLogInterceptor implements Interceptor {

    private static final long MAX_LOGGED_BODY = 64 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            // Bodies over 65,536 bytes log only their size, for example "(70000 bytes)"; reading
            // this buffer copy leaves the request itself untouched.
            sb.append('\n').append(buffer.size() > MAX_LOGGED_BODY ? "(" + buffer.size() + " bytes)" : buffer.readUtf8());
        }
        Logger.log(sb.toString());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Nanoseconds to whole milliseconds, truncated: 250,400,000 ns logs as 250ms.
        long tookMs = (System.nanoTime() - start) / 1000000;
        Logger.log("<-- " + response.code() + ' ' + request.url() + " (" + tookMs + "ms)\n"
                + response.peekBody(MAX_LOGGED_BODY).string());
        return response;
    }
}
