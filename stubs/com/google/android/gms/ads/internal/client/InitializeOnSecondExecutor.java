// Stand-in for the mobile ads SDK: runs the initialisation on the second executor.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitializeOnSecondExecutor extends InitializeOnExecutor {
    public InitializeOnSecondExecutor(final MobileAdsSettingManager manager, final Context context,
            final OnInitializationCompleteListener listener) {
        super(manager, context, listener);
    }
}
