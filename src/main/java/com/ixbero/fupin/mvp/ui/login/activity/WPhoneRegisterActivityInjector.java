/*
 * Dagger members injector that gives a WPhoneRegisterActivity the RegisterPresenter from its
 * provider, set through BaseActivityInjector.injectPresenter.
 */
package com.ixbero.fupin.mvp.ui.login.activity;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.ixbero.fupin.mvp.presenter.user.RegisterPresenter;

import javax.inject.Provider;

public final class WPhoneRegisterActivityInjector implements MembersInjector<WPhoneRegisterActivity> {
    private final Provider<RegisterPresenter> provider;

    public WPhoneRegisterActivityInjector(Provider<RegisterPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<WPhoneRegisterActivity> create(Provider<RegisterPresenter> providerValue) {
        return new WPhoneRegisterActivityInjector(providerValue);
    }

    @Override
    public void injectMembers(WPhoneRegisterActivity instance) {
        // The provider is asked again on every injection, so its scope decides whether repeated
        // injections receive the same presenter instance.
        BaseActivityInjector.injectPresenter(instance, provider.get());
    }
}
