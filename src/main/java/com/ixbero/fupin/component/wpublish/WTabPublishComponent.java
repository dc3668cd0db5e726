/*
 * Declares the PerComponent component, built on AppComponent and QuaternaryModule, that injects
 * WTabPublishFragment. DaggerWTabPublishComponent implements it.
 */
package com.ixbero.fupin.component.wpublish;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.tertiary.QuaternaryModule;
import com.ixbero.fupin.mvp.ui.wpublish.fragment.WTabPublishFragment;

import dagger.Component;

@Component(modules = QuaternaryModule.class, dependencies = AppComponent.class)
@PerComponent
public interface WTabPublishComponent {

    void inject(WTabPublishFragment tabPublishFragment);
}
