// Stand-in for the mobile ads SDK: app-open ad.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ads.LoadRequest;

import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    /** How many times this ad was shown, and over which activity last. */
    public int shown;
    public Activity shownOver;

    /** Hands a new ad to the callback at once. */
    public static void load(final Context context, final String unitId, final LoadRequest request,
            final AppOpenAdLoadCallback callback) {
        // Loads at once and never fails, while the SDK loads asynchronously and may call
        // onAdFailedToLoad.
        callback.F(new AppOpenAd());
    }

    /** Shows the ad over the activity (show in the SDK). */
    public void c(final Activity activity) {
        shown++;
        shownOver = activity;
        Log.i("Ads", "App-open ad shown over " + activity);
    }

    public abstract static class AppOpenAdLoadCallback {
        /** The ad loaded (onAdLoaded in the SDK). */
        public void F(final Object ad) {
        }

        /** The load failed. */
        public void onAdFailedToLoad(final LoadAdError error) {
        }
    }
}
