/*
 * Pairs a news detail result with an Android WebView so both travel as one object; the constructor
 * sets both fields, and the setters can replace either one independently.
 */
package com.ixbero.fupin.holder;

import android.webkit.WebView;

import com.ixbero.fupin.mvp.model.entity.core.WxNewsDetailResult;

public class NewsDetailView {

    WxNewsDetailResult detail;

    WebView webView;

    public NewsDetailView(WxNewsDetailResult detail, WebView webView) {
        this.detail = detail;
        this.webView = webView;
    }


    public WxNewsDetailResult getDetail() {
        return detail;
    }

    public void setDetail(WxNewsDetailResult detail) {
        this.detail = detail;
    }

    public WebView getWebView() {
        return webView;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }
}
