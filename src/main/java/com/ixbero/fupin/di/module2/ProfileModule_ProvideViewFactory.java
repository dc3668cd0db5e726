/*
 * Factory returning the HotWordContract.View2 held by a ProfileModule. get and proxyGetView both
 * call getView and turn a null view into NullPointerException with a fixed message.
 */
package com.ixbero.fupin.di.module2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixbero.fupin.mvp.channel.HotWordContract;

public final class ProfileModule_ProvideViewFactory implements Factory<HotWordContract.View2> {
    private final ProfileModule module;

    public ProfileModule_ProvideViewFactory(ProfileModule module) {
        this.module = module;
    }

    @Override
    public HotWordContract.View2 get() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create just forwards to the constructor. The module must be non-null or get fails when it
     * calls getView.
     */
    public static ProfileModule_ProvideViewFactory create(ProfileModule module) {
        return new ProfileModule_ProvideViewFactory(module);
    }

    public static HotWordContract.View2 proxyGetView(ProfileModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
