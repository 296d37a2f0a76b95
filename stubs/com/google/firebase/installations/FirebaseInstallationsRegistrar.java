// Stand-in for Firebase internals: installations registrar.
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {

    /** The installations component: here only its name. */
    public static Object a(final ComponentContainer container) {
        return "installations";
    }
}
