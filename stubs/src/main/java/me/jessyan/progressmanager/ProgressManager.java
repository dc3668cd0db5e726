// Stand-in for ProgressManager 1.5.x (me.jessyan.progressmanager): hooks a network interceptor into the client; with no progress listener registered it passes requests and responses through.
package me.jessyan.progressmanager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ProgressManager {

    private static volatile ProgressManager sInstance;

    /**
     * Lacking the library's addRequestListener and addResponseListener, this stub never reports
     * progress.
     */
    private final Interceptor mInterceptor = chain -> chain.proceed(chain.request());

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        if (sInstance == null) {
            synchronized (ProgressManager.class) {
                if (sInstance == null) {
                    sInstance = new ProgressManager();
                }
            }
        }
        return sInstance;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(mInterceptor);
    }
}
