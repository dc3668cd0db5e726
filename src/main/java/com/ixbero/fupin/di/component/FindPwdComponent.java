/*
 * Dagger component for WFindPwdActivity, scoped with PerComponent, depending on AppComponent and
 * installing ViewModule; calling inject fills that activity's injected members from this graph.
 */
package com.ixbero.fupin.di.component;

import dagger.Component;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.provider.ViewModule;
import com.ixbero.fupin.mvp.ui.login.activity.WFindPwdActivity;

/**
 * 找回密码页面Activity
 */
@PerComponent
@Component(dependencies = AppComponent.class, modules = ViewModule.class) //dependencies 依赖 modules注解
public interface FindPwdComponent {
    void inject(WFindPwdActivity findPwdActivity);
}
