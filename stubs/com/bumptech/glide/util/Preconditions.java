// Stand-in for the Glide image loader: argument check.
package com.bumptech.glide.util;

public final class Preconditions {
    public static <T> T checkNotNull(final T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }
}
