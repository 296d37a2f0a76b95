// Stand-in for Google sign-in (Play services): builds the sign-in intent.
package g6;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** No sign-in screen exists here: whoever runs the app answers this intent. */
public final class n_2 {

    /** Debug log. */
    public static final Logger a = new Logger();

    public static Intent a(final Context context, final GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").putExtra("serverClientId", options.q);
    }

    public static final class Logger {
        public void a(final String message) {
            Log.d("GoogleSignIn", message);
        }
    }
}
