// Stand-in for the mobile ads SDK: flag keys.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class FlagKeys {
    /** Key of the "initialise on a background thread" flag. */
    public static final Object Y7 = "init_on_background_thread";

    public static void b(final Context context) {
    }
}
