/*
 * Both methods return the object to use from then on, so a handler can pass the original through
 * or put a changed request or response in its place.
 */
package com.dravator.xinhuasdk.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's hook around every HTTP call: it sees each request before it is sent and each response
 * before Retrofit reads it.
 */
public interface GlobalHttpHandler {
    Response onHttpResultResponse(String url, Interceptor.Chain chain, Response response);

    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
