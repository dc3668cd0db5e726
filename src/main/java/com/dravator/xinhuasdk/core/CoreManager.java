/*
 * Tracks the live activities and the one in front, so that other code can query or close screens
 * by class. addActivity and removeActivity keep the list and lock on the list itself while doing
 * so. The current activity and the listener are plain fields outside that lock. removeActivity
 * also clears the current activity when it is the one removed, so a finished screen is not left as
 * current.
 */
package com.dravator.xinhuasdk.core;

import android.app.Activity;
import android.app.Application;
import android.os.Message;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the app's live activities (fed by ActivityLifecycle) and the current one, and holds the
 * app's HandleListener for messages.
 */
public class CoreManager {
    private final Application application;
    /**
     * Holds each activity at most once, in the order it was added.
     */
    private final List<Activity> activityList = new LinkedList<>();
    private Activity currentActivity;
    private HandleListener handleListener;

    public CoreManager(Application application) {
        this.application = application;
    }

    public void setHandleListener(HandleListener handleListener) {
        this.handleListener = handleListener;
    }

    public void addActivity(Activity activity) {
        synchronized (activityList) {
            // The contains check means a second add of the same activity leaves the list
            // unchanged.
            if (!activityList.contains(activity)) {
                activityList.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (activityList) {
            activityList.remove(activity);
        }
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Returns the live list itself, so later adds and removes show through the returned reference.
     */
    public List<Activity> getActivityList() {
        return activityList;
    }

    public boolean isActivityAlive(Class<?> activityClass) {
        synchronized (activityList) {
            for (Activity activity : activityList) {
                if (activity.getClass().equals(activityClass)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches the exact class only, not subclasses. The iterator's remove drops every match during
     * the loop, and each match is finished.
     */
    public void killActivity(Class<?> activityClass) {
        synchronized (activityList) {
            Iterator<Activity> iterator = activityList.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                if (activity.getClass().equals(activityClass)) {
                    iterator.remove();
                    activity.finish();
                }
            }
        }
    }

    public interface HandleListener {
        void handleMessage(CoreManager appManager, Message message);
    }
}
