// Stand-in for Firebase Authentication: the Google credential.
package com.google.firebase.auth;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** The id token is a JWT (header.payload.signature, base64url); the user comes from its payload. */
public final class GoogleAuthCredential extends AuthCredential {

    private final String idToken;

    /**
     * accessToken is ignored, though Firebase sends it on.
     */
    public GoogleAuthCredential(final String idToken, final String accessToken) {
        this.idToken = idToken;
    }

    @Override
    public FirebaseUser user() {
        // Firebase verifies the token server-side; this checks no signature or expiry, only
        // decodes the payload.
        final String[] parts = idToken == null ? new String[0] : idToken.split("\\.", -1);
        if (parts.length != 3) {
            throw new IllegalArgumentException("The Google id token is not a JWT");
        }
        final JSONObject payload;
        try {
            payload = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IllegalArgumentException("The Google id token has no JSON payload", e);
        }
        final String picture = text(payload, "picture");
        final String sub = text(payload, "sub");
        return new FirebaseUser(text(payload, "email"), text(payload, "name"),
                picture == null ? null : Uri.parse(picture),
                sub == null ? List.of() : List.of(new UserInfo("google.com", sub)));
    }

    private static String text(final JSONObject json, final String key) {
        return json.isNull(key) ? null : json.optString(key);
    }
}
