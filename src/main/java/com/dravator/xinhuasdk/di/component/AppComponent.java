/*
 * Declares what the application graph exposes: the shared application, the activity tracker, the
 * service factory, the error handler, Gson and a shared extras map, plus injection into the app
 * delegate. The three modules supply every binding, and Singleton makes each one a single instance
 * for the life of the component.
 */
package com.dravator.xinhuasdk.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.delegate.AppDelegate;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.module.AppModule;
import com.dravator.xinhuasdk.di.module.ClientModule;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule;

import java.util.Map;

import javax.inject.Singleton;

import dagger.Component;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Application-wide component; screen components declare it as their dependency and read these
 * provision methods.
 */
@Singleton
@Component(modules = {AppModule.class, ClientModule.class, GlobalConfigModule.class})
public interface AppComponent {
    Application application();

    CoreManager coreManager();

    SdkConfig sdkConfig();

    RxErrorHandler rxErrorHandler();

    Gson gson();

    Map<String, Object> extras();

    void inject(AppDelegate delegate);
}
