// Stand-in for update_app 3.x (com.vector.update_app), the app's fork: the network side the app supplies to UpdateAppManager.
package com.vector.update_app;

import android.support.annotation.NonNull;

import java.io.File;

public interface HttpManager {

    /**
     * Asks the update url for the newest version and answers the callback with it.
     */
    void asyncGet(@NonNull String url, @NonNull Callback callback);

    /**
     * Downloads url to path/fileName and reports to the callback.
     */
    void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull FileCallback callback);

    interface Callback {
        void onResponse(UpdateAppBean updateApp);

        void onError(String error);
    }

    interface FileCallback {
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }
}
