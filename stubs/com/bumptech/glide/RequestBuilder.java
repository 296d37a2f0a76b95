// Stand-in for the Glide image loader: request builder.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

import d3.a_2;
import e3.e_2;

/** Loads only local (file or content) Uris, straight into the target's view: no network, no cache. */
public class RequestBuilder<T> extends a_2 {
    /** The transcode class. */
    public final Class<T> M;
    public Uri model;

    public RequestBuilder(final Glide glide, final RequestManager manager, final Class<T> transcodeClass,
            final Context context) {
        this.M = transcodeClass;
    }

    public RequestBuilder<T> load(final Uri uri) {
        model = uri;
        return this;
    }

    /** Starts the load; other Uris, and null, leave the view as it is. */
    public void t(final e_2 target, final a_2 options) {
        final String scheme = model == null ? null : model.getScheme();
        if ("file".equals(scheme) || "content".equals(scheme)) {
            target.view.setImageURI(model);
        }
    }
}
