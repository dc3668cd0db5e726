/*
 * An application lifecycle hook that GlobalConfiguration registers. Only onCreate does any work:
 * it installs a message listener on the core manager taken from the application's SDK component.
 */
package com.ixbero.fupin.app.config;

import android.app.Application;
import android.content.Context;

import com.dravator.xinhuasdk.base.delegate.AppLifecycle;
import com.dravator.xinhuasdk.utils.SdkUtils;

/**
 * 说明：  应用生命周期回调
 */
public class MessageHandlerInitializer implements AppLifecycle {

    @Override
    public void onAttach(Context context) {

    }

    @Override
    public void onCreate(Application application) {
        //设置 Message 处理监听
        SdkUtils.obtainAppComponent(application)
                .coreManager()
                .setHandleListener((appManager, message) -> {
                    int what = message.what;
                });
    }

    @Override
    public void onTerminate(Application application) {

    }
}
