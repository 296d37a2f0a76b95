// Stand-in for the mobile ads SDK: full-screen content callback.
package ads;

public abstract class ScreenContentCallback {
    public abstract void onDismissed();
}
