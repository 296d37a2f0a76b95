// Stand-in for the Glide image loader: request builder.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

/** Loads only local (file or content) Uris, straight into the target's view: no network, no cache. */
public class RequestBuilder<T> extends BaseRequestOptions {
    public final Class<T> transcodeClass;
    public Uri model;

    public RequestBuilder(final Glide glide, final RequestManager manager, final Class<T> transcodeClass,
            final Context context) {
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<T> load(final Uri uri) {
        model = uri;
        return this;
    }

    /** Starts the load; other Uris, and null, leave the view as it is. */
    public void into(final ViewTarget target, final BaseRequestOptions options) {
        final String scheme = model == null ? null : model.getScheme();
        if ("file".equals(scheme) || "content".equals(scheme)) {
            // Decodes on the calling thread and ignores the options, where the library loads in
            // the background and applies them.
            target.view.setImageURI(model);
        }
    }
}
