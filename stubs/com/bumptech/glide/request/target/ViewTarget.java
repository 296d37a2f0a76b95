// Stand-in for the Glide image loader: target base.
package com.bumptech.glide.request.target;

import android.widget.ImageView;

/**
 * Only holds the view; the library's also measures it and tags it with the request.
 */
public abstract class ViewTarget {
    public final ImageView view;

    protected ViewTarget(final ImageView view) {
        this.view = view;
    }
}
