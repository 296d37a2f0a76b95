// Stand-in for the Glide image loader: request options.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class BaseRequestOptions implements Cloneable {
    /** Flag bit: a transformation has been set. */
    public static final int TRANSFORMATION = 1 << 11;
    /** Flag bits. */
    public int fields;
    /** Whether a transformation may be applied. */
    public boolean isTransformationAllowed = true;
    /** Whether the transform set is a scale-only one, or none. */
    public boolean I;

    public static boolean isSet(final int fields, final int flag) {
        return (fields & flag) != 0;
    }

    /** Nothing is decoded here, so the option and transformation change nothing. */
    public BaseRequestOptions optionalTransform(final DownsampleStrategy strategy, final Object transformation) {
        return this;
    }

    @Override
    public BaseRequestOptions clone() {
        try {
            return (BaseRequestOptions) super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
