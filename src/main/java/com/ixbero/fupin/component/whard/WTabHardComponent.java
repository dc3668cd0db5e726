/*
 * Declares a component scoped per instance that builds from SecondaryExtraModule and AppComponent
 * objects and injects a WTabHardFragment.
 */
package com.ixbero.fupin.component.whard;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.secondary.SecondaryExtraModule;
import com.ixbero.fupin.mvp.ui.whard.fragment.WTabHardFragment;

import dagger.Component;

@PerComponent
@Component(modules = SecondaryExtraModule.class, dependencies = AppComponent.class)
public interface WTabHardComponent {
    void inject(WTabHardFragment fragment);
}
