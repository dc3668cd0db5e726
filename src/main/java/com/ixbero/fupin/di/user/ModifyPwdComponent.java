/*
 * Declares a Dagger component pairing FourthModule with the AppComponent dependency to inject
 * WModifyPwdActivity.
 */
package com.ixbero.fupin.di.user;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.provider2.FourthModule;
import com.ixbero.fupin.mvp.ui.user.activity.WModifyPwdActivity;

import dagger.Component;

@Component(modules = FourthModule.class, dependencies = AppComponent.class)
@PerComponent
public interface ModifyPwdComponent {
    /**
     * Fills the activity's injectable members from FourthModule and AppComponent bindings.
     */
    void injectModifyPwd(WModifyPwdActivity modifyPwdActivity);
}
