// Stand-in for Firebase Authentication: the signed-in user.
package com.google.firebase.auth;

import android.net.Uri;

import java.util.List;

public final class FirebaseUser {

    private final String email;
    private final String name;
    private final Uri photo;
    private final List<UserInfo> providers;

    public FirebaseUser(final String email, final String name, final Uri photo, final List<UserInfo> providers) {
        this.email = email;
        this.name = name;
        this.photo = photo;
        this.providers = providers;
    }

    /** The e-mail, or null. */
    public String getAccountId() {
        return email;
    }

    public Iterable<? extends UserInfo> getProviderData() {
        return providers;
    }

    /** The display name, or null. */
    public String q() {
        return name;
    }

    /** The photo, or null. */
    public Uri t() {
        return photo;
    }
}
