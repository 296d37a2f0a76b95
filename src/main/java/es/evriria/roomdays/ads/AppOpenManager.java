package es.evriria.roomdays.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.d_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.u_2;

import l5.a_2;

/**
 * Registers for activity callbacks and, in the constructor, with an observer so that onStart runs
 * when the app comes to the foreground. The static fields are shared by every instance.
 */
public class AppOpenManager implements k_2, Application.ActivityLifecycleCallbacks, d_2 {

    public static a_2 appOpenAd;
    public static boolean isFirstLaunch = true;
    public static boolean isLoadingAd = false;

    public Activity currentActivity;
    public final MyApplication application;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        u_2.s.p.a(this);
    }

    /**
     * The flag is set before the request so that an onStart arriving before the callback does not
     * start a second load.
     */
    public final void loadAd() {
        AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback();
        ads.LoadRequest appOpenRequest = new ads.LoadRequest(new ads.LoadRequest.Builder());

        isLoadingAd = true;
        a_2.b(application, "ca-app-pub-0000000000000000/0000000000", appOpenRequest, appOpenLoadCallback);
    }

    @Override
    public void f() {
    }

    @Override
    public void d() {
    }

    @Override
    public void b() {
    }

    // Shows a loaded ad when the app comes to the foreground and loads the next one
    @Override
    public void onStart(l_2 owner) {
        if (!isFirstLaunch) {
            if (appOpenAd != null) {
                appOpenAd.c(currentActivity);
                appOpenAd = null;
            }
            // While a load is in flight, no new request is made. The callback clears the flag on
            // both success and failure.
            if (isLoadingAd)
                return;
        } else {
            isFirstLaunch = false;
        }
        loadAd();
    }

    @Override
    public void onStop(l_2 owner) {
    }

    @Override
    public void onDestroy(l_2 owner) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    /**
     * The activity is refreshed on both start and resume so the ad is shown over the activity in
     * front.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * This clears the field whichever activity is destroyed, so it can be null while another
     * activity is still alive.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }
}
