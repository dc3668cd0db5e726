/*
 * Declares a Dagger component under the PerComponent scope with one method that injects a
 * WTabLocalFragment; LocalComponentImpl implements it.
 */
package com.ixbero.fupin.di.component2;

import dagger.Component;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.module2.SearchModule;
import com.ixbero.fupin.mvp.ui.main.fragment.WTabLocalFragment;

@Component(modules = SearchModule.class, dependencies = AppComponent.class)
@PerComponent
public interface LocalComponent {//提供了两个依赖注入来源，分别是SearchModule和AppComponent.class

    void injectTabLocalFragment(WTabLocalFragment mhomeFragment);

}
