/*
 * Declares a Dagger component pairing PrimaryModule with the AppComponent dependency to inject
 * WWelcomeActivity; DaggerWelcomeComponent implements it.
 */
package com.ixbero.fupin.di.welcome;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.di.primary.PrimaryModule;
import com.ixbero.fupin.mvp.ui.welcome.WWelcomeActivity;

import dagger.Component;

@Component(modules = PrimaryModule.class, dependencies = AppComponent.class)
@PerComponent
public interface WelcomeComponent {
    /**
     * In DaggerWelcomeComponent this hands the activity its cached StartAdPresenter.
     */
    void injectWelcome(WWelcomeActivity welcomeActivity);
}
