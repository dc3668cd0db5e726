/*
 * Keeps one application context in a static field, set by init. Every toast goes through one
 * method, which drops empty text and moves to the main thread when needed.
 */
package com.dravator.xinhuasdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts from anywhere: the context is set once at start-up, and calls off the main thread are
 * posted to it.
 */
public final class ToastUtils {
    private static Context context;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Context context) {
        // The application context is stored, so no activity is held beyond its life.
        ToastUtils.context = context.getApplicationContext();
    }

    public static void show(int resId) {
        show(context.getString(resId));
    }

    public static void show(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(int resId) {
        showLong(context.getString(resId));
    }

    public static void showLong(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(final String message, final int duration) {
        // Before init, or with null or empty text, nothing is shown.
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, duration).show();
        } else {
            // The handler runs on the main looper, which is where a toast must be made.
            HANDLER.post(() -> Toast.makeText(context, message, duration).show());
        }
    }
}
