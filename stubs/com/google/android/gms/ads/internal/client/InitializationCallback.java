// Stand-in for the mobile ads SDK: a callback bound to the settings manager.
package com.google.android.gms.ads.internal.client;

public final class InitializationCallback {
    public final MobileAdsSettingManager manager;

    public InitializationCallback(final MobileAdsSettingManager manager) {
        this.manager = manager;
    }
}
