/*
 * Declares a Dagger component pairing ThirdModule with the AppComponent dependency to inject
 * WHistoryListFragment.
 */
package com.ixbero.fupin.di.user;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.provider2.ThirdModule;
import com.ixbero.fupin.mvp.ui.user.fragment.WHistoryListFragment;

import dagger.Component;

@Component(modules = ThirdModule.class, dependencies = AppComponent.class)
@PerComponent
public interface HistoryListComponent {
    /**
     * Fills the fragment's injectable members from ThirdModule and AppComponent bindings.
     */
    void injectHistoryList(WHistoryListFragment hisListFragment);
}
