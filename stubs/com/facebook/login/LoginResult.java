// Stand-in for Facebook login: the login result.
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * Holds only the access token in this stub, unlike the SDK's result.
 */
public final class LoginResult {

    public final AccessToken accessToken;

    public LoginResult(final AccessToken accessToken) {
        this.accessToken = accessToken;
    }
}
