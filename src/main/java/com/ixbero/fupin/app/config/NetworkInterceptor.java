/*
 * A global HTTP hook that returns each request and each response unchanged. It keeps the Context
 * it was given.
 */
package com.ixbero.fupin.app.config;

import android.content.Context;

import com.dravator.xinhuasdk.http.GlobalHttpHandler;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 说明：  网络拦截器
 */
public class NetworkInterceptor implements GlobalHttpHandler {

    private Context context;

    public NetworkInterceptor(Context context) {
        this.context = context;
    }

    /**
     * Whatever Response this returns is what callers receive, so changing the return value here
     * changes every response.
     */
    @Override
    public Response onHttpResultResponse(String url, Interceptor.Chain chain, Response response) {
        return response;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // The Request returned here is the one that is sent, so any header or URL rewrite for all
        // calls belongs here.
        return request;
    }
}
