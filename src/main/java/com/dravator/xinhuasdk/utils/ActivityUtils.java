/*
 * Starts an activity through the application component: from CoreManager's current activity when
 * there is one, otherwise from the application context.
 */
package com.dravator.xinhuasdk.utils;

import android.app.Activity;
import android.content.Intent;

import com.dravator.xinhuasdk.base.HBaseApplication;
import com.dravator.xinhuasdk.di.component.AppComponent;

/**
 * Starts activities from code that holds no context of its own.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Starts from the current activity when there is one, else from the application as a new
     * task.
     */
    public static void startActivity(Intent intent) {
        AppComponent appComponent = HBaseApplication.getInstance().getAppComponent();
        Activity currentActivity = appComponent.coreManager().getCurrentActivity();
        if (currentActivity != null) {
            currentActivity.startActivity(intent);
        } else {
            // A context that is not an activity has no task to start into, so this flag is needed;
            // it is added to the caller's intent itself.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appComponent.application().startActivity(intent);
        }
    }
}
