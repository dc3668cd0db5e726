/*
 * Keeps CoreManager's list of live activities and its current activity in step with the system
 * callbacks: add on create, set on resume, clear on stop, remove on destroy. Each time a
 * FragmentActivity is created, it also registers the fragment callbacks gathered from the
 * ConfigModule list stored in extras. That callback list is built on first use and then shared by
 * every later activity.
 */
package com.dravator.xinhuasdk.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.dravator.xinhuasdk.core.CoreManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Feeds the CoreManager with the live and current activities, and hands the ConfigModules'
 * fragment callbacks to each activity's FragmentManager.
 */
@Singleton
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private final CoreManager coreManager;
    private final Application application;
    private final Map<String, Object> extras;
    /**
     * Null until the first FragmentActivity is created; after that it is built once and reused.
     */
    private List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles;

    @Inject
    public ActivityLifecycle(CoreManager coreManager, Application application, Map<String, Object> extras) {
        this.coreManager = coreManager;
        this.application = application;
        this.extras = extras;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        coreManager.addActivity(activity);
        if (activity instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            for (FragmentManager.FragmentLifecycleCallbacks callbacks : obtainFragmentLifecycles()) {
                // The true flag registers the callbacks for child fragments as well as top-level
                // ones.
                fragmentManager.registerFragmentLifecycleCallbacks(callbacks, true);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private List<FragmentManager.FragmentLifecycleCallbacks> obtainFragmentLifecycles() {
        if (fragmentLifecycles == null) {
            fragmentLifecycles = new ArrayList<>();
            // extras is expected to hold a List<ConfigModule> under the interface's class name.
            // With no entry the list stays empty, and that empty list is kept, so the lookup is
            // not repeated.
            List<ConfigModule> modules = (List<ConfigModule>) extras.get(ConfigModule.class.getName());
            if (modules != null) {
                for (ConfigModule module : modules) {
                    module.injectFragmentLifecycle(application, fragmentLifecycles);
                }
            }
        }
        return fragmentLifecycles;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        coreManager.setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The stop of one activity can come after the resume of the next (A pauses, B resumes,
        // then A stops), so the current activity is cleared only while it is still this one.
        if (coreManager.getCurrentActivity() == activity) {
            coreManager.setCurrentActivity(null);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        coreManager.removeActivity(activity);
    }
}
