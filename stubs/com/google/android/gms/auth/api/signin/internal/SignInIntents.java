// Stand-in for Google sign-in (Play services): builds the sign-in intent.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.logging.Logger;

/** No sign-in screen exists here: whoever runs the app answers this intent. */
public final class SignInIntents {

    /** Debug log. */
    public static final Logger logger = new Logger();

    public static Intent signInIntent(final Context context, final GoogleSignInOptions options) {
        // Only the server client id travels with the intent, and the other options are dropped.
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").putExtra("serverClientId", options.q);
    }
}
