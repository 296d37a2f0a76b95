// Stand-in for androidx.lifecycle (lifecycle-runtime): LifecycleRegistry.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/** Holds the observers and the state; its owner dispatches the events. */
public class LifecycleRegistry extends Lifecycle {

    final List<LifecycleObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    @Override
    public void addObserver(final LifecycleObserver observer) {
        observers.add(observer);
    }

    @Override
    public void removeObserver(final LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void setCurrentState(final State state) {
        // Notifies no observer, unlike the library, whose setCurrentState dispatches the events.
        this.state = state;
    }
}
