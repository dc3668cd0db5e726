/*
 * Declares a Dagger component under the PerComponent scope whose only method injects a
 * BaseNewsListFragment supplied by the caller.
 */
package com.ixbero.fupin.di.component2;

import dagger.Component;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.module2.ViewModule;
import com.ixbero.fupin.mvp.ui.main.fragment.BaseNewsListFragment;

@Component(modules = ViewModule.class, dependencies = AppComponent.class)
@PerComponent
public interface MainFragmentComponent {/*提供了两个依赖注入来源，分别是ViewModule和AppComponent.class  */

    void injectFragment(BaseNewsListFragment fragment);

}
