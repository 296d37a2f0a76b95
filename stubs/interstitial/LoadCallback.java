// Stand-in for the mobile ads SDK: interstitial load callback.
package interstitial;

public abstract class LoadCallback {
    public abstract void onLoaded(Object ad);
}
