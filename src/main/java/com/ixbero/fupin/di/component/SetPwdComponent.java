/*
 * Dagger component for WSetPwdActivity, scoped with PerComponent, depending on AppComponent and
 * installing CommentModule; calling inject fills that activity's injected members from this graph.
 */
package com.ixbero.fupin.di.component;

import dagger.Component;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.provider.CommentModule;
import com.ixbero.fupin.mvp.ui.login.activity.WSetPwdActivity;

/**
 * 设置密码
 */
@PerComponent
@Component(dependencies = AppComponent.class, modules = CommentModule.class) //dependencies 依赖 modules注解
public interface SetPwdComponent {
    void inject(WSetPwdActivity wSetPwdActivity);
}
