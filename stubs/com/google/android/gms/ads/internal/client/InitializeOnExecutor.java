// Stand-in for the mobile ads SDK: runs the initialisation on an executor.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitializeOnExecutor implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;
    public final OnInitializationCompleteListener listener;

    public InitializeOnExecutor(final MobileAdsSettingManager manager, final Context context,
            final OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
