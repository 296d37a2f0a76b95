// Stand-in for the mobile ads SDK: the settings manager that initialises the SDK once.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;


public final class MobileAdsSettingManager {
    private static final MobileAdsSettingManager INSTANCE = new MobileAdsSettingManager();

    /** Lock for the state below. */
    public final Object a = new Object();
    /** Listeners waiting for initialisation. */
    public final List<OnInitializationCompleteListener> b = new ArrayList<>();
    /** Initialisation in progress. */
    public boolean c;
    /** Initialisation done. */
    public boolean d;
    /** Lock held for the initialisation work. */
    public final Object e = new Object();
    public final Backend backend = new Backend();

    public static MobileAdsSettingManager b() {
        return INSTANCE;
    }

    /** Called when initialisation is already done: nothing is left to do. */
    public void a() {
    }

    /** Setup before the backend is used: nothing to prepare here. */
    public void e(final Context context) throws RemoteException {
    }

    /** Marks initialisation done and tells every waiting listener. */
    public void d(final Context context) {
        // The context is ignored, and no SDK work runs before the listeners are told.
        final List<OnInitializationCompleteListener> ready;
        synchronized (a) {
            d = true;
            c = false;
            ready = new ArrayList<>(b);
            b.clear();
        }
        for (final OnInitializationCompleteListener listener : ready) {
            listener.a();
        }
    }

    /** The SDK's backend handle: there is no backend here, so registering does nothing. */
    public static final class Backend {
        public void setInitializationCallback(final InitializationCallback callback) throws RemoteException {
        }

        public void setInitializationConfig(final com.google.android.gms.internal.ads.InitializationConfig config) throws RemoteException {
        }
    }
}
