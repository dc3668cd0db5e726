package com.ixbero.fupin.di.component;

import dagger.Component;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.provider.TabModule;
import com.ixbero.fupin.mvp.ui.login.activity.UserCenterActivity;

/**
 * 个人中心
 */
@PerComponent
@Component(dependencies = AppComponent.class, modules = TabModule.class) //dependencies 依赖 modules注解
public interface UserCenterComponent {
    /**
     * Injects the user center activity; TabModule supplies its bindings, and AppComponent supplies
     * shared services.
     */
    void inject(UserCenterActivity mActivity);
}
