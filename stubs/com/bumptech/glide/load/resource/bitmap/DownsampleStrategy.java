// Stand-in for the Glide image loader: per-scale-type downsample strategy.
package com.bumptech.glide.load.resource.bitmap;

public final class DownsampleStrategy {
    /**
     * Plain markers; the library's strategies compute a scale factor.
     */
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy();
    public static final DownsampleStrategy CENTER_INSIDE = new DownsampleStrategy();
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy();
}
