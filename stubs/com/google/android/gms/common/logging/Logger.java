// Stand-in for Play services: a debug logger.
package com.google.android.gms.common.logging;

import android.util.Log;

public final class Logger {
    public void d(final String message) {
        Log.d("GoogleSignIn", message);
    }
}
