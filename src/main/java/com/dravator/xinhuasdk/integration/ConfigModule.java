/*
 * Contract for the modules named in the manifest: each can change the global configuration builder
 * and add callbacks to the lists it is handed.
 */
package com.dravator.xinhuasdk.integration;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.dravator.xinhuasdk.base.delegate.AppLifecycle;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule;

import java.util.List;

/**
 * App-wide configuration, declared in the manifest as meta-data with the value "ConfigModule".
 */
public interface ConfigModule {
    void applyOptions(Context context, GlobalConfigModule.Builder builder);

    void injectAppLifecycle(Context context, List<AppLifecycle> lifecycles);

    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);

    /**
     * Called once per module, when the first FragmentActivity is created; what it adds is
     * registered on every FragmentActivity's FragmentManager.
     */
    void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
