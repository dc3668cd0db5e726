/*
 * Builds the MySubscribeContract.Model binding for a ListModule from a SubscribeRepository, which
 * provideModel returns as is. The module and provider are fixed at construction, and create is a
 * plain constructor wrapper.
 */
package com.ixbero.fupin.di.module2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixbero.fupin.mvp.channel.MySubscribeContract;
import com.ixbero.fupin.mvp.model.data.repository.SubscribeRepository;
import javax.inject.Provider;

/**
 * Each get asks the provider for a repository and passes it through provideModel; the component
 * scope is applied outside this factory.
 */
public final class ListModule_ProvideModelFactory implements Factory<MySubscribeContract.Model> {
    private final ListModule module;

    private final Provider<SubscribeRepository> provider;

    public ListModule_ProvideModelFactory(ListModule module, Provider<SubscribeRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MySubscribeContract.Model get() {
        // Order matters: the provider is resolved before provideModel runs, so a failure inside
        // provider.get() surfaces before the null check. A null repository fails the check with
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ListModule_ProvideModelFactory create(ListModule module, Provider<SubscribeRepository> provider) {
        return new ListModule_ProvideModelFactory(module, provider);
    }

    public static MySubscribeContract.Model proxyProvideModel(ListModule module, SubscribeRepository model) {
        return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
