/*
 * Factory returning the ThemeNewsContract.View2 a ViewModule was constructed with. Both get and
 * proxyGetView read it through getView and throw NullPointerException when it is null.
 */
package com.ixbero.fupin.di.module2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixbero.fupin.mvp.channel.ThemeNewsContract;

public final class ViewModule_ProvideViewFactory implements Factory<ThemeNewsContract.View2> {
    private final ViewModule module;

    public ViewModule_ProvideViewFactory(ViewModule module) {
        this.module = module;
    }

    @Override
    public ThemeNewsContract.View2 get() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A plain constructor wrapper; a null module makes get fail on the getView call.
     */
    public static ViewModule_ProvideViewFactory create(ViewModule module) {
        return new ViewModule_ProvideViewFactory(module);
    }

    public static ThemeNewsContract.View2 proxyGetView(ViewModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
