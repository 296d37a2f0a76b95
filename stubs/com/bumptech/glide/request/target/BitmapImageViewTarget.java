// Stand-in for the Glide image loader: bitmap image view target.
package com.bumptech.glide.request.target;

import android.widget.ImageView;

public class BitmapImageViewTarget extends ViewTarget {
    public BitmapImageViewTarget(final ImageView view) {
        super(view);
    }
}
