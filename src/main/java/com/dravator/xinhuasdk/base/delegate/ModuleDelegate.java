/*
 * Contract with a callback for when the AppComponent is ready, plus two boolean flags for the
 * foreground and background cases.
 */
package com.dravator.xinhuasdk.base.delegate;

import com.dravator.xinhuasdk.di.component.AppComponent;

public interface ModuleDelegate {
    void onComponentReady(AppComponent component);

    boolean isForegroundEnabled();

    boolean isBackgroundEnabled();
}
