/*
 * Implements Dagger's MembersInjector for ReportFragment: on each injectMembers call it takes a
 * WxLivePresenter from the stored Provider and passes it, with the fragment, to
 * BaseFragmentInjector.injectPresenter. create is a static factory around the constructor.
 */
package com.ixbero.fupin.mvp.ui.live.fragment;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.ixbero.fupin.mvp.presenter.WxLivePresenter;

import javax.inject.Provider;

public final class ReportFragmentMembersInjector
        implements MembersInjector<ReportFragment> {
    private final Provider<WxLivePresenter> presenterProvider;

    public ReportFragmentMembersInjector(
            Provider<WxLivePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ReportFragment> create(
            Provider<WxLivePresenter> presenterProvider) {
        return new ReportFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ReportFragment instance) {
        // Provider.get is called once per injection, so the fragment gets whatever instance the
        // provider returns at that moment.
        BaseFragmentInjector.injectPresenter(instance, presenterProvider.get());
    }
}
