// Stand-in for the Glide image loader: the entry point.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class Glide {
    private static Glide instance;

    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever(this);

    public static synchronized Glide get(final Context context) {
        if (instance == null) {
            // A bare instance; the library's get also configures registries and modules.
            instance = new Glide();
        }
        return instance;
    }
}
