/*
 * Plants Timber's debug tree only for an HBaseApplication in debug mode with no tree planted yet,
 * so repeated init calls add no duplicate log output.
 */
package com.dravator.xinhuasdk.base;

import android.app.Application;

import timber.log.Timber;

/**
 * Starts the SDK's logging: in debug mode, Timber's debug tree prints the app's log calls.
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init(Application application) {
        if (application instanceof HBaseApplication && ((HBaseApplication) application).isDebugMode()
                && Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }
}
