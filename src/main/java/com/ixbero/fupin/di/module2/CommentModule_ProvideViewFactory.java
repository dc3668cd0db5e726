/*
 * Factory that returns the view held by a CommentModule and fails with NullPointerException when
 * that view is null. get and the static proxyGetView share the same check, and proxyGetView takes
 * the module as an argument.
 */
package com.ixbero.fupin.di.module2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixbero.fupin.mvp.channel.ChannelSubscribeContract;

public final class CommentModule_ProvideViewFactory implements Factory<ChannelSubscribeContract.View2> {
    private final CommentModule module;

    public CommentModule_ProvideViewFactory(CommentModule module) {
        this.module = module;
    }

    @Override
    public ChannelSubscribeContract.View2 get() {
        // Nothing is cached here, so each call reads the module's field again.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CommentModule_ProvideViewFactory create(CommentModule module) {
        return new CommentModule_ProvideViewFactory(module);
    }

    public static ChannelSubscribeContract.View2 proxyGetView(CommentModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
