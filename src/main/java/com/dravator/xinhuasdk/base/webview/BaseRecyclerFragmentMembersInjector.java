/*
 * Members injector for BaseRecyclerFragment. injectMembers takes a presenter from the provider and
 * sets it through BaseFragmentInjector.injectPresenter, because the presenter field is declared in
 * BaseMvpFragment.
 */
package com.dravator.xinhuasdk.base.webview;

import com.dravator.xinhuasdk.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRecyclerFragmentMembersInjector<P extends BasePresenter> implements MembersInjector<BaseRecyclerFragment<P>>
{
    private final Provider<P> provider;

    public BaseRecyclerFragmentMembersInjector(Provider<P> provider)
    {
        this.provider = provider;
    }

    public static <P extends BasePresenter> MembersInjector<BaseRecyclerFragment<P>> create(Provider<P> provider)
    {
        return new BaseRecyclerFragmentMembersInjector<>(provider);
    }

    @Override
    public void injectMembers(BaseRecyclerFragment<P> instance)
    {
        BaseFragmentInjector.injectPresenter(instance, provider.get());
    }
}
