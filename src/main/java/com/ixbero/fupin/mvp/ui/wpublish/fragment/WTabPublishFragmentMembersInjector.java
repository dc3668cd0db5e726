/*
 * Dagger members injector for WTabPublishFragment. Each injectMembers call takes an
 * AccountNewsPresenter from the stored provider and passes it with the fragment to
 * BaseFragmentInjector.injectPresenter.
 */
package com.ixbero.fupin.mvp.ui.wpublish.fragment;

import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.ixbero.fupin.mvp.presenter.news2.AccountNewsPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WTabPublishFragmentMembersInjector
        implements MembersInjector<WTabPublishFragment> {
    private final Provider<AccountNewsPresenter> presenterProvider;

    public WTabPublishFragmentMembersInjector(
            Provider<AccountNewsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WTabPublishFragment> create(
            Provider<AccountNewsPresenter> presenterProvider) {
        return new WTabPublishFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WTabPublishFragment instance) {
        // get() is called on every injection, so the provider's binding decides whether instances
        // are shared.
        BaseFragmentInjector.injectPresenter(instance, presenterProvider.get());
    }

}
