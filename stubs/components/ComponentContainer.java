// Stand-in for Firebase internals: component container.
package components;

public class ComponentContainer {
}
