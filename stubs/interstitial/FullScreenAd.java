// Stand-in for the mobile ads SDK: interstitial ad.
package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.LoadRequest;
import ads.ScreenContentCallback;

public class FullScreenAd {
    public final String unitId;
    private ScreenContentCallback contentCallback;

    private FullScreenAd(final String unitId) {
        this.unitId = unitId;
    }

    /** Hands a new ad to the callback at once. */
    public static void load(final Context context, final String unitId, final LoadRequest request,
            final LoadCallback callback) {
        // Never fails or waits; the SDK loads over the network and can fail.
        callback.onLoaded(new FullScreenAd(unitId));
    }

    public void setContentCallback(final ScreenContentCallback callback) {
        contentCallback = callback;
    }

    /** Shown and at once dismissed. */
    public void show(final Activity activity) {
        if (contentCallback != null) {
            contentCallback.onDismissed();
        }
    }
}
