/*
 * Application lifecycle hooks that AppDelegate calls at attach, create and terminate time.
 */
package com.dravator.xinhuasdk.base.delegate;

import android.app.Application;
import android.content.Context;

public interface AppLifecycle {

    void onAttach(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);

}
