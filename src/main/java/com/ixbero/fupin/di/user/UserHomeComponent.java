/*
 * Declares a Dagger component pairing SixthModule with the AppComponent dependency to inject
 * SubscribeFragment.
 */
package com.ixbero.fupin.di.user;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.provider2.SixthModule;
import com.ixbero.fupin.mvp.ui.user.fragment.SubscribeFragment;

import dagger.Component;

@Component(modules = SixthModule.class, dependencies = AppComponent.class)
@PerComponent
public interface UserHomeComponent {
    /**
     * Fills the fragment's injectable members from SixthModule and AppComponent bindings.
     */
    void injectUserHome(SubscribeFragment userHomeFragment);
}
