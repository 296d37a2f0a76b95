// Stand-in for the Facebook SDK: FeatureManager with its feature-check callback.
package com.facebook.internal;

public final class FeatureManager {
    private FeatureManager() {
    }

    public interface Callback {
        /** Told whether the checked feature is enabled. */
        void applyCollectionEnabled(boolean isEnabled);
    }
}
