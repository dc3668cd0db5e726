/*
 * Gets the AppComponent from an application that provides one, and fails fast with
 * IllegalStateException when the application class does not implement AppComponentProvider.
 */
package com.dravator.xinhuasdk.utils;

import android.app.Application;

import com.dravator.xinhuasdk.base.AppComponentProvider;
import com.dravator.xinhuasdk.di.component.AppComponent;

/**
 * Static access to the SDK's application component.
 */
public final class SdkUtils {

    private SdkUtils() {
    }

    public static AppComponent obtainAppComponent(Application application) {
        if (!(application instanceof AppComponentProvider)) {
            throw new IllegalStateException("Application does not implement AppComponentProvider");
        }
        // A null application also fails the check above, since instanceof is false for null.
        return ((AppComponentProvider) application).getAppComponent();
    }
}
