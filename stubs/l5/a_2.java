// Stand-in for the mobile ads SDK: app-open ad.
package l5;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ads.LoadRequest;

public class a_2 {
    /** How many times this ad was shown, and over which activity last. */
    public int shown;
    public Activity shownOver;

    /** Hands a new ad to the callback at once. */
    public static void b(final Context context, final String unitId, final LoadRequest request,
            final a_3 callback) {
        callback.F(new a_2());
    }

    public void c(final Activity activity) {
        shown++;
        shownOver = activity;
        Log.i("Ads", "App-open ad shown over " + activity);
    }

    public abstract static class a_3 {
        /** The ad loaded. */
        public void F(final Object ad) {
        }

        /** The load failed. */
        public void E(final j5.j_2 error) {
        }
    }
}
