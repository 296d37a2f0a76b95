// Stand-in for the mobile ads SDK: holder of the flag values.
package com.google.android.gms.ads.internal.client;

public final class FlagValueHolder {
    public static final FlagValueHolder d = new FlagValueHolder();
    public final Flags c = new Flags();

    public static final class Flags {
        /** Every flag is off here. */
        public Object a(final Object key) {
            // The key is ignored.
            return Boolean.FALSE;
        }
    }
}
