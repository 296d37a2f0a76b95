// Stand-in for Google sign-in (Play services): the sign-in client.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.tasks.OperationImpl;
import com.google.android.gms.tasks.Task;

/** No server: sign-out and revoke succeed at once. */
public class GoogleSignInClient {

    public final Context a;
    /** The options it was built with. */
    public final Object d;

    public GoogleSignInClient(final Context context, final GoogleSignInOptions options) {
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
