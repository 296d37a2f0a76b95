// Stand-in for the mobile ads SDK: logging.
package w6;

import android.util.Log;

public final class x60 {
    private static final String TAG = "Ads";

    public static void b(final String message) {
        Log.i(TAG, message);
    }

    public static void h(final String message, final Throwable error) {
        Log.e(TAG, message, error);
    }
}
