/*
 * Installs its own ReportingWebViewClient and ReportingWebChromeClient through super in init, and
 * overrides the public setters so they only store the caller's clients. Each covered WebView
 * callback therefore goes first to the WebViewListener from initialize and then to the stored
 * client. errorUrl links a main-frame error to the later onPageFinished of the same url, which is
 * reported as onPageError instead. A page's file request is held in fileCallback until
 * handleActivityResult or onDestroy answers it, so the activity given to initialize must forward
 * its activity results to handleActivityResult.
 */
package com.dravator.xinhuasdk.widget.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * A WebView that reports page start, finish, error, progress, downloads and link loads to one
 * WebViewListener, reports its scrolling, and lets pages pick a file. Clients set with
 * setWebViewClient / setWebChromeClient are kept and called after the listener, so setting them
 * does not stop the reports.
 */
public class HAdvancedWebView extends WebView {
    /**
     * handleActivityResult matches results by this code; results with any other code are left
     * alone.
     */
    private static final int REQUEST_CODE_FILE_PICKER = 51426;

    /**
     * Held weakly so this view does not keep a finished activity alive; once it is collected,
     * onShowFileChooser declines.
     */
    private WeakReference<Activity> activity;
    private WebViewListener listener;
    private OnScrollChangedListener scrollChangedListener;
    private WebViewClient customWebViewClient;
    private WebChromeClient customWebChromeClient;
    private ValueCallback<Uri[]> fileCallback;
    /**
     * The url of the last main-frame error; onPageFinished of that url reports onPageError.
     */
    private String errorUrl;

    public HAdvancedWebView(Context context) {
        super(context);
        init();
    }

    public HAdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // super is called because this class's own setWebViewClient only stores the client and
        // would never install the reporting one.
        super.setWebViewClient(new ReportingWebViewClient());
        super.setWebChromeClient(new ReportingWebChromeClient());
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                if (listener != null) {
                    // guessFileName builds a name from the Content-Disposition header, the url and
                    // the mime type, so the listener gets it ready-made; without a listener the
                    // download is neither reported nor started here.
                    String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
                    listener.onDownloadStart(url, userAgent, contentDisposition, contentLength, mimetype, filename);
                }
            }
        });
    }

    /**
     * @param activity starts the file picker and receives its result (see handleActivityResult)
     * @param listener gets the page reports; null stops them
     */
    public void initialize(Activity activity, WebViewListener listener) {
        // A null activity leaves file picking turned off, because onShowFileChooser then finds no
        // host.
        this.activity = activity != null ? new WeakReference<>(activity) : null;
        this.listener = listener;
    }

    /**
     * The settings the app's pages need: JavaScript, DOM storage, pages fitted to the view width,
     * and http content inside https pages.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void configure() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http content, such as images; below
            // Lollipop this setting is not available and is skipped.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public void setIScrollChangeListener(OnScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // Not passed to super, so the reporting client stays installed; only the four callbacks
        // that ReportingWebViewClient overrides reach the stored client.
        this.customWebViewClient = client;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Stored only; the stored client receives just onProgressChanged and onCreateWindow,
        // forwarded by ReportingWebChromeClient.
        this.customWebChromeClient = client;
    }

    /**
     * Also resumes the JavaScript timers that onPause stopped.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumeTimers();
    }

    /**
     * Also stops the JavaScript timers (of every web view in the process) while the page is away.
     */
    @Override
    public void onPause() {
        pauseTimers();
        super.onPause();
    }

    /**
     * Takes the view out of its parent and destroys it; it is not used afterwards.
     */
    public void onDestroy() {
        // A pending file request gets null first, which tells the page nothing was picked, so it
        // is not left waiting on a destroyed view.
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
        listener = null;
        scrollChangedListener = null;
        // The view leaves its parent before destroy, so it is no longer part of the window's
        // hierarchy when it is torn down.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }

    /**
     * Hands the file picker's result to the page that asked for it; other results are ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE_FILE_PICKER || fileCallback == null) {
            return;
        }
        Uri[] result = null;
        // parseResult turns the picker's result code and intent into uris, or null when nothing
        // was picked; below Lollipop the page simply gets null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            result = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
        }
        fileCallback.onReceiveValue(result);
        // Cleared so that a second result with the same request code is ignored.
        fileCallback = null;
    }

    private class ReportingWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Reset on every start, so a reload after a failure finishes as a normal page unless
            // it fails again.
            errorUrl = null;
            if (listener != null) {
                listener.onPageStarted(url, favicon);
            }
            if (customWebViewClient != null) {
                customWebViewClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (listener != null) {
                // If loading a url fails, the finish of that same url reports onPageError; the
                // finish of any other url, or a null url, reports onPageFinished.
                if (url != null && url.equals(errorUrl)) {
                    listener.onPageError(url);
                } else {
                    listener.onPageFinished(url);
                }
            }
            if (customWebViewClient != null) {
                customWebViewClient.onPageFinished(view, url);
            }
        }

        /**
         * WebView calls this form for main-frame errors on every API level.
         */
        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Recorded before anyone is told, so onPageFinished can recognise this url when it
            // comes.
            errorUrl = failingUrl;
            if (listener != null) {
                listener.onReceivedError(errorCode, description, failingUrl);
            }
            if (customWebViewClient != null) {
                customWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The stored client is asked first; when it takes over the load, the listener is not
            // told about it.
            if (customWebViewClient != null && customWebViewClient.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            if (listener != null) {
                listener.onLoadUrl(url);
            }
            // false lets the WebView load the url itself.
            return false;
        }
    }

    private class ReportingWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (listener != null) {
                listener.onProgressChanged(view, newProgress);
            }
            if (customWebChromeClient != null) {
                customWebChromeClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // With no stored chrome client this returns false, so no new window is opened even
            // though configure turns multiple windows on.
            return customWebChromeClient != null
                    && customWebChromeClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            Activity host = activity != null ? activity.get() : null;
            if (host == null) {
                return false;
            }
            // An earlier request still waiting gets null before being replaced, so every page
            // callback receives exactly one answer.
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
            }
            fileCallback = filePathCallback;
            try {
                host.startActivityForResult(fileChooserParams.createIntent(), REQUEST_CODE_FILE_PICKER);
            } catch (ActivityNotFoundException e) {
                // When no app can pick a file the callback is dropped, and false tells WebView
                // that no chooser is showing.
                fileCallback = null;
                return false;
            }
            return true;
        }
    }

    public interface WebViewListener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        /**
         * The page finished loading after a main-frame error.
         */
        void onPageError(String url);

        void onReceivedError(int errorCode, String description, String failingUrl);

        void onDownloadStart(String url, String userAgent, String contentDisposition, long contentLength,
                             String mimetype, String filename);

        /**
         * A link is about to be loaded in this web view.
         */
        void onLoadUrl(String url);

        void onProgressChanged(WebView view, int newProgress);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public static class DownloadHelper {

        /**
         * Hands the url to the system DownloadManager, which saves it under Downloads and shows
         * its progress as a notification. Without a DownloadManager the url is opened in another
         * app instead.
         */
        public static void download(Activity activity, String url) {
            Uri uri = Uri.parse(url);
            try {
                DownloadManager.Request request = new DownloadManager.Request(uri);
                // The notification stays up while downloading and after it completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Only the url is used to guess the file name, since no header or mime type is
                // available here.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                        URLUtil.guessFileName(url, null, null));
                DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
            } catch (RuntimeException e) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException ignored) {
                    // Nothing on the device can take the url.
                }
            }
        }
    }
}
