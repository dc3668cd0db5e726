/*
 * Converts a failure from a network call into a short user-facing message and shows it as a toast.
 * The message is picked by exception type in a fixed order, and HTTP failures are split further by
 * status code in getErrorMessage. GlobalConfiguration registers it as the global
 * responseErrorListener.
 */
package com.ixbero.fupin.app.config;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.utils.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;
import timber.log.Timber;

/**
 * 说明：  错误处理器
 */
public class ErrorHandler implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable e) {
        // The raw exception message is logged before it is classified, so the original cause is
        // still recorded when the toast shows only generic text.
        Timber.tag("Catch-Error").w(e.getMessage());

        // Used when the throwable matches none of the branches below, for example a
        // NullPointerException.
        String errorMessage = "未知错误";
        // An unknown host and a refused connection both show the same string resource.
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            errorMessage = context.getString(R.string.net_error);
        } else if (e instanceof SocketTimeoutException) {
            errorMessage = "请求网络超时";
        } else if (e instanceof HttpException) {

            HttpException httpException = (HttpException) e;

            errorMessage = getErrorMessage(httpException);


        } else if (e instanceof JsonParseException
                || e instanceof ParseException
                || e instanceof JSONException
                || e instanceof JsonIOException) {
            errorMessage = "数据解析错误";
        }
        // A toast is shown for every error that reaches this handler, including unclassified ones.
        ToastUtils.show(errorMessage);
    }

    private String getErrorMessage(HttpException httpException) {

        String error;
        // Only 500, 404, 403 and 307 get fixed texts. Any other code, for example 401 or 502,
        // falls through to httpException.message(), the status message of the response.
        if (httpException.code() == 500) {
            error = "服务器发生错误";
        } else if (httpException.code() == 404) {
            error = "请求地址不存在";
        } else if (httpException.code() == 403) {
            error = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            error = "请求被重定向到其他页面";
        } else {
            error = httpException.message();
        }

        return error;
    }
}
