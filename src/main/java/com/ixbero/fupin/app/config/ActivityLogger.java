/*
 * Logs every activity lifecycle transition at warn level through Timber, and reports resume and
 * pause to MobclickAgent. GlobalConfiguration adds an instance to the SDK's activity lifecycle
 * list, so it sees every activity in the app.
 */
package com.ixbero.fupin.app.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

import timber.log.Timber;

/**
 * 说明：  自己的Activity监听
 */
public class ActivityLogger implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Timber.w(activity + " - onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.w(activity + " - onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume and pause are the only callbacks forwarded to MobclickAgent, so each activity's
        // onResume report is always followed by a matching onPause report.
        Timber.w(activity + " - onActivityResumed");
        //友盟
        MobclickAgent.onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.w(activity + " - onActivityPaused");
        //友盟
        MobclickAgent.onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.w(activity + " - onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Timber.w(activity + " - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.w(activity + " - onActivityDestroyed");
    }
}
