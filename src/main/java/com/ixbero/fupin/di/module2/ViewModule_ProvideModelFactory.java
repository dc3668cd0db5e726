/*
 * Factory for the ThemeNewsContract.Model binding: get pulls a NewsRepository from the provider
 * and returns it through ViewModule.provideModel. proxyProvideModel runs the same module call on a
 * repository passed in.
 */
package com.ixbero.fupin.di.module2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixbero.fupin.mvp.channel.ThemeNewsContract;
import com.ixbero.fupin.mvp.model.data.repository.NewsRepository;
import javax.inject.Provider;

public final class ViewModule_ProvideModelFactory implements Factory<ThemeNewsContract.Model> {
    private final ViewModule module;

    private final Provider<NewsRepository> provider;

    public ViewModule_ProvideModelFactory(ViewModule module, Provider<NewsRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ThemeNewsContract.Model get() {
        // Each call asks the provider again and keeps nothing. A null from provideModel throws
        // NullPointerException rather than being returned.
        return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ViewModule_ProvideModelFactory create(ViewModule module, Provider<NewsRepository> provider) {
        return new ViewModule_ProvideModelFactory(module, provider);
    }

    public static ThemeNewsContract.Model proxyProvideModel(ViewModule module, NewsRepository model) {
        return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
