package com.dravator.xinhuasdk.base.webview;

/**
 * 返回键处理接口
 */
public interface BackHandler {

    /**
     * 返回键处理
     *
     * @return true表示处理了返回键事件，false表示未处理
     */
    boolean onBackPressed();

}
