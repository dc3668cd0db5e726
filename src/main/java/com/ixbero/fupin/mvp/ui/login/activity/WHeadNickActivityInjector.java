/*
 * Dagger members injector that gives a WHeadNickActivity the AccountPresenter from its provider,
 * set through BaseActivityInjector.injectPresenter.
 */
package com.ixbero.fupin.mvp.ui.login.activity;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.ixbero.fupin.mvp.presenter.user.AccountPresenter;

import javax.inject.Provider;

public final class WHeadNickActivityInjector implements MembersInjector<WHeadNickActivity> {
    private final Provider<AccountPresenter> provider;

    public WHeadNickActivityInjector(Provider<AccountPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<WHeadNickActivity> create(Provider<AccountPresenter> providerValue) {
        return new WHeadNickActivityInjector(providerValue);
    }

    @Override
    public void injectMembers(WHeadNickActivity instance) {
        // Each injection calls get on the provider, so the provider's scope decides whether
        // repeated injections receive the same presenter.
        BaseActivityInjector.injectPresenter(instance, provider.get());
    }
}
