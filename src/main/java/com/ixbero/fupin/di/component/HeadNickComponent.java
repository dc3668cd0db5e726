/*
 * Dagger component for WHeadNickActivity, scoped with PerComponent, depending on AppComponent and
 * installing ListModule; calling inject fills that activity's injected members from this graph.
 */
package com.ixbero.fupin.di.component;

import dagger.Component;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.provider.ListModule;
import com.ixbero.fupin.mvp.ui.login.activity.WHeadNickActivity;

/**
 * 头像和昵称
 */
@PerComponent
@Component(dependencies = AppComponent.class, modules = ListModule.class) //dependencies 依赖 modules注解
public interface HeadNickComponent {
    void inject(WHeadNickActivity mActivity);
}
