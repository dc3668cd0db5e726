/*
 * Adapts PublishViewModule.providePresenter to Dagger's Factory for CommentModel. get() fetches a
 * CommentDataSource from modelProvider and returns it through the module. Nothing is cached here,
 * so reuse comes only from scoping in the wrapping component. The static variant does the same for
 * a data source already in hand.
 */
package com.ixbero.fupin.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixbero.fupin.mvp.contract.CommentContract;
import com.ixbero.fupin.mvp.model.data.remote.CommentDataSource;

import javax.inject.Provider;

public final class PublishPresenterFactory implements Factory<CommentContract.CommentModel> {
    private final PublishViewModule module;
    private final Provider<CommentDataSource> modelProvider;

    public PublishPresenterFactory(PublishViewModule module, Provider<CommentDataSource> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CommentContract.CommentModel get() {
        // A null result from the module raises NullPointerException rather than letting null reach
        // the consumer.
        return Preconditions.checkNotNull(
                module.providePresenter(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PublishPresenterFactory create(
            PublishViewModule module, Provider<CommentDataSource> modelProvider) {
        return new PublishPresenterFactory(module, modelProvider);
    }

    /**
     * Bypasses modelProvider and uses the given data source directly.
     */
    public static CommentContract.CommentModel providePresenterStatic(
            PublishViewModule instance, CommentDataSource model) {
        return Preconditions.checkNotNull(
                instance.providePresenter(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
