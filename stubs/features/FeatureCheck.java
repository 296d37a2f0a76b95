// Stand-in for Firebase internals: data-collection switch.
package features;

public final class FeatureCheck {
    private FeatureCheck() {
    }

    public interface Callback {
        void applyCollectionEnabled(boolean isEnabled);
    }
}
