/*
 * Supplies Glide's generated-module hook with an app module that excludes no module classes and
 * hands Glide RequestFactory's constructor as its request-manager factory, so the managers Glide
 * creates come from that constructor.
 */
package com.bumptech.glide;

import android.support.annotation.NonNull;

import com.dravator.xinhuasdk.imageloader.config.RequestFactory;
import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app, written by hand: Glide finds this class
 * by name and uses its factory, so every RequestManager it makes is a {@link RequestFactory}.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    @Override
    @NonNull
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    @NonNull
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference must fit the factory's build method, so RequestFactory needs a
        // constructor taking the same parameters.
        return RequestFactory::new;
    }
}
