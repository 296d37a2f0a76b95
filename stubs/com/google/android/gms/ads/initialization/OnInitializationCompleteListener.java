// Stand-in for the mobile ads SDK: the initialisation-complete listener.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /** Initialisation is done (onInitializationComplete in the SDK, which also hands a status). */
    void a();
}
