/*
 * Members injector for BaseTitleFragment. injectMembers takes a presenter from the provider and
 * sets it through BaseFragmentInjector.injectPresenter, because the presenter field is declared in
 * BaseMvpFragment.
 */
package com.dravator.xinhuasdk.base.webview;

import com.dravator.xinhuasdk.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTitleFragmentMembersInjector<P extends BasePresenter> implements MembersInjector<BaseTitleFragment<P>>
{
    private final Provider<P> provider;

    public BaseTitleFragmentMembersInjector(Provider<P> provider)
    {
        this.provider = provider;
    }

    public static <P extends BasePresenter> MembersInjector<BaseTitleFragment<P>> create(Provider<P> provider)
    {
        return new BaseTitleFragmentMembersInjector<>(provider);
    }

    @Override
    public void injectMembers(BaseTitleFragment<P> instance)
    {
        BaseFragmentInjector.injectPresenter(instance, provider.get());
    }
}
