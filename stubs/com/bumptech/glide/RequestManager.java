// Stand-in for the Glide image loader: request manager.
package com.bumptech.glide;

import android.content.Context;

/**
 * Only holds glide and context; the library's also follows the host lifecycle.
 */
public class RequestManager {
    public final Glide glide;
    public final Context context;

    public RequestManager(final Glide glide, final Context context) {
        this.glide = glide;
        this.context = context;
    }
}
