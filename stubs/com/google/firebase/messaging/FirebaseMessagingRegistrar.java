// Stand-in for Firebase internals: messaging registrar.
package com.google.firebase.messaging;

import components.ComponentContainer;

public final class FirebaseMessagingRegistrar {
    private FirebaseMessagingRegistrar() {
    }

    public static Object a(final ComponentContainer container) {
        return new Component(container);
    }

    /** The messaging component. */
    public static final class Component {
        public final ComponentContainer container;

        Component(final ComponentContainer container) {
            this.container = container;
        }
    }
}
