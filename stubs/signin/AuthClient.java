// Stand-in for Google sign-in (Play services): the sign-in client.
package signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import com.google.android.gms.tasks.OperationImpl;
import com.google.android.gms.tasks.Task;

/** No server: sign-out and revoke succeed at once. */
public class AuthClient {

    public final Context a;
    /** The options it was built with. */
    public final Object d;

    public AuthClient(final Context context, final GoogleSignInOptions options) {
        this.a = context;
        this.d = options;
    }

    /** The implementation mode: 4 means the sign-in intent is used as built. */
    public int f() {
        return 4;
    }

    public Task<Void> revokeAccess() {
        return done();
    }

    public Task<Void> signOut() {
        return done();
    }

    private static Task<Void> done() {
        final OperationImpl<Void> task = new OperationImpl<>();
        task.setResult(null);
        return task;
    }
}
