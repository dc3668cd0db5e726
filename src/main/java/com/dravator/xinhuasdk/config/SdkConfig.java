/*
 * Creates each Retrofit API interface once and returns that same proxy on every later request for
 * it.
 */
package com.dravator.xinhuasdk.config;

import java.util.HashMap;
import java.util.Map;

import dagger.Lazy;
import retrofit2.Retrofit;

/**
 * Hands out the app's Retrofit API services, one instance per interface.
 */
public class SdkConfig {
    private final Lazy<Retrofit> retrofit;
    private final Map<String, Object> services = new HashMap<>();

    public SdkConfig(Lazy<Retrofit> retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Proxies are keyed by class name, and the lock stops two threads from both creating one;
     * retrofit.get() builds Retrofit on the first miss only.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainService(Class<T> service) {
        Object api = services.get(service.getName());
        if (api == null) {
            api = retrofit.get().create(service);
            services.put(service.getName(), api);
        }
        return (T) api;
    }
}
