/*
 * Makes every request this manager starts an instance of this package's RequestBuilder. Only as
 * creates builders. In the base RequestManager, asBitmap, asDrawable and the load overloads go
 * through as, so their results are already that type. The casts here only narrow the declared
 * return types.
 */
package com.dravator.xinhuasdk.imageloader.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Glide's generated {@code GlideRequests}, written by hand: a RequestManager whose requests are
 * {@link RequestBuilder}s.
 */
public class RequestFactory extends RequestManager {

    public RequestFactory(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                          @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    public <ResourceType> RequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Passes on the Glide instance and context held by the base class, so the builder loads
        // with the same setup as this manager.
        return new RequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    @NonNull
    public RequestBuilder<Bitmap> asBitmap() {
        return (RequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    @NonNull
    public RequestBuilder<Drawable> asDrawable() {
        return (RequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    @NonNull
    public RequestBuilder<Drawable> load(@Nullable String string) {
        return (RequestBuilder<Drawable>) super.load(string);
    }

    @Override
    @NonNull
    public RequestBuilder<Drawable> load(@Nullable Object o) {
        return (RequestBuilder<Drawable>) super.load(o);
    }
}
