/*
 * Dagger member injector for WChannelEditActivity. create wraps a MySubscribePresenter provider,
 * and each injectMembers call takes one presenter from that provider and hands it, with the
 * activity, to BaseActivityInjector.injectPresenter.
 */
package com.ixbero.fupin.mvp.ui.main.activity;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.ixbero.fupin.mvp.factory.MySubscribePresenter;

import javax.inject.Provider;

public final class WChannelEditActivityMembersInjector implements MembersInjector<WChannelEditActivity> {
    private final Provider<MySubscribePresenter> provider;

    public WChannelEditActivityMembersInjector(Provider<MySubscribePresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<WChannelEditActivity> create(Provider<MySubscribePresenter> provider) {
        return new WChannelEditActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(WChannelEditActivity instance) {
        // get() is called once per injection, so whether activities share a presenter depends on
        // the scope of the provider's binding.
        BaseActivityInjector.injectPresenter(instance, this.provider.get());
    }
}
