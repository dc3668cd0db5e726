/*
 * Factory giving out the ChannelOptionContract.View2 stored in a SearchModule, read through
 * getView. A null view raises NullPointerException in get and in the static proxyGetView alike.
 */
package com.ixbero.fupin.di.module2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixbero.fupin.mvp.channel.ChannelOptionContract;

public final class SearchModule_ProvideViewFactory implements Factory<ChannelOptionContract.View2> {
    private final SearchModule module;

    public SearchModule_ProvideViewFactory(SearchModule module) {
        this.module = module;
    }

    @Override
    public ChannelOptionContract.View2 get() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SearchModule_ProvideViewFactory create(SearchModule module) {
        return new SearchModule_ProvideViewFactory(module);
    }

    /**
     * Takes the module as a parameter, so it works without a factory instance yet keeps the same
     * null check.
     */
    public static ChannelOptionContract.View2 proxyGetView(SearchModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
