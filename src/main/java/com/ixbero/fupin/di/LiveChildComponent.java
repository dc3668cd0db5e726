/*
 * Contract implemented by DaggerLiveChildComponent; a build needs WPublishListModule plus
 * AppComponent, and inject fills the fragment's presenter.
 */
package com.ixbero.fupin.di;

import dagger.Component;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.module.WPublishListModule;
import com.ixbero.fupin.mvp.ui.live.fragment.ReportFragment;

/**
 * 直播详情的战报页Fragment
 */
@PerComponent
@Component(dependencies = AppComponent.class, modules = WPublishListModule.class)
public interface LiveChildComponent {
    void inject(ReportFragment fragment);
}
