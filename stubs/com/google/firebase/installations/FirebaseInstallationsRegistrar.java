// Stand-in for Firebase internals: installations registrar.
package com.google.firebase.installations;

import components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    public static Object a(final ComponentContainer container) {
        return new Component(container);
    }

    /** The installations component. */
    public static final class Component {
        public final ComponentContainer container;

        Component(final ComponentContainer container) {
            this.container = container;
        }
    }
}
