// Stand-in for Firebase internals: component factory.
package components;

public interface ComponentFactory {
    Object provideComponent(ComponentContainer container);
}
