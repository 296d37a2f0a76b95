// Stand-in for the mobile ads SDK: switches that choose a background thread for initialisation.
package com.google.android.gms.internal.ads;

public final class BackgroundInitSwitch {
    public static final BackgroundInitSwitch a = new BackgroundInitSwitch();
    public static final BackgroundInitSwitch b = new BackgroundInitSwitch();

    /** Off, so initialisation runs on the calling thread. */
    public Object d() {
        return Boolean.FALSE;
    }
}
