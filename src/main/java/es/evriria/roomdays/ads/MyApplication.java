/*
 * Starts the mobile ads SDK when the process creates the application, then creates the
 * AppOpenManager. Under the lock settingManager.a, flags c and d decide whether this call starts
 * initialization, only queues the listener, or calls a(). Initialization then runs under
 * settingManager.e. Depending on two switches and flag Y7, it runs on one of two executors or on
 * the calling thread.
 */
package es.evriria.roomdays.ads;

import android.app.Application;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.FlagValueHolder;
import com.google.android.gms.ads.internal.client.InitializationCallback;
import com.google.android.gms.ads.internal.client.InitializeOnExecutor;
import com.google.android.gms.ads.internal.client.InitializeOnSecondExecutor;
import com.google.android.gms.ads.internal.client.MobileAdsSettingManager;
import com.google.android.gms.internal.ads.AdsExecutors;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.BackgroundInitSwitch;
import com.google.android.gms.internal.ads.FlagKeys;
import com.google.android.gms.internal.ads.InitializationConfig;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        InitializationListener initializationListener = new InitializationListener();
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.b();
        // The SDK is initialized only once; later calls just register the listener
        boolean startInitialization = false;
        synchronized (settingManager.a) {
            if (settingManager.c) {
                settingManager.b.add(initializationListener);
            } else if (!settingManager.d) {
                settingManager.c = true;
                settingManager.b.add(initializationListener);
                startInitialization = true;
            } else {
                settingManager.a();
            }
        }
        // True only when neither c nor d was set. c stays set afterwards, so any later caller just
        // queues its listener.
        if (startInitialization) {
            synchronized (settingManager.e) {
                try {
                    settingManager.e(this);
                    settingManager.backend.setInitializationCallback(new InitializationCallback(settingManager));
                    settingManager.backend.setInitializationConfig(new InitializationConfig());
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                FlagKeys.b(this);
                // Both background paths need flag Y7 as well as their own switch; with Y7 off,
                // initialization runs synchronously here.
                if ((Boolean) BackgroundInitSwitch.a.d() && (Boolean) FlagValueHolder.d.c.a(FlagKeys.Y7)) {
                    AdsLog.info("Initializing on bg thread");
                    AdsExecutors.a.execute(new InitializeOnExecutor(settingManager, this, initializationListener));
                } else if ((Boolean) BackgroundInitSwitch.b.d() && (Boolean) FlagValueHolder.d.c.a(FlagKeys.Y7)) {
                    AdsExecutors.b.execute(new InitializeOnSecondExecutor(settingManager, this, initializationListener));
                } else {
                    AdsLog.info("Initializing on calling thread");
                    settingManager.d(this);
                }
            }
        }
        // The instance is not stored; its constructor registers it with the application and the
        // process lifecycle, and those registrations keep it reachable.
        new AppOpenManager(this);
    }
}
