// Stand-in for the Glide image loader: the entry point.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private static Glide instance;

    public final Managers o = new Managers();

    public static synchronized Glide get(final Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }

    public final class Managers {
        public RequestManager get(final Context context) {
            return new RequestManager(Glide.this, context);
        }
    }
}
