/*
 * Hosts an HAdvancedWebView in the base title-fragment layout, with the title bar and divider
 * hidden, a progress bar, and an optional bottom bar holding back and refresh buttons. initWidgets
 * wires the views and web clients. initListeners builds the slide animations that the scroll
 * listener starts. The lifecycle methods forward resume, pause, destroy and activity results to
 * the web view. Finished page URLs go to a WebViewCallback set through attachComponent, and
 * download requests go to the web view's DownloadHelper.
 */
package com.dravator.xinhuasdk.base.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.dravator.xinhuasdk.widget.webview.HAdvancedWebView;

public abstract class WebViewFragment<P extends BasePresenter> extends BaseTitleFragment<P>
    implements View.OnClickListener, HAdvancedWebView.WebViewListener {

  public HAdvancedWebView webView;
  protected View bottomView;
  protected ImageButton wapBackButton;
  protected ImageButton wapRefreshButton;
  private Animation hideAnimation;
  private Animation showAnimation;
  /**
   * True from initWidgets until onDestroyView; initEmptyLayout returns the web view only while it
   * holds.
   */
  private boolean visible;
  private WebViewCallback callback;
  private ProgressBar progressBar = null;
  private boolean bottomBarEnabled = true;//是否显示底部的刷新按钮
  /**
   * Set when the hide animation starts and cleared when the show animation starts, so scroll
   * events during an animation do not restart it.
   */
  private boolean bottomHidden = false;//隐藏底部按钮布局

  @Override protected int getContentLayoutId() {
    return R.layout.fragment_base_webview;
  }

  @Override protected void initView(View view) {
    super.initView(view);
  }

  @Override protected void initWidgets(Bundle savedInstanceState) {
    super.initWidgets(savedInstanceState);
    titleBar.setVisibility(View.GONE);
    dividerView.setVisibility(View.GONE);
    visible = true;
    wapBackButton = findView(R.id.wapBack);
    wapBackButton.setOnClickListener(this);
    wapRefreshButton = findView(R.id.wapRefresh);
    wapRefreshButton.setOnClickListener(this);
    bottomView = findView(R.id.bottomView);
    webView = findView(R.id.webView);
    // The host context must be an Activity, or the cast throws. The fragment registers itself as
    // the listener for the page, progress and download events handled below.
    webView.initialize(((Activity) context), this);
    webView.configure();
    webView.setWebChromeClient(new WebChromeClient() {
      public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
          Message resultMsg) {
        // A window request from the page gets a new HAdvancedWebView, handed back through the
        // transport message. Returning true accepts the request.
        WebView newWebView = new HAdvancedWebView(context);
        WebView.WebViewTransport transport = ((WebView.WebViewTransport) resultMsg.obj);
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();
        return true;
      }
    });
    webView.setWebViewClient(new WebViewClient() {
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load each link itself instead of passing it elsewhere.
        return false;
      }
    });
    webView.setIScrollChangeListener(new HAdvancedWebView.OnScrollChangedListener() {
      @Override public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (bottomBarEnabled) {
          // For example, oldt 500 to t 450 is a change of 50 that shows a hidden bar, while 500 to
          // 560 hides a visible one. A change of exactly 40 does nothing.
          if (oldt > t && oldt - t > 40) {// 向下移动40隐藏，向上移动40显示
            if (bottomHidden) {
              bottomView.startAnimation(showAnimation);
            }
          } else if (oldt < t && t - oldt > 40) {
            if (!bottomHidden) {
              bottomView.startAnimation(hideAnimation);
            }
          }
        }
      }
    });
    // The bar starts hidden, and the scroll listener stays inactive until
    // setBottomBarEnabled(true) is called.
    setBottomBarEnabled(false);

    initProgressBar();
  }

  private void initProgressBar() {
    progressBar = findView(R.id.progressBarWeb);
    progressBar.setMax(100);
    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.color_progressbar));
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override protected void initListeners(Bundle savedInstanceState) {
    super.initListeners(savedInstanceState);

    hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
    // fillAfter keeps the final off-screen transform, and the end listener also sets the bar to
    // GONE.
    hideAnimation.setFillAfter(true);
    hideAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
        bottomHidden = true;
      }

      @Override public void onAnimationEnd(Animation animation) {
        bottomView.setVisibility(View.GONE);
      }

      @Override public void onAnimationRepeat(Animation animation) {

      }
    });
    showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
    showAnimation.setFillAfter(true);
    showAnimation.setAnimationListener(new Animation.AnimationListener() {

      @Override public void onAnimationStart(Animation animation) {
        bottomHidden = false;
        // Made visible at the start so the slide-in can be seen.
        bottomView.setVisibility(View.VISIBLE);
      }

      @Override public void onAnimationEnd(Animation animation) {

      }

      @Override public void onAnimationRepeat(Animation animation) {

      }
    });
  }

  @Override public void onResume() {
    super.onResume();
    webView.onResume();
  }

  @Override public void onPause() {
    // The web view pauses before the fragment's own pause, mirroring onResume, where it resumes
    // after.
    webView.onPause();
    super.onPause();
  }

  @Override public void onDestroyView() {
    visible = false;
    super.onDestroyView();
  }

  @Override public void onDestroy() {
    if (webView != null) {
      // Destroyed and cleared here; onClick checks for the null.
      webView.onDestroy();
      webView = null;
    }
    super.onDestroy();
  }

  public HAdvancedWebView initEmptyLayout() {
    return visible ? webView : null;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    webView.handleActivityResult(requestCode, resultCode, data);
  }

  @Override public void onPageFinished(String url) {
    if (callback != null) {
      callback.onUrlChanged(url);
    }
  }

  @Override public void onPageStarted(String url, Bitmap favicon) {
  }

  @Override public void onPageError(String url) {
  }

  @Override public void onReceivedError(int errorCode, String description, String failingUrl) {
  }

  @Override public void onDownloadStart(String url, String userAgent, String contentDisposition,
      long contentLength, String mimetype, String filename) {
    // The context is cast to Activity for the download.
    HAdvancedWebView.DownloadHelper.download((Activity) context, url);
  }

  @Override public void onLoadUrl(String url) {
  }

  @Override public void onProgressChanged(WebView view, int newProgress) {
    progressBar.setProgress(newProgress);
    // Only reaching 100 hides the bar; lower values just update it.
    if (newProgress == 100) {
      progressBar.setVisibility(View.GONE);
    }
  }

  @Override public void onClick(View v) {
    if (v == wapBackButton) {
      // Back moves only through the web history. With no history left the click does nothing.
      if (webView != null && webView.canGoBack()) {
        webView.goBack();
      }
    } else if (v == wapRefreshButton) {
      if (webView != null) {
        webView.reload();
      }
    }
  }

  public void setBottomBarEnabled(boolean bottomBarEnabled) {
    this.bottomBarEnabled = bottomBarEnabled;
    // Switches the bar immediately, without animation.
    if (this.bottomBarEnabled) {
      bottomView.setVisibility(View.VISIBLE);
    } else {
      bottomView.setVisibility(View.GONE);
    }
  }

  public void attachComponent(WebViewCallback callback) {
    this.callback = callback;
  }
  public interface WebViewCallback {
    void onUrlChanged(String url);
  }
}
