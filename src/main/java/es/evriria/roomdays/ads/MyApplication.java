package es.evriria.roomdays.ads;

import android.app.Application;
import android.os.RemoteException;

import q5.j2_2;
import q5.k2_2;
import q5.m2_2;
import q5.n2_2;
import q5.o_2;

import w6.lp;
import w6.oy;
import w6.p60;
import w6.vq;
import w6.x60;

/**
 * Starts ad initialization once per process, then creates the single AppOpenManager.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        InitializationListener initializationListener = new InitializationListener();
        n2_2 settingManager = n2_2.b();
        // The SDK is initialized only once; later calls just register the listener
        boolean startInitialization = false;
        // A caller arriving while initialization runs only adds its listener, and only the first
        // caller sets the start flag.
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
        // The work runs outside the first lock so other callers are not blocked while it runs.
        if (startInitialization) {
            synchronized (settingManager.e) {
                try {
                    settingManager.e(this);
                    settingManager.f.B0(new m2_2(settingManager));
                    settingManager.f.h4(new oy());
                } catch (RemoteException e) {
                    x60.h("MobileAdsSettingManager initialization failed", e);
                }
                lp.b(this);
                // It runs on a background executor only when both checks pass. Otherwise it runs
                // here in onCreate.
                if ((Boolean) vq.a.d() && (Boolean) o_2.d.c.a(lp.Y7)) {
                    x60.b("Initializing on bg thread");
                    p60.a.execute(new j2_2(settingManager, this, initializationListener));
                } else if ((Boolean) vq.b.d() && (Boolean) o_2.d.c.a(lp.Y7)) {
                    p60.b.execute(new k2_2(settingManager, this, initializationListener));
                } else {
                    x60.b("Initializing on calling thread");
                    settingManager.d(this);
                }
            }
        }
        new AppOpenManager(this);
    }
}
