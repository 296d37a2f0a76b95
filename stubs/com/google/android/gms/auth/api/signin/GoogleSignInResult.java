// Stand-in for Google sign-in (Play services): a sign-in result.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

/**
 * Lacks the library's isSuccess and getters.
 */
public final class GoogleSignInResult {

    public final Status k;
    public final GoogleSignInAccount l;

    public GoogleSignInResult(final GoogleSignInAccount account, final Status status) {
        this.k = status;
        this.l = account;
    }
}
