/*
 * Dagger members injector for WTabLocalFragment. On each injectMembers call it takes a
 * ChannelSubscriptionPresenter from its provider and passes it to
 * BaseFragmentInjector.injectPresenter; create is a static shortcut for the constructor.
 */
package com.ixbero.fupin.mvp.ui.main.fragment;

import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.ixbero.fupin.mvp.factory.ChannelSubscriptionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabLocalFragment_MembersInjector
        implements MembersInjector<WTabLocalFragment> {
    /**
     * Held without being called; a presenter is requested only when injectMembers runs.
     */
    private final Provider<ChannelSubscriptionPresenter> presenter;

    public TabLocalFragment_MembersInjector(Provider<ChannelSubscriptionPresenter> presenter) {
        this.presenter = presenter;
    }

    public static MembersInjector<WTabLocalFragment> create(Provider<ChannelSubscriptionPresenter> presenter) {

        return new TabLocalFragment_MembersInjector(presenter);
    }

    @Override
    public void injectMembers(WTabLocalFragment instance) {
        BaseFragmentInjector.injectPresenter(instance, presenter.get());
    }
}
