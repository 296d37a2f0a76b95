/*
 * Loads and shows app open ads as the whole app comes to the foreground. The constructor registers
 * one instance for two kinds of events: per-activity callbacks, which track the activity to use,
 * and process lifecycle events, whose onStart hands over any ready ad and starts the next load.
 * Load state lives in static fields shared with AppOpenLoadCallback, which fills appOpenAd and
 * clears isLoadingAd.
 */
package es.evriria.roomdays.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public static AppOpenAd appOpenAd;
    public static boolean isFirstLaunch = true;
    /**
     * Set by loadAd and cleared by AppOpenLoadCallback on success or failure; while it is true,
     * onStart skips starting another load.
     */
    public static boolean isLoadingAd = false;

    /**
     * Set whenever an activity starts or resumes, and cleared when any activity is destroyed, so
     * it can be null when onStart reads it.
     */
    public Activity currentActivity;
    public final MyApplication application;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // Registers as a process-wide observer, so onStart fires when the app as a whole reaches
        // the foreground rather than once per activity.
        ProcessLifecycleOwner.newInstance.registry.addObserver(this);
    }

    public final void loadAd() {
        AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback();
        ads.LoadRequest appOpenRequest = new ads.LoadRequest(new ads.LoadRequest.Builder());

        // Set before the asynchronous load, so an onStart that arrives meanwhile does not send a
        // second request.
        isLoadingAd = true;
        AppOpenAd.load(application, "ca-app-pub-0000000000000000/0000000000", appOpenRequest, appOpenLoadCallback);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    // Shows a loaded ad when the app comes to the foreground and loads the next one
    @Override
    public void onStart(LifecycleOwner owner) {
        // Trace: the first foreground only loads. A later one with an ad ready passes it to c and
        // clears it, then loads again unless a load is still pending.
        if (!isFirstLaunch) {
            if (appOpenAd != null) {
                appOpenAd.c(currentActivity);
                appOpenAd = null;
            }
            if (isLoadingAd)
                return;
        } else {
            isFirstLaunch = false;
        }
        loadAd();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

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

    @Override
    public void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }
}
