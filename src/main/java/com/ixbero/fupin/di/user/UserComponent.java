/*
 * Declares a Dagger component pairing NinthModule with the AppComponent dependency that injects
 * two activities and one fragment; UserComponentImpl implements it.
 */
package com.ixbero.fupin.di.user;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.provider2.NinthModule;
import com.ixbero.fupin.mvp.ui.user.activity.WxFirstLineAddActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WxPolicyFirstLineDetailActivity;
import com.ixbero.fupin.mvp.ui.user.fragment.PolicyListFragment;

import dagger.Component;

/**
 * Ninth        {@link NinthModule}
 * AppComponent {@link AppComponent}
 */
@Component(modules = NinthModule.class, dependencies = AppComponent.class)
@PerComponent
public interface UserComponent {
    /**
     * In UserComponentImpl all three targets receive one cached PolicyPresenter per component
     * instance, so they share presenter state.
     */
    void injectFirstLineAdd(WxFirstLineAddActivity firstLineAddActivity);

    void injectUserCenterFragment(PolicyListFragment userCenterFragment);

    void injectPolicyFirstLineDetail(WxPolicyFirstLineDetailActivity policyFirstLineDetailActivity);
}
