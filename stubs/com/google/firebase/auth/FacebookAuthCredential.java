// Stand-in for Firebase Authentication: the Facebook credential.
package com.google.firebase.auth;

import java.util.List;

/** Signs in a user without e-mail, known by its Facebook user id. */
public final class FacebookAuthCredential extends AuthCredential {

    private final String accessToken;
    private final String userId;

    public FacebookAuthCredential(final String accessToken, final String userId) {
        this.accessToken = accessToken;
        this.userId = userId;
    }

    @Override
    public FirebaseUser user() {
        if (accessToken == null || accessToken.isEmpty() || userId == null || userId.isEmpty()) {
            throw new IllegalArgumentException("Facebook access token and user id are required");
        }
        // Firebase fetches the profile; this user has no e-mail, name or photo.
        return new FirebaseUser(null, null, null, List.of(new UserInfo("facebook.com", userId)));
    }
}
