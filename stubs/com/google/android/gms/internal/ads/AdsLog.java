// Stand-in for the mobile ads SDK: logging.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdsLog {
    private static final String TAG = "Ads";

    public static void info(final String message) {
        Log.i(TAG, message);
    }

    public static void error(final String message, final Throwable error) {
        Log.e(TAG, message, error);
    }
}
