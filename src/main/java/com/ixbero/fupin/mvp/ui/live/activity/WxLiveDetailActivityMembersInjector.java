/*
 * Supplies a WxLiveDetailActivity with its LiveScenePresenter. Each injectMembers call asks the
 * stored provider for a presenter and passes it, with the activity, to
 * BaseActivityInjector.injectPresenter.
 */
package com.ixbero.fupin.mvp.ui.live.activity;

import dagger.MembersInjector;

import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.ixbero.fupin.mvp.presenter.LiveScenePresenter;

import javax.inject.Provider;

public final class WxLiveDetailActivityMembersInjector implements MembersInjector<WxLiveDetailActivity> {
    private final Provider<LiveScenePresenter> presenterProvider;

    public WxLiveDetailActivityMembersInjector(
            Provider<LiveScenePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<WxLiveDetailActivity> create(Provider<LiveScenePresenter> presenterProvider) {
        return new WxLiveDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WxLiveDetailActivity instance) {
        // The provider is asked again on every call, so whether activities share one presenter
        // depends on how that provider is bound.
        BaseActivityInjector.injectPresenter(instance, presenterProvider.get());
    }
}
