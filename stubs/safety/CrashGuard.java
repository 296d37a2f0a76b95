// Stand-in for Firebase internals: crash guard.
package safety;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/** A class that threw once is disabled from then on. */
public final class CrashGuard {
    private static final Set<Class<?>> disabled = new HashSet<>();

    private CrashGuard() {
    }

    public static synchronized boolean isDisabled(final Class<?> type) {
        return disabled.contains(type);
    }

    public static synchronized void handle(final Class<?> type, final Throwable error) {
        disabled.add(type);
        Log.e("CrashGuard", "Disabled " + type.getName(), error);
    }
}
