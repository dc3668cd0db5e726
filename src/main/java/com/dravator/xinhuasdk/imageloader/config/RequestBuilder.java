/*
 * Narrows the return type of load, so chained calls started through RequestFactory keep this
 * builder's type.
 */
package com.dravator.xinhuasdk.imageloader.config;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide's generated {@code GlideRequest}, written by hand: the request builder that
 * {@link RequestFactory} hands out.
 */
public class RequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> {

    /**
     * The constructor is package-private, so code outside this package gets instances through
     * RequestFactory.as.
     */
    RequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                   @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    public RequestBuilder<TranscodeType> load(@Nullable Object o) {
        // The base load sets the model and returns this same builder, so the cast holds.
        return (RequestBuilder<TranscodeType>) super.load(o);
    }
}
