// Stand-in for Firebase Authentication: tells one auth-state listener the current state.
package com.google.firebase.auth;

public final class AuthStateListenerNotifier implements Runnable {

    private final FirebaseAuth auth;
    private final FirebaseAuth.AuthStateListener listener;

    public AuthStateListenerNotifier(final FirebaseAuth auth, final FirebaseAuth.AuthStateListener listener) {
        this.auth = auth;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(auth);
    }
}
