/*
 * BaseMvpFragment implements this contract to receive the AppComponent, inject an owner and choose
 * EventBus registration.
 */
package com.dravator.xinhuasdk.base.delegate;

import com.dravator.xinhuasdk.di.component.AppComponent;

public interface ModuleCallback {
    void attachComponent(AppComponent appComponent);

    void inject(Object owner);

    boolean isEventBusEnabled();
}
