/*
 * A single shared instance installs LeakCanary on the Application it is given; inside LeakCanary's
 * own analyzer process the call returns without installing.
 */
package com.dravator.xinhuasdk.base;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;

/**
 * Installs LeakCanary once for the app, outside its own analyzer process.
 */
public class LeakCanaryHelper {
    private static final LeakCanaryHelper INSTANCE = new LeakCanaryHelper();

    public static LeakCanaryHelper getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        if (LeakCanary.isInAnalyzerProcess(application)) {
            return;
        }
        LeakCanary.install(application);
    }
}
