/*
 * Dagger members injector that gives a WSetPwdActivity the LoginPresenter from its provider, set
 * through BaseActivityInjector.injectPresenter.
 */
package com.ixbero.fupin.mvp.ui.login.activity;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.ixbero.fupin.mvp.presenter.user.LoginPresenter;

import javax.inject.Provider;

public final class WSetPwdActivityInjector implements MembersInjector<WSetPwdActivity> {
    private final Provider<LoginPresenter> provider;

    public WSetPwdActivityInjector(Provider<LoginPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<WSetPwdActivity> create(Provider<LoginPresenter> providerValue) {
        return new WSetPwdActivityInjector(providerValue);
    }

    @Override
    public void injectMembers(WSetPwdActivity instance) {
        // Each injection calls get on the provider, so the provider's scope decides whether
        // repeated injections receive the same presenter.
        BaseActivityInjector.injectPresenter(instance, provider.get());
    }
}
