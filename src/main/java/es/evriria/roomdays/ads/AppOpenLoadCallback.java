/*
 * Receives the outcome of an app open ad load and writes it into AppOpenManager's shared static
 * state. Either outcome clears isLoadingAd, so a later onStart can start another load.
 */
package es.evriria.roomdays.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    @Override
    public void F(Object loadedObject) {
        AppOpenManager.appOpenAd = (AppOpenAd) loadedObject;
        AppOpenManager.isLoadingAd = false;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AppOpenManager.isLoadingAd = false;
    }
}
