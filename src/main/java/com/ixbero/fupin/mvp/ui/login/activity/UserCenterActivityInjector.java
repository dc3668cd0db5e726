/*
 * Dagger members injector that hands a UserProfilePresenter from its provider to a
 * UserCenterActivity through BaseActivityInjector.injectPresenter.
 */
package com.ixbero.fupin.mvp.ui.login.activity;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.ixbero.fupin.mvp.presenter.user.UserProfilePresenter;

import javax.inject.Provider;

public final class UserCenterActivityInjector implements MembersInjector<UserCenterActivity> {
    private final Provider<UserProfilePresenter> provider;

    public UserCenterActivityInjector(Provider<UserProfilePresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<UserCenterActivity> create(Provider<UserProfilePresenter> providerValue) {
        return new UserCenterActivityInjector(providerValue);
    }

    @Override
    public void injectMembers(UserCenterActivity instance) {
        // The provider is asked for a presenter on every injection, so whether two activities
        // share one presenter depends on how that provider is scoped.
        BaseActivityInjector.injectPresenter(instance, provider.get());
    }
}
