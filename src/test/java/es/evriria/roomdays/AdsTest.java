/*
 * Robolectric checks of the ad flows driven by LoginActivity: the two interstitial slots held as
 * statics on CoincarActivity and the app-open ad held on AppOpenManager. Each test clears those
 * statics first, because they outlive any one activity and would otherwise carry ads over from an
 * earlier test.
 */
package es.evriria.roomdays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.google.android.gms.ads.appopen.AppOpenAd;

import es.evriria.roomdays.ads.AppOpenManager;

import interstitial.FullScreenAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AdsTest extends AppTest {

    /** Both slots load; showAd shows the first, whose dismissal empties and reloads it. */
    @Test
    public void dismissedInterstitialIsReloaded() {
        CoincarActivity.mInterstitialAd = null;
        CoincarActivity.interstitialAd = null;
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Captured before showing, so identity and not just presence shows which slot was
        // refilled.
        FullScreenAd first = CoincarActivity.mInterstitialAd;
        FullScreenAd second = CoincarActivity.interstitialAd;
        assertNotNull(first);
        assertNotNull(second);

        activity.showAd();

        assertNotNull(CoincarActivity.mInterstitialAd);
        assertNotSame(first, CoincarActivity.mInterstitialAd);
        assertSame(second, CoincarActivity.interstitialAd);
    }

    /** The app-open ad loads at the first foreground and is shown at the next one. */
    @Test
    public void appOpenAdIsShownAtTheNextForeground() {
        AppOpenManager.isFirstLaunch = true;
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isLoadingAd = false;
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        AppOpenAd loaded = AppOpenManager.appOpenAd;
        assertNotNull(loaded);
        assertEquals(0, loaded.shown);

        // Stopping and restarting the same activity gives a second foreground without a new
        // launch.
        controller.pause().stop();
        controller.restart().start().resume();

        assertEquals(1, loaded.shown);
        assertSame(controller.get(), loaded.shownOver);
        // The shown ad is not kept; the slot now holds a newly loaded one.
        assertNotSame(loaded, AppOpenManager.appOpenAd);
    }
}
