/*
 * Declares a Dagger component that pairs FirstModule with the shared AppComponent dependency to
 * inject WBindPhoneActivity.
 */
package com.ixbero.fupin.di.user;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.provider2.FirstModule;
import com.ixbero.fupin.mvp.ui.user.activity.WBindPhoneActivity;

import dagger.Component;

@Component(modules = FirstModule.class, dependencies = AppComponent.class)
@PerComponent
public interface BindPhoneComponent2 {
    /**
     * Fills the activity's injectable members from this component's bindings.
     */
    void injectBindPhone(WBindPhoneActivity msnActivity);
}
