// Stand-in for the Glide image loader: drawable image view target.
package com.bumptech.glide.request.target;

import android.widget.ImageView;

public class DrawableImageViewTarget extends ViewTarget {
    public DrawableImageViewTarget(final ImageView view) {
        super(view);
    }
}
