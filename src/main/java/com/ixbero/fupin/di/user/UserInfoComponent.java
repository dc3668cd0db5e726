/*
 * Declares a Dagger component pairing SeventhModule with the AppComponent dependency to inject
 * WUserInfoActivity.
 */
package com.ixbero.fupin.di.user;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.provider2.SeventhModule;
import com.ixbero.fupin.mvp.ui.user.activity.WUserInfoActivity;

import dagger.Component;

@Component(modules = SeventhModule.class, dependencies = AppComponent.class)
@PerComponent
public interface UserInfoComponent {
    /**
     * Fills the activity's injectable members from SeventhModule and AppComponent bindings.
     */
    void injectUserInfo(WUserInfoActivity userInfoActivity);
}
