/*
 * Builds a market details intent for a package name and starts it, returning success as a boolean;
 * install turns a false into a toast. Nothing is started for an empty name or when no installed
 * app resolves the intent.
 */
package com.ixbero.fupin.app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dravator.xinhuasdk.utils.ToastUtils;

/**
 * Sends the user to an app's page in the app market, where it can be installed.
 */
public class AppInstaller {

    /**
     * Opens the market page of appPackage; a toast says so when no market can take it.
     */
    public static void install(Context context, String appPackage) {
        if (!openAppMarket(context, appPackage)) {
            ToastUtils.show("No app market found");
        }
    }

    /**
     * Opens the market page of appPackageName; false when the name is empty or no market app
     * can show it.
     */
    public static boolean openAppMarket(Context context, String appPackageName) {
        if (TextUtils.isEmpty(appPackageName)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        if (!(context instanceof Activity)) {
            // A context that is not an Activity has no task to start into, so the market must open
            // in a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The resolve check catches the usual case of no market app; the catch below covers a
        // start that fails anyway.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
