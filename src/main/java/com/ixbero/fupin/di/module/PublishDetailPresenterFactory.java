/*
 * Adapts PublishDetailModule.providePresenter to Dagger's Factory interface. get() resolves a
 * LiveDataSource from modelProvider and passes it through the module. The factory holds no cache,
 * so any reuse of the result depends on scoping in the component that wraps it. The static variant
 * runs the same null check for callers that already hold the data source.
 */
package com.ixbero.fupin.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixbero.fupin.mvp.contract.LiveContract;
import com.ixbero.fupin.mvp.model.data.remote.LiveDataSource;

import javax.inject.Provider;

public final class PublishDetailPresenterFactory implements Factory<LiveContract.LiveModel> {
    private final PublishDetailModule module;
    private final Provider<LiveDataSource> modelProvider;

    public PublishDetailPresenterFactory(PublishDetailModule module, Provider<LiveDataSource> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public LiveContract.LiveModel get() {
        // modelProvider is asked again on every call. If the module returns null, this throws
        // NullPointerException with the message shown.
        return Preconditions.checkNotNull(
                module.providePresenter(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PublishDetailPresenterFactory create(
            PublishDetailModule module, Provider<LiveDataSource> modelProvider) {
        return new PublishDetailPresenterFactory(module, modelProvider);
    }

    /**
     * Skips the provider and calls the module directly on the supplied model.
     */
    public static LiveContract.LiveModel providePresenterStatic(
            PublishDetailModule instance, LiveDataSource model) {
        return Preconditions.checkNotNull(
                instance.providePresenter(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
