// Stand-in for Firebase internals: SDK settings.
package sdk;

public final class SdkConfig {
    public static boolean featureEnabled;

    private SdkConfig() {
    }
}
