// Stand-in for Stetho 1.5.x (com.facebook.stetho): the debug bridge has no inspector here; it records that it was initialised.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {

    private static volatile boolean sInitialized;

    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        // The library starts its inspector here; not this stub.
        sInitialized = true;
    }
}
