// Stand-in for the Glide image loader: fit-centre transformation.
package com.bumptech.glide.load.resource.bitmap;

/**
 * Transforms nothing, unlike the library's.
 */
public class FitCenter {
}
