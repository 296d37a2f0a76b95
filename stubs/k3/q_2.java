// Stand-in for the Facebook SDK: its activation.
package k3;

import android.app.Application;

public final class q_2 {

    public static final class a_2 {
        /** Activates the SDK for the app; nothing to do here. */
        public static void b(final Application application, final Object unused) {
        }
    }
}
