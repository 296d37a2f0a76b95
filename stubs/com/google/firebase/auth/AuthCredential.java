// Stand-in for Firebase Authentication: a sign-in credential.
package com.google.firebase.auth;

public abstract class AuthCredential {

    /** The user this credential signs in; IllegalArgumentException if it can't be read. */
    public abstract FirebaseUser user();
}
