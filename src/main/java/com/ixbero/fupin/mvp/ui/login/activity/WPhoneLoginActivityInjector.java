/*
 * Dagger members injector that gives a WPhoneLoginActivity the LoginPresenter2 from its provider,
 * set through BaseActivityInjector.injectPresenter.
 */
package com.ixbero.fupin.mvp.ui.login.activity;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.ixbero.fupin.mvp.presenter.user.LoginPresenter2;

import javax.inject.Provider;

public final class WPhoneLoginActivityInjector implements MembersInjector<WPhoneLoginActivity> {
    private final Provider<LoginPresenter2> provider;

    public WPhoneLoginActivityInjector(Provider<LoginPresenter2> provider) {
        this.provider = provider;
    }

    public static MembersInjector<WPhoneLoginActivity> create(Provider<LoginPresenter2> providerValue) {
        return new WPhoneLoginActivityInjector(providerValue);
    }

    @Override
    public void injectMembers(WPhoneLoginActivity instance) {
        // The provider is asked again on every injection, so its scope decides whether repeated
        // injections receive the same presenter.
        BaseActivityInjector.injectPresenter(instance, provider.get());
    }
}
