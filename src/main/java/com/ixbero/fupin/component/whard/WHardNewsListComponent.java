/*
 * Declares a component scoped per instance that builds from SecondaryModule and AppComponent
 * objects and injects a WHardNewsListFragment.
 */
package com.ixbero.fupin.component.whard;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.secondary.SecondaryModule;
import com.ixbero.fupin.mvp.ui.whard.fragment.WHardNewsListFragment;

import dagger.Component;

@PerComponent
@Component(modules = SecondaryModule.class, dependencies = AppComponent.class)
public interface WHardNewsListComponent {
    void inject(WHardNewsListFragment fragment);
}
