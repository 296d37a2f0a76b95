// Stand-in for the Facebook SDK: its activation.
package com.facebook.appevents;

import android.app.Application;

public final class AppEventsLogger {

    public static final class Companion {
        /** Activates the SDK for the app; nothing to do here. */
        public static void activateApp(final Application application, final String applicationId) {
        }
    }
}
