/*
 * Members injector for BaseMvpFragment. injectMembers takes a presenter from the provider and
 * writes it into the fragment's protected field through the static injectPresenter. The
 * title-fragment and recycler-fragment injectors reuse injectPresenter for their subclasses.
 */
package com.dravator.xinhuasdk.base.webview;

import com.dravator.xinhuasdk.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentInjector<P extends BasePresenter> implements MembersInjector<BaseMvpFragment<P>>
{

    private final Provider<P> provider;

    public BaseFragmentInjector(Provider<P> provider)
    {
        this.provider = provider;
    }

    public static <P extends BasePresenter> MembersInjector<BaseMvpFragment<P>> create(Provider<P> provider)
    {
        return new BaseFragmentInjector<>(provider);
    }

    @Override
    public void injectMembers(BaseMvpFragment<P> instance)
    {
        injectPresenter(instance, provider.get());
    }

    public static <P extends BasePresenter> void injectPresenter(BaseMvpFragment<P> instance, P presenter)
    {
        instance.presenter = presenter;
    }
}
