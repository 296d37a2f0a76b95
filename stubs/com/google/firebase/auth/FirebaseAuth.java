// Stand-in for Firebase Authentication: the auth entry point.
package com.google.firebase.auth;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OperationImpl;
import com.google.android.gms.tasks.Task;

/** One per process. Nothing is signed in at start; no network: a credential signs in its own user. */
public final class FirebaseAuth {

    private static FirebaseAuth instance;

    /** The current user, or null. */
    public FirebaseUser f;

    /** The auth-state listeners. */
    public final Collection<AuthStateListener> d = new CopyOnWriteArrayList<>();

    /** Runs on the main thread. */
    public final Executor uiExecutor = TaskExecutors.MAIN_THREAD;

    /**
     * Firebase throws IllegalStateException without an initialized default app; this stub always
     * creates one.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Signs in the user the credential carries; a credential that can't be read fails the task. */
    public Task<Object> d(final AuthCredential credential) {
        final OperationImpl<Object> task = new OperationImpl<>();
        final FirebaseUser user;
        try {
            user = credential.user();
        } catch (IllegalArgumentException e) {
            task.setException(e);
            return task;
        }
        f = user;
        task.setResult(user);
        changed();
        return task;
    }

    /** Signs out. */
    public void e() {
        f = null;
        changed();
    }

    private void changed() {
        for (AuthStateListener listener : d) {
            uiExecutor.execute(new AuthStateListenerNotifier(this, listener));
        }
    }

    /** Auth-state listener. */
    public interface AuthStateListener {
        void a(FirebaseAuth auth);
    }
}
