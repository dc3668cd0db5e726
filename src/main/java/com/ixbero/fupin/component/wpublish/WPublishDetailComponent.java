/*
 * Declares a PerComponent component, built on AppComponent and TertiaryModule, whose only job is
 * injecting a WPublishDetailActivity.
 */
package com.ixbero.fupin.component.wpublish;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.tertiary.TertiaryModule;
import com.ixbero.fupin.mvp.ui.wpublish.activity.WPublishDetailActivity;

import dagger.Component;

@Component(modules = TertiaryModule.class, dependencies = AppComponent.class)
@PerComponent
public interface WPublishDetailComponent {

    void inject(WPublishDetailActivity wpublishDetailActivity);

}
