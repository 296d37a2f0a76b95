// Stand-in for the mobile ads SDK: flag keys.
package w6;

import android.content.Context;

public final class lp {
    /** Key of the "initialise on a background thread" flag. */
    public static final Object Y7 = "init_on_background_thread";

    public static void b(final Context context) {
    }
}
