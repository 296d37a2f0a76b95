// Stand-in for Firebase Authentication: tells one auth-state listener the current state.
package com.google.firebase.auth;

public final class a_2 implements Runnable {

    private final FirebaseAuth auth;
    private final FirebaseAuth.a_2 listener;

    public a_2(final FirebaseAuth auth, final FirebaseAuth.a_2 listener) {
        this.auth = auth;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(auth);
    }
}
