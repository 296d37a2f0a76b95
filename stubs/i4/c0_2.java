// Stand-in for Facebook login: the login result.
package i4;

import com.facebook.AccessToken;

public final class c0_2 {

    public final AccessToken accessToken;

    public c0_2(final AccessToken accessToken) {
        this.accessToken = accessToken;
    }
}
