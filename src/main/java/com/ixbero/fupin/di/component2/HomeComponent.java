/*
 * Declares a Dagger component under the PerComponent scope that injects two fragment types.
 * HomeComponentImpl implements it and gives both fragments one presenter instance per component.
 */
package com.ixbero.fupin.di.component2;

import dagger.Component;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.module2.CommentModule;
import com.ixbero.fupin.mvp.ui.main.fragment.WTabHomeFragment;
import com.ixbero.fupin.mvp.ui.search.fragment.WxSearchRetFragment;

@Component(modules = CommentModule.class, dependencies = AppComponent.class)
@PerComponent
public interface HomeComponent {//提供了两个依赖注入来源，分别是CommentModule和AppComponent.class

    void injectTabHomeFragment(WTabHomeFragment mhomeFragment);

    void injectSearchRetFragment(WxSearchRetFragment mhomeFragment);

}
