/*
 * Declares a component, dependent on AppComponent and using TertiaryExtraModule, that injects both
 * WAccoutsOrderCenterActivity and WAccountsFragment within one PerComponent scope.
 */
package com.ixbero.fupin.component.wpublish;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.tertiary.TertiaryExtraModule;
import com.ixbero.fupin.mvp.ui.wpublish.activity.WAccoutsOrderCenterActivity;
import com.ixbero.fupin.mvp.ui.wpublish.fragment.WAccountsFragment;

import dagger.Component;

@Component(modules = TertiaryExtraModule.class, dependencies = AppComponent.class)
@PerComponent
public interface WAccoutsOrderCenterComponent {

    void inject(WAccoutsOrderCenterActivity orderCenterActivity);

    /**
     * The method name differs from inject. Dagger still treats this single-argument void method as
     * members injection for the fragment.
     */
    void injectFragment(WAccountsFragment fragment);
}
