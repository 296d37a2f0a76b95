package es.evriria.roomdays.ads;

import j5.j_2;

import l5.a_2;

/**
 * Clears the loading flag in both outcomes. Without this, AppOpenManager would never request
 * another ad.
 */
public final class AppOpenLoadCallback extends a_2.a_3 {

    @Override
    public void F(Object loadedObject) {
        AppOpenManager.appOpenAd = (a_2) loadedObject;
        AppOpenManager.isLoadingAd = false;
    }

    @Override
    public void E(j_2 loadAdError) {
        AppOpenManager.isLoadingAd = false;
    }
}
