// Stand-in for Facebook login: the access token.
package com.facebook;

public final class AccessToken {

    public final String token;
    public final String userId;

    public AccessToken(final String token, final String userId) {
        this.token = token;
        this.userId = userId;
    }
}
