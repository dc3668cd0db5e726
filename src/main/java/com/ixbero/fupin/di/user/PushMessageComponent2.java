/*
 * Declares a Dagger component pairing FifthModule with the AppComponent dependency to inject
 * WPushMessageActivity.
 */
package com.ixbero.fupin.di.user;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.provider2.FifthModule;
import com.ixbero.fupin.mvp.ui.user.activity.WPushMessageActivity;

import dagger.Component;

@Component(modules = FifthModule.class, dependencies = AppComponent.class)
@PerComponent
public interface PushMessageComponent2 {
    /**
     * Fills the activity's injectable members from FifthModule and AppComponent bindings.
     */
    void injectPushMessage(WPushMessageActivity pushMessageActivity);
}
