// Stand-in for Facebook login: the login callback kept by the callback manager.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

/** Turns the login screen's answer into a call on the app's callback. */
public final class LoginActivityResultCallback {

    private final FacebookCallback<LoginResult> callback;

    public LoginActivityResultCallback(final LoginManager manager, final FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void onActivityResult(final int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.a();
            return;
        }
        // Reads plain extras, unlike the SDK, which parses a login result object out of the
        // intent.
        final String token = data == null ? null : data.getStringExtra("access_token");
        final String userId = data == null ? null : data.getStringExtra("user_id");
        if (resultCode == Activity.RESULT_OK && token != null && !token.isEmpty() && userId != null) {
            callback.onSuccess(new LoginResult(new AccessToken(token, userId)));
        } else {
            callback.onError(new FacebookException("Facebook login failed: no access token"));
        }
    }
}
