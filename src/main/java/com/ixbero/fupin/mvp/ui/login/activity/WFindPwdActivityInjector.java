/*
 * Dagger members injector that gives a WFindPwdActivity the FindPassPresenter from its provider,
 * set through BaseActivityInjector.injectPresenter.
 */
package com.ixbero.fupin.mvp.ui.login.activity;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.ixbero.fupin.mvp.presenter.user.FindPassPresenter;

import javax.inject.Provider;

public final class WFindPwdActivityInjector implements MembersInjector<WFindPwdActivity> {
    private final Provider<FindPassPresenter> provider;

    public WFindPwdActivityInjector(Provider<FindPassPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<WFindPwdActivity> create(Provider<FindPassPresenter> providerValue) {
        return new WFindPwdActivityInjector(providerValue);
    }

    @Override
    public void injectMembers(WFindPwdActivity instance) {
        // Each injection calls get on the provider, so the provider's scope decides whether
        // repeated injections receive the same presenter.
        BaseActivityInjector.injectPresenter(instance, provider.get());
    }
}
