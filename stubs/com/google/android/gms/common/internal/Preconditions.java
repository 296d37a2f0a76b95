// Stand-in for the Play services argument checks.
package com.google.android.gms.common.internal;

public final class Preconditions {

    /**
     * Returns nothing, whereas the Play services version returns the checked value.
     */
    public static void checkNotNull(final Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static void checkNotEmpty(final String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    public static void checkArgument(final String message, final boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }
}
