// Stand-in for Firebase internals: messaging registrar.
package com.google.firebase.messaging;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseMessagingRegistrar {

    /** The messaging component: here only its name. */
    public static Object a(final ComponentContainer container) {
        return "messaging";
    }
}
