/*
 * Static entry points for image loading that return Glide's singleton and a request manager for
 * each context.
 */
package com.dravator.xinhuasdk.imageloader.config;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Glide's generated API entry point (the annotation processor's {@code GlideApp}), written by hand:
 * {@link #with(Context)} returns the {@link RequestFactory} that
 * com.bumptech.glide.GeneratedAppGlideModuleImpl makes Glide create for every context.
 */
public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @NonNull
    public static RequestFactory with(@NonNull Context context) {
        // Glide.with returns a RequestManager, and the cast throws ClassCastException if that
        // manager is not a RequestFactory.
        return (RequestFactory) Glide.with(context);
    }
}
