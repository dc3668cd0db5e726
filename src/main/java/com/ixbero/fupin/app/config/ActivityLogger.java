package com.ixbero.fupin.app.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.umeng.a.c_2;

/**
 * 说明：  自己的Activity监听
 */
public class ActivityLogger implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        d.a.b_2.d(activity + " - onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        d.a.b_2.d(activity + " - onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        d.a.b_2.d(activity + " - onActivityResumed");
        //友盟
        c_2.b(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        d.a.b_2.d(activity + " - onActivityPaused");
        //友盟
        c_2.a(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        d.a.b_2.d(activity + " - onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        d.a.b_2.d(activity + " - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        d.a.b_2.d(activity + " - onActivityDestroyed");
    }
}
