/*
 * Counts started activities through lifecycle callbacks that init registers, and notifies
 * listeners only when that count crosses between 0 and 1. A stop caused by a configuration change
 * is remembered until the next start, so a rotation reports neither background nor foreground.
 * init must run before getInstance. Listeners are kept in a copy-on-write list, so one may be
 * added while others are being notified.
 */
package com.dravator.xinhuasdk.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the app comes to the foreground (its first activity starts) and when it
 * goes to the background (its last started activity stops).
 */
public class AppStateMonitor implements Application.ActivityLifecycleCallbacks {
    private static AppStateMonitor instance;

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private int startedCount;
    private boolean changingConfiguration;

    /**
     * Registers only on the first call; later calls, even with another Application, are ignored.
     */
    public static void init(Application application) {
        if (instance == null) {
            instance = new AppStateMonitor();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public static AppStateMonitor getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppStateMonitor.init(Application) has not been called");
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the count before this start, so only the first start is the
        // foreground edge, and not when the previous stop was a configuration change.
        if (startedCount++ == 0 && !changingConfiguration) {
            for (Listener listener : listeners) {
                listener.onForeground(activity);
            }
        }
        // Cleared on every start, so the flag affects only the start right after a recreating
        // stop.
        changingConfiguration = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        changingConfiguration = activity.isChangingConfigurations();
        // The check for a count above 0 keeps the count from going negative, e.g. when an activity
        // started before init registered the callbacks is stopped.
        if (startedCount > 0 && --startedCount == 0 && !changingConfiguration) {
            for (Listener listener : listeners) {
                listener.onBackground(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface Listener {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }
}
