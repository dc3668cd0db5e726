/*
 * Factory returning the ChannelContract.View2 that a DetailModule was built with. Both get and
 * proxyGetView read it through getView and reject null with NullPointerException.
 */
package com.ixbero.fupin.di.module2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixbero.fupin.mvp.core.ChannelContract;

public final class DetailModule_ProvideViewFactory implements Factory<ChannelContract.View2> {
    private final DetailModule module;

    public DetailModule_ProvideViewFactory(DetailModule module) {
        this.module = module;
    }

    @Override
    public ChannelContract.View2 get() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DetailModule_ProvideViewFactory create(DetailModule module) {
        return new DetailModule_ProvideViewFactory(module);
    }

    /**
     * Static variant for callers that hold a module but no factory instance; it applies the same
     * null check as get.
     */
    public static ChannelContract.View2 proxyGetView(DetailModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
