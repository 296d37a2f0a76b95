// Stand-in for Firebase Authentication: a user's identity at one sign-in provider.
package com.google.firebase.auth;

public final class UserInfo {

    private final String providerId;
    private final String uid;

    public UserInfo(final String providerId, final String uid) {
        this.providerId = providerId;
        this.uid = uid;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getUid() {
        return uid;
    }
}
