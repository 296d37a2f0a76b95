// Stand-in for Facebook login: the login callback kept by the callback manager.
package i4;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;

import j3.r_2;
import j3.u_2;

/** Turns the login screen's answer into a call on the app's callback. */
public final class y {

    private final r_2<c0_2> callback;

    public y(final a0_2 manager, final r_2<c0_2> callback) {
        this.callback = callback;
    }

    public void a(final int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.a();
            return;
        }
        final String token = data == null ? null : data.getStringExtra("access_token");
        final String userId = data == null ? null : data.getStringExtra("user_id");
        if (resultCode == Activity.RESULT_OK && token != null && !token.isEmpty() && userId != null) {
            callback.c(new c0_2(new AccessToken(token, userId)));
        } else {
            callback.b(new u_2("Facebook login failed: no access token"));
        }
    }
}
