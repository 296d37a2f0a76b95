// Stand-in for Firebase components: ComponentFactory.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T provideComponent(ComponentContainer container);
}
