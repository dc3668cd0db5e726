/*
 * Declares a Dagger component under the PerComponent scope that injects a BaseMainFragment;
 * MainComponentImpl implements it.
 */
package com.ixbero.fupin.di.component2;

import dagger.Component;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.module2.ProfileModule;
import com.ixbero.fupin.mvp.ui.main.fragment.BaseMainFragment;

@Component(modules = ProfileModule.class, dependencies = AppComponent.class)
@PerComponent
public interface MainComponent {/*提供了两个依赖注入来源，分别是ProfileModule和AppComponent.class  */

    void injectBaseMainFragment(BaseMainFragment baseMainFragment);

}
