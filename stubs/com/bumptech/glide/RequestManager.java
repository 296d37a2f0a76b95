// Stand-in for the Glide image loader: request manager.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public final Glide k;
    public final Context l;

    public RequestManager(final Glide glide, final Context context) {
        this.k = glide;
        this.l = context;
    }
}
