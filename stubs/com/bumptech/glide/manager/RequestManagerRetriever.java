// Stand-in for the Glide image loader: hands out request managers.
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class RequestManagerRetriever {
    private final Glide glide;

    public RequestManagerRetriever(final Glide glide) {
        this.glide = glide;
    }

    public RequestManager get(final Context context) {
        // A new manager on each call; the library reuses one per Activity, Fragment or
        // application.
        return new RequestManager(glide, context);
    }
}
