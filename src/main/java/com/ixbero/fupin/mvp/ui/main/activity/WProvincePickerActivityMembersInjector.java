/*
 * Dagger member injector for WProvincePickerActivity. create wraps a ChannelPresenter provider,
 * and each injectMembers call takes one presenter from it and passes it, with the activity, to
 * BaseActivityInjector.injectPresenter.
 */
package com.ixbero.fupin.mvp.ui.main.activity;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.ixbero.fupin.mvp.factory.ChannelPresenter;

import javax.inject.Provider;

public final class WProvincePickerActivityMembersInjector implements MembersInjector<WProvincePickerActivity> {
    private final Provider<ChannelPresenter> provider;

    public WProvincePickerActivityMembersInjector(Provider<ChannelPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<WProvincePickerActivity> create(Provider<ChannelPresenter> provider) {
        return new WProvincePickerActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(WProvincePickerActivity instance) {
        // Every injection calls get() again, so instance sharing is decided by how the provider is
        // scoped.
        BaseActivityInjector.injectPresenter(instance, this.provider.get());
    }
}
