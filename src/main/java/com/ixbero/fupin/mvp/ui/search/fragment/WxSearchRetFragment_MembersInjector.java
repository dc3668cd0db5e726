/*
 * Dagger members injector for the search result fragment: it holds a presenter provider and hands
 * the presenter to the fragment through the base injector helper when injectMembers runs.
 */
package com.ixbero.fupin.mvp.ui.search.fragment;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.ixbero.fupin.mvp.factory.SubscribePresenter;

import javax.inject.Provider;

public final class WxSearchRetFragment_MembersInjector
        implements MembersInjector<WxSearchRetFragment> {
    private final Provider<SubscribePresenter> presenterProvider;

    public WxSearchRetFragment_MembersInjector(Provider<SubscribePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WxSearchRetFragment> create(
            Provider<SubscribePresenter> presenterProvider) {
        return new WxSearchRetFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WxSearchRetFragment instance) {
        // The provider is asked again on each injection, so each call sets whatever presenter it
        // supplies at that moment.
        BaseFragmentInjector.injectPresenter(instance, presenterProvider.get());
    }
}
