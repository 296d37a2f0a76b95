// Stand-in for Firebase internals: common registrar.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    /** The value as it is reported: unchanged. */
    public static String b(final String value) {
        return value;
    }
}
