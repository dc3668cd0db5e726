/*
 * Dagger component for WPhoneLoginActivity, scoped with PerComponent, depending on AppComponent
 * and installing DetailModule; calling inject fills that activity's injected members from this
 * graph.
 */
package com.ixbero.fupin.di.component;

import dagger.Component;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.provider.DetailModule;
import com.ixbero.fupin.mvp.ui.login.activity.WPhoneLoginActivity;

/**
 * 手机号登录
 */
@PerComponent
@Component(dependencies = AppComponent.class, modules = DetailModule.class) //dependencies 依赖 modules注解
public interface PhoneLoginComponent {
    void inject(WPhoneLoginActivity mActivity);
}
