/*
 * Builds a progress dialog with the shared loading text but does not show it; the holder class has
 * no instances.
 */
package com.dravator.xinhuasdk.util;

import android.app.Activity;
import android.app.ProgressDialog;

import com.dravator.xinhuasdk.R;

/**
 * Dialogs shared by the screens.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * An indeterminate loading dialog that a touch outside does not dismiss; the caller shows it.
     */
    public static ProgressDialog createLoadingDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        // The text comes from the activity's resources, so it follows that activity's locale.
        dialog.setMessage(activity.getString(R.string.loading));
        return dialog;
    }
}
