/*
 * Declares the injection contract for WxLiveDetailActivity; Dagger supplies the implementation,
 * taking shared services from AppComponent and screen bindings from PublishDetailModule.
 */
package com.ixbero.fupin.di;

import dagger.Component;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.module.PublishDetailModule;
import com.ixbero.fupin.mvp.ui.live.activity.WxLiveDetailActivity;

/**
 * 直播/场景详情页面Activity
 */
@PerComponent
@Component(dependencies = AppComponent.class, modules = PublishDetailModule.class)
public interface LiveActivityComponent {
    void inject(WxLiveDetailActivity activity);
}
