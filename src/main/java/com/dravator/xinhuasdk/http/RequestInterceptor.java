/*
 * Each call runs four steps in order. The handler may replace the request, the request line is
 * logged, the chain runs, and then the response is logged and handed to the handler, whose return
 * value is what the caller receives.
 */
package com.dravator.xinhuasdk.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * Runs the app's GlobalHttpHandler around each call and logs requests and responses at the
 * configured level.
 */
public class RequestInterceptor implements Interceptor {
    private final GlobalHttpHandler handler;
    private final Level printLevel;

    /**
     * REQUEST logs only the method and URL, RESPONSE only the status, URL and time, ALL logs both
     * and NONE neither.
     */
    public enum Level {
        NONE,
        REQUEST,
        RESPONSE,
        ALL
    }

    public RequestInterceptor(GlobalHttpHandler handler, Level printLevel) {
        this.handler = handler;
        this.printLevel = printLevel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (handler != null) {
            request = handler.onHttpRequestBefore(chain, request);
        }
        if (printLevel == Level.ALL || printLevel == Level.REQUEST) {
            Timber.tag("Request").i("%s %s", request.method(), request.url());
        }
        // The elapsed time covers only chain.proceed. The nanosecond difference divided by
        // 1,000,000 gives whole milliseconds, so 250,400,000 ns logs as 250 ms.
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        if (printLevel == Level.ALL || printLevel == Level.RESPONSE) {
            Timber.tag("Response").i("%d %s (%d ms)", response.code(), response.request().url(),
                    (System.nanoTime() - start) / 1000000);
        }
        if (handler != null) {
            response = handler.onHttpResultResponse(response.request().url().toString(), chain, response);
        }
        return response;
    }
}
