/*
 * Dagger component for WPhoneRegisterActivity, scoped with PerComponent, depending on AppComponent
 * and installing SettingsModule; calling inject fills that activity's injected members from this
 * graph.
 */
package com.ixbero.fupin.di.component;

import dagger.Component;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.provider.SettingsModule;
import com.ixbero.fupin.mvp.ui.login.activity.WPhoneRegisterActivity;

/**
 * 手机号注册
 */
@PerComponent
@Component(dependencies = AppComponent.class, modules = SettingsModule.class) //dependencies 依赖 modules注解
public interface PhoneRegisterComponent {
    void inject(WPhoneRegisterActivity mActivity);
}
