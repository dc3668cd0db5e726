/*
 * Member injector for WebViewFragment. Each injectMembers call fetches a presenter from the
 * Provider and passes it, with the fragment, to BaseFragmentInjector.injectPresenter.
 */
package com.dravator.xinhuasdk.base.webview;

import javax.inject.Provider;

import com.dravator.xinhuasdk.mvp.BasePresenter;

import dagger.MembersInjector;

public final class WebViewFragmentMembersInjector<P extends BasePresenter>
        implements MembersInjector<WebViewFragment<P>> {
    private final Provider<P> provider;

    public WebViewFragmentMembersInjector(Provider<P> provider) {
        this.provider = provider;
    }

    /**
     * Static factory equivalent to calling the constructor with the same provider.
     */
    public static <P extends BasePresenter> MembersInjector<WebViewFragment<P>> create(Provider<P> provider) {
        return new WebViewFragmentMembersInjector<>(provider);
    }

    @Override
    public void injectMembers(WebViewFragment<P> instance) {
        BaseFragmentInjector.injectPresenter(instance, provider.get());
    }
}
