/*
 * HBaseActivity casts its Application to this type in onCreate, so the Application must implement
 * it.
 */
package com.dravator.xinhuasdk.base;

import com.dravator.xinhuasdk.di.component.AppComponent;

/**
 * Gives access to the application-wide component; the Application and its AppDelegate implement it.
 */
public interface AppComponentProvider {
    AppComponent getAppComponent();
}
